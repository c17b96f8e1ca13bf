// Stand-in for Media3's ExoTrackSelection.Definition (renamed copy): a track group and the chosen track indices.
package trackselection;

public class SelectionDefinition {
    public Group group;
    public int[] tracks;
    public static final class Group { public Format[] formats; }
    public static final class Format { public int bitrate; }
}
