/*
 * Keeps the state of LogWeightEmitter.emit across a suspension: the value, the collector, a Mutex,
 * the label and the resumed result.
 */
package app.ui.dialog;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspend state of {@link LogWeightEmitter#emit}. */
public final class FlowEmitContinuation extends ContinuationImpl {

    public final LogWeightEmitter emitter;
    public Object value;
    public kotlinx.coroutines.flow.FlowCollector collection;
    public kotlinx.coroutines.sync.Mutex mutex;
    public int label;
    public Object result;

    public FlowEmitContinuation(LogWeightEmitter emitter, Continuation completion) {
        super(completion);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // label gets its sign bit set before emit is called again with null and this object as
        // continuation.
        label |= Integer.MIN_VALUE;
        return emitter.emit(null, this);
    }
}
