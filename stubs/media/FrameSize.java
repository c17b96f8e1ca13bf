// Stand-in for Media3's VideoSize (renamed copy) (not served here): plain, with only the members the app calls.
package media;

public class FrameSize {
}
