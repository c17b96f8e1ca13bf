// Stand-in for Media3's ExoTrackSelection (renamed copy).
package trackselection;

public class TrackSelection {
}
