// Stand-in for the Blurry library's BlurFactor (renamed copy) (not served here): plain, with only the members the app calls.
package app.blur;

public class BlurOptions {
    public int radius = 25;
    public int sampling = 1;
    public int width;
    public int height;
    public int color;

    public BlurOptions(int color) { this.color = color; }
}
