// Stand-in for Tink's PrimitiveConstructor.PrimitiveConstructionFunction (renamed copy) (not served here): plain, with only the members the app calls.
package crypto;

public interface PrimitiveConstructor {
    Object constructPrimitive(keys.KeyHandle key) throws java.security.GeneralSecurityException;
}
