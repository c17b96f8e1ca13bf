// Stand-in for Media3's DiscardingTrackOutput (renamed copy).
package extractor;

public class EmptyTrackSink implements TrackSink {
}
