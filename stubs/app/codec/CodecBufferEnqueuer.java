// Stand-in for Media3's AsynchronousMediaCodecBufferEnqueuer (renamed copy): queues input buffers on a codec.
package app.codec;

import android.media.MediaCodec;
import android.os.ConditionVariable;
import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

public class CodecBufferEnqueuer {
    public static final Object SECURE_QUEUE_LOCK = new Object();
    public static final ArrayDeque<QueueParams> PARAMS_POOL = new ArrayDeque<>();

    public final MediaCodec codec;
    public final AtomicReference<RuntimeException> pendingException = new AtomicReference<>();
    public final ConditionVariable flushCondition = new ConditionVariable();

    public CodecBufferEnqueuer(MediaCodec codec) {
        this.codec = codec;
    }
}
