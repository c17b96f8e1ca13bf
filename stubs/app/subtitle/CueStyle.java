// Stand-in for Media3's TTML region (renamed copy) (not served here): plain, with only the members the app calls.
package app.subtitle;

public class CueStyle {
    public float line;
    public int lineType;
    public int lineAnchor;
    public float position;
    public float width;
    public float height;
    public float textSize;
    public int textSizeType;
    public int verticalType;
}
