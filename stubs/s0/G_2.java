// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package s0;

/** Media3's Player.Listener. */
public interface G_2 {
    void onMediaMetadataChanged(z_2 metadata);

    void onCues(u0.c_2 cues);

    void onMetadata(androidx.media3.common.Metadata metadata);
}
