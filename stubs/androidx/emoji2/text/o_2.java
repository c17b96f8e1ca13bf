// Stand-in for androidx.emoji2's FontRequestEmojiCompatConfig (obfuscated name) (not served here): plain, with only the members the app calls.
package androidx.emoji2.text;

public class o_2 {
    public final n_2 a;

    public o_2(n_2 metadataLoader) { this.a = metadataLoader; }
}
