package app.ui.dialog;

import android.content.DialogInterface;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import app.ads.AnalyticsHelper;
import app.banner.BannerDialogBinding;
import app.views.ViewAnimator;

/**
 * Loads the banner ad into the dialog's container once the dialog is shown.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final FragmentActivity activity;
    public final BannerDialogBinding binding;

    public DialogShowListener(FragmentActivity activity, BannerDialogBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        LinearLayout adView = (LinearLayout) ((ViewAnimator) binding.banner).container;
        AnalyticsHelper.loadBannerAd(adView, this.activity);
    }
}
