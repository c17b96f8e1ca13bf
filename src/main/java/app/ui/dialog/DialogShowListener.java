/*
 * Show listener for the exercise filter sheet: on each show it takes the adContainer layout from
 * the binding's header and passes it with the stored activity to AnalyticsHelper.loadBannerAd.
 */
package app.ui.dialog;

import android.content.DialogInterface;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import app.ads.AnalyticsHelper;
import app.databinding.ExerciseFilterSheetBinding;

/**
 * Loads the banner ad into the filter sheet's header once the sheet is shown.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final FragmentActivity activity;
    public final ExerciseFilterSheetBinding binding;

    public DialogShowListener(FragmentActivity activity, ExerciseFilterSheetBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        LinearLayout adView = binding.getHeader().adContainer;
        // Nothing guards against repeats, so every onShow call requests another load.
        AnalyticsHelper.INSTANCE.loadBannerAd(adView, this.activity);
    }
}
