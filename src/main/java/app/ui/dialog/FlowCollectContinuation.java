/*
 * Keeps the state of LogWeightCollector.emit across a suspension: the collector, a Mutex, the
 * label and the resumed result.
 */
package app.ui.dialog;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspend state of {@link LogWeightCollector#emit}. */
public final class FlowCollectContinuation extends ContinuationImpl {

    public final LogWeightCollector owner;
    public kotlinx.coroutines.flow.FlowCollector collection;
    public LogWeightCollector collector;
    public kotlinx.coroutines.sync.Mutex mutex;
    public int label;
    public Object result;

    public FlowCollectContinuation(LogWeightCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit of label is set before emit is re-entered with a null value and this object
        // as its continuation.
        label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
