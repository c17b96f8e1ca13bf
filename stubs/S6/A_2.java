// Stand-in for the Google Mobile Ads next-gen SDK's TagForChildDirectedTreatment (obfuscated name) (not served here): plain, with only the members the app calls.
package S6;

public enum A_2 {
    DEFAULT
}
