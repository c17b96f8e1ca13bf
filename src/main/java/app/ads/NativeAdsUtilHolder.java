/*
 * Holds one NativeAdsUtil2, constructed with argument 0 when this class is first initialized.
 */
package app.ads;

public abstract class NativeAdsUtilHolder {
    public static final NativeAdsUtil2 instance = new NativeAdsUtil2(0);
    public NativeAdsUtilHolder() {}
}
