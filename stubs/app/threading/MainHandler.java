// Stand-in for kotlinx.coroutines.android.HandlerContext (internal in kotlinx-coroutines-android): the main-thread dispatcher over a Handler.
package app.threading;

import android.os.Handler;

public final class MainHandler {
    private final Handler handler;

    public MainHandler(Handler handler) {
        this.handler = handler;
    }
}
