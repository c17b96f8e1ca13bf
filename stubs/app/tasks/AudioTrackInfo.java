// Stand-in for Media3's AudioSink.AudioTrackConfig (renamed copy) that goes with a released AudioTrack.
package app.tasks;

public class AudioTrackInfo {
}
