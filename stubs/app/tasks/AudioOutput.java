// Stand-in for Media3's DefaultAudioSink release bookkeeping (renamed copy): the shared release executor.
package app.tasks;

import java.util.concurrent.ExecutorService;

public class AudioOutput {
    public static final Object releaseLock = new Object();
    public static int pendingReleaseCount;
    public static ExecutorService threadPool;
}
