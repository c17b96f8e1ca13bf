// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package A1;

import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewStartUpResult;

/** A posted WebViewCompat start-up callback. */
public class f_2 implements Runnable {
    private final WebViewCompat.WebViewStartUpCallback callback;
    private final WebViewStartUpResult result;

    public f_2(int kind, WebViewCompat.WebViewStartUpCallback callback, WebViewStartUpResult result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        callback.onSuccess(result);
    }
}
