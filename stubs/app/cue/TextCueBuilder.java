// Stand-in for Media3's Cue.Builder (renamed copy) (not served here): plain, with only the members the app calls.
package app.cue;

public class TextCueBuilder {
    public CharSequence text;
    public float line;
    public int lineType;
    public int lineAnchor;
    public float position;
    public float size;
    public float textSize;
    public int textSizeType;
    public int verticalType;

    public Object build() { return this; }
}
