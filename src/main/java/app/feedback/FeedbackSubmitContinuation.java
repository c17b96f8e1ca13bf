package app.feedback;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * This continuation holds the resume value and state label for a suspended sendFeedback call.
 */
public final class FeedbackSubmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FeedbackViewModel viewModel;

    public FeedbackSubmitContinuation(FeedbackViewModel viewModel, Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells sendFeedback that it is being resumed
        label |= 0x80000000;
        Object res = viewModel.sendFeedback(null, null, null, null, null, this);
        // The suspension marker is passed back unchanged so the caller keeps waiting; any other
        // value is already the boxed Result that sendFeedback returns.
        return res;
    }
}
