// Stand-in for the Facebook SDK (not served here): the static window and insets helpers the app
// calls under this obfuscated name, with plain behaviour.
package com.facebook.appevents;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public final class j {
    private j() {}

    /** Lays the activity out edge to edge, under the status bar. */
    public static void u(Activity activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
    }

    /** Lays the activity out edge to edge and gives the status bar dark icons. */
    public static void h(Activity activity) {
        u(activity);
        D(activity.getWindow());
    }

    /** Dark status-bar icons on a light background. */
    public static void D(Window window) {
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(true);
    }

    /** The status bar height in pixels, 0 when the system names none. */
    public static int I(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Pads the view's top by the given height, keeping its other padding. */
    public static void F(View view, int top) {
        view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), view.getPaddingBottom());
    }

    /** Moves the view down by the given height through its top margin. */
    public static void E(int top, View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).topMargin = top;
            view.setLayoutParams(params);
        }
    }

    /** Logs an error that the caller does not handle further. */
    public static void e(Throwable throwable) {
        Log.e("AppEvents", "error", throwable);
    }
}
