// Stand-in for Tink key (renamed copy) (not served here): plain, with only the members the app calls.
package keys;

public interface KeyHandle {
    Object material();
}
