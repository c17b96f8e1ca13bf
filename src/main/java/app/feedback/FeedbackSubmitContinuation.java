package app.feedback;

import lang.Result;

import continuation.Continuation2;

import intrinsics.CoroutineSingletons;

import coroutines.ContinuationImpl;

/**
 * This continuation holds the resume value and state label for a suspended sendFeedback call.
 */
public final class FeedbackSubmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FeedbackViewModel viewModel;

    public FeedbackSubmitContinuation(FeedbackViewModel viewModel, Continuation2 completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells sendFeedback that it is being resumed
        label |= 0x80000000;
        Object res = viewModel.sendFeedback(null, null, null, null, null, this);
        // The suspension marker is passed back unchanged so the caller keeps waiting. Any other
        // value is wrapped in Result.
        return res == CoroutineSingletons.COROUTINE_SUSPENDED ? res : new Result(res);
    }
}
