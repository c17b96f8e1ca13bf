// Stand-in for Media3's TrackOutput (renamed copy).
package extractor;

public interface TrackSink {
}
