// Stand-in for Media3's ExtractorOutput (renamed copy).
package extractor;

public interface TrackGroup {
    TrackSink track(int id, int type);
    void endTracks();
}
