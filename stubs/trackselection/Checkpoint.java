// Stand-in for Media3's AdaptiveTrackSelection.AdaptationCheckpoint (renamed copy).
package trackselection;

/**
 * Unlike Media3, no equals or hashCode.
 */
public class Checkpoint {
    public final long totalBandwidth;
    public final long allocatedBandwidth;
    public Checkpoint(long totalBandwidth, long allocatedBandwidth) { this.totalBandwidth = totalBandwidth; this.allocatedBandwidth = allocatedBandwidth; }
}
