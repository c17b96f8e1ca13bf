// Stand-in for the Facebook SDK's in-app purchase product type (renamed copy).
package billing;

public enum ProductType {
    INAPP("inapp"), SUBS("subs");
    public final String type;
    ProductType(String type) { this.type = type; }
}
