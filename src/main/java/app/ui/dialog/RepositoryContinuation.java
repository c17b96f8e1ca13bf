/*
 * Keeps the state of UserProfileStore.getUserWithEquipmentCount across a suspension: a spilled
 * store reference, the label and the resumed result.
 */
package app.ui.dialog;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspend state of {@link UserProfileStore#getUserWithEquipmentCount}. */
public final class RepositoryContinuation extends ContinuationImpl {

    public final UserProfileStore store;
    public UserProfileStore spilledStore;
    public int label;
    public Object result;

    public RepositoryContinuation(UserProfileStore store, Continuation completion) {
        super(completion);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set on label before the method is re-entered with this object as its
        // only argument.
        label |= Integer.MIN_VALUE;
        return this.store.getUserWithEquipmentCount(this);
    }
}
