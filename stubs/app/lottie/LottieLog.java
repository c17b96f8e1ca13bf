// Stand-in for Lottie's Logger (renamed copy) (not served here): plain, with only the members the app calls.
package app.lottie;

public final class LottieLog {
    private LottieLog() {}

    public static void log(String message) { android.util.Log.w("LOTTIE", message); }
}
