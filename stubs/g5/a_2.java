// Stand-in for Facebook SDK internals (instrument data types) (not served here): plain, members called only.
package g5;

public enum a_2 {
    Analysis
}
