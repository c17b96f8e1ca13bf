// Stand-in for the Google Mobile Ads next-gen SDK's OnUserEarnedRewardListener lambda (obfuscated name) (not served here): plain, with only the members the app calls.
package q8;

public class d_2 {
    public final int kind;

    public d_2(int kind) { this.kind = kind; }
}
