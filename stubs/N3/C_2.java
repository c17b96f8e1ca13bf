// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package N3;

import android.os.Handler;
import android.os.Message;

/** Glide's ResourceRecycler callback: message 1 recycles the resource. */
public class C_2 implements Handler.Callback {
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            ((z_2) msg.obj).a();
            return true;
        }
        return false;
    }
}
