// Stand-in for Tink key options (renamed copy) (not served here): plain, with only the members the app calls.
package common;

public interface KeyOptions {
    Object value();
}
