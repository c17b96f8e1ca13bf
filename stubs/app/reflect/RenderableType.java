// Stand-in for kotlin-reflect type rendering internals (not served here): plain, members called only.
package app.reflect;

public class RenderableType {
    public String a(boolean convertPrimitives) { return toString(); }
}
