// Stand-in for the GMA Mintegral adapter's init listener (obfuscated "kind" class): reports SDK init to the GMA callback.
package app.mediation;

import android.content.Context;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;

public class AnimationDecoder {
    private final InitializationCompleteCallback callback;
    public AnimationDecoder(Context context, InitializationCompleteCallback callback, boolean flag) { this.callback = callback; }
}
