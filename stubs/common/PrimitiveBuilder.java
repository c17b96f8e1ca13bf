// Stand-in for Tink's PrimitiveConstructor.PrimitiveConstructionFunction (renamed copy) (not served here): plain, with only the members the app calls.
package common;

public interface PrimitiveBuilder {
    Object build(Object keyMaterial, Object options) throws java.security.GeneralSecurityException;
}
