// Stand-in for Media3's Log (renamed copy).
package util;

import android.util.Log;

public class Logger {
    public static void warn(String tag, String message) { Log.w(tag, message); }
}
