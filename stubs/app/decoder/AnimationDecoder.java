// Stand-in for an ExoPlayer event-dispatcher lambda holder (renamed copy) (not served here): plain, with only the members the app calls.
package app.decoder;

public class AnimationDecoder {
    public Object owner;
}
