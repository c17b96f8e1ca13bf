// Stand-in for the Google Mobile Ads next-gen SDK's loaded banner (obfuscated name) (not served here): plain, with only the members the app calls.
package fb;

public class n_2 {
}
