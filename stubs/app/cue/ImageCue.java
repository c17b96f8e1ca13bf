// Stand-in for Media3's Cue for an image (renamed copy) (not served here): plain, with only the members the app calls.
package app.cue;

public class ImageCue {
    public ImageCue(CharSequence text, Object textAlignment, Object multiRowAlignment, android.graphics.Bitmap bitmap, float line, int lineType, int lineAnchor, float position, int positionAnchor, int textSizeType, float textSize, float size, float bitmapHeight, boolean windowColorSet, int windowColor, int verticalType, float shearDegrees) {}
}
