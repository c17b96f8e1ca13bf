package app.ui.dialog;

import android.content.DialogInterface;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;
import com.valledex.gymworkout.databinding.DialogDetailsExerciseBinding;
import kotlin.jvm.functions.Function0;

/**
 * Detaches the tab mediator and clears the pager adapter when the dialog is dismissed,
 * then runs the dismiss callback.
 */
public final class PagerDismissListener implements DialogInterface.OnDismissListener {

    public final TabLayoutMediator mediator;
    public final DialogDetailsExerciseBinding binding;
    public final Function0 onDismissed;

    public PagerDismissListener(TabLayoutMediator mediator, DialogDetailsExerciseBinding binding, Function0 onDismissed) {
        this.mediator = mediator;
        this.binding = binding;
        this.onDismissed = onDismissed;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Unhooks the tabs from the pager (adapter observer, tab and page listeners).
        mediator.detach();
        ((ViewPager2) binding.viewPager).setAdapter(null);
        // Runs last, after the pager has no adapter.
        onDismissed.invoke();
    }
}
