// Stand-in for the Facebook SDK's in-app purchase billing helper (renamed copy) (not served here): plain, with only the members the app calls.
package billing;

public class ProductBilling {
}
