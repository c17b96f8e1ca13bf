/*
 * Static helpers that each make one platform call needing API level 28 or later: music-stream
 * minimum volume, two job-scheduling settings, display-cutout layout and an image-source type
 * check.
 */
package app.compat;

import android.app.job.JobInfo;
import android.graphics.ImageDecoder;
import android.media.AudioManager;
import android.net.NetworkRequest;
import android.view.WindowManager;

public abstract class ApiCompat {

    public static int getMinVolume(AudioManager audioManager) {
        return audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC);
    }

    public static void markImportantWhileForeground(JobInfo.Builder builder) {
        builder.setImportantWhileForeground(true);
    }

    public static void setRequiredNetwork(JobInfo.Builder builder, NetworkRequest networkRequest) {
        builder.setRequiredNetwork(networkRequest);
    }

    public static void enableCutoutMode(WindowManager.LayoutParams attributes) {
        // Short-edges mode lets the window extend into the cutout on the screen's short edges.
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }

    // Only checks that the object is an ImageDecoder.Source
    public static void checkImageSource(Object imageSource) {
        // A null argument passes; any other non-Source object throws ClassCastException.
        ImageDecoder.Source source = (ImageDecoder.Source) imageSource;
    }
}
