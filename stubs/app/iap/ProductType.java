// Stand-in for the Facebook SDK's in-app purchase product type (renamed copy) (not served here): plain, with only the members the app calls.
package app.iap;

public enum ProductType {
    INAPP("inapp"), SUBS("subs");

    public final String type;

    ProductType(String type) { this.type = type; }
}
