// Stand-in for Media3's Timeline.Period (renamed copy) (not served here): plain, with only the members the app calls.
package app.playback;

public class Period {
}
