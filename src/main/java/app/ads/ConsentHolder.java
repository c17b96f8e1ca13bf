/*
 * Holds one AdConfig instance, created when this class is first initialized.
 */
package app.ads;

public abstract class ConsentHolder {
    public static final AdConfig instance = new AdConfig();
    public ConsentHolder() {}
}
