// Stand-in for the GMA next-gen SDK internals (not served here): plain, with only the members the code calls.
package ads_mobile_sdk;

public enum wu0 {
    TAG_UNKNOWN, UNRECOGNIZED;
}
