// Stand-in for Media3's AudioSink.Listener (renamed copy).
package audio;

public interface AudioCallback {
}
