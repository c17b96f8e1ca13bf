// Stand-in for androidx.emoji2's DefaultEmojiCompatConfig load callback (obfuscated name) (not served here): plain, with only the members the app calls.
package androidx.emoji2.text;

import java.util.concurrent.Executor;

public class k_2 {

    public k_2(Object loaderCallback, Executor executor) {}
}
