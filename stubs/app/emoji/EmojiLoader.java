// Stand-in for androidx.emoji2's DefaultEmojiCompatConfig loader (renamed copy) (not served here): plain, with only the members the app calls.
package app.emoji;

public class EmojiLoader {
    public android.content.Context context;
}
