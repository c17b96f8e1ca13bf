/*
 * Holds the InterstitialLauncherUtil shared by the interstitial tasks and notifiers; its two
 * launcher ad unit id fields are set in the static block before the instance is published.
 */
package app.ads;

public abstract class InterstitialHolder {
    public static final InterstitialLauncherUtil state;

    public InterstitialHolder() {}

    static {
        InterstitialLauncherUtil util = new InterstitialLauncherUtil();
        util.launcherAdUnitId = "";
        util.launcherAdUnitIdFallback = "";
        state = util;
    }
}
