// Stand-in for an image-loading library's size-listener internals (not served here): holds its delegate.
package billing;

public class BillingStartListener {
    public Object delegate;
}
