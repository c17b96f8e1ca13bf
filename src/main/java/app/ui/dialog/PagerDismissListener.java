package app.ui.dialog;

import android.content.DialogInterface;

import androidx.viewpager2.widget.ViewPager2;

import app.bindings.BindingData;
import com.google.android.material.tabs.TabLayout;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

/**
 * Detaches the tab mediator and clears the pager adapter when the dialog is dismissed,
 * then runs the dismiss callback.
 */
public final class PagerDismissListener implements DialogInterface.OnDismissListener {

    public final A1.b_2 mediator;
    public final BindingData binding;
    public final Function0 onDismissed;

    public PagerDismissListener(A1.b_2 mediator, BindingData binding, Function0 onDismissed) {
        this.mediator = mediator;
        this.binding = binding;
        this.onDismissed = onDismissed;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        mediator.getClass();

        A1.b_2 mediator2 = mediator;
        androidx.recyclerview.widget.W_2 adapter = (androidx.recyclerview.widget.W_2) mediator2.e;
        // A null adapter skips only the observer step. The tab and page listeners are still
        // removed.
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver((A7.o_2) mediator2.h);
            mediator2.h = null;
        }
        A7.q_2 listener = (A7.q_2) mediator2.g;
        ((TabLayout) mediator2.b).H.remove(listener);
        A7.p_2 listener2 = (A7.p_2) mediator2.f;
        ((ArrayList) ((ViewPager2) mediator2.c).c.b).remove(listener2);
        mediator2.g = null;
        mediator2.f = null;
        mediator2.e = null;
        mediator2.a = false;
        ((ViewPager2) binding.pager).setAdapter(null);
        // Runs last, after the pager has no adapter.
        onDismissed.invoke();
    }
}
