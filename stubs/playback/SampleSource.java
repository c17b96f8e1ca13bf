// Stand-in for Media3's SampleStream (renamed copy).
package playback;

import common.InputBuffer;
import media.RulerLayoutBinding;

public interface SampleSource {
    boolean isReady();
    void maybeThrowError() throws java.io.IOException;
    int readData(RulerLayoutBinding formatHolder, InputBuffer buffer, int readFlags);
    int skipData(long positionUs);
}
