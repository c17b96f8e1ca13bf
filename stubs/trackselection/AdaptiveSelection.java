// Stand-in for Media3's AdaptiveTrackSelection (renamed copy).
package trackselection;

import collect.TrackListBuilder;
import java.util.List;

public class AdaptiveSelection extends TrackSelection {
    private final SelectionDefinition.Group group;
    private final int[] tracks;
    public AdaptiveSelection(SelectionDefinition.Group group, int track) { this(group, new int[] {track}); }
    /**
     * Only stores group and tracks; Media3's constructor also takes a bandwidth meter.
     */
    public AdaptiveSelection(SelectionDefinition.Group group, int[] tracks) { this.group = group; this.tracks = tracks; }
    public static void addCheckpoints(List<TrackListBuilder> checkpoints, long[] checkpointValues) { long total = 0; for (long v : checkpointValues) total += v; for (int i = 0; i < checkpoints.size(); i++) { TrackListBuilder builder = checkpoints.get(i); if (builder != null) builder.add(new Checkpoint(total, checkpointValues[i])); } }
}
