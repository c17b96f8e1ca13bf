package app.ui.dialog;

import android.content.Context;
import android.widget.Toast;

/**
 * Extended Android Toast with default duration.
 */
public abstract class BaseToast extends Toast {

    /**
     * Shared default for subclasses. Toast durations are LENGTH_SHORT or LENGTH_LONG.
     */
    public static final int DEFAULT_DURATION = LENGTH_SHORT;

    protected BaseToast(Context context) {
        super(context);
    }
}
