/*
 * Holds one NativeAdsUtil instance, created when this class is first initialized.
 */
package app.ads;

public abstract class AdUtilsHolder {
    public static final NativeAdsUtil instance = new NativeAdsUtil();
    public AdUtilsHolder() {}
}
