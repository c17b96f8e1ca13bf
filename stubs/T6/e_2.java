// Stand-in for an initialization-complete listener of the Google Mobile Ads next-gen SDK (obfuscated name) (not served here): plain, with only the members the app calls.
package T6;

public interface e_2 {
}
