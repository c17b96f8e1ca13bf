/*
 * Keeps the label and resumed result of UserProfileStore.getUserWithDefaults across a suspension.
 */
package app.ui.dialog;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspend state of {@link UserProfileStore#getUserWithDefaults}. */
public final class RepositoryLoadContinuation extends ContinuationImpl {

    public final UserProfileStore store;
    public int label;
    public Object result;

    public RepositoryLoadContinuation(UserProfileStore store, Continuation completion) {
        super(completion);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the sign bit of label, then calls getUserWithDefaults again with this object as
        // continuation.
        label |= Integer.MIN_VALUE;
        return store.getUserWithDefaults(this);
    }
}
