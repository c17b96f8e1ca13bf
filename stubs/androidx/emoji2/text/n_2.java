// Stand-in for androidx.emoji2's FontRequestEmojiCompatConfig.FontRequestMetadataLoader (obfuscated name); no emoji font is fetched here (not served here): plain, with only the members the app calls.
package androidx.emoji2.text;

import android.content.Context;
import java.util.concurrent.Executor;

public class n_2 {

    public final Context c;
    public final Object request;
    public final Object d = new Object();
    public Executor f;

    public n_2(Context context, Object request) {
        this.c = context;
        this.request = request;
    }

    /** load(loaderCallback). */
    public void b(Object loaderCallback) {}
}
