// Stand-in for a copied library's matcher (not served here): plain, members called only.
package app.matchers;

public class ObjectMatcher {
    public boolean accepts(Object target) { return false; }
}
