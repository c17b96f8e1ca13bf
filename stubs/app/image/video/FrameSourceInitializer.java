// Stand-in for Glide's VideoDecoder media-retriever initializers as R8 merged them: kind 20 parcel file descriptor, 19 asset file descriptor.
package app.image.video;

public final class FrameSourceInitializer {
    public final int kind;

    public FrameSourceInitializer(int kind) {
        this.kind = kind;
    }
}
