/*
 * Keeps the state of UserProfileStore.saveUser across a suspension: a spilled store, the user, a
 * boolean flag, the label and the resumed result.
 */
package app.ui.dialog;

import com.valledex.gymworkout.data.model.User;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspend state of {@link UserProfileStore#saveUser}. */
public final class UserSaveContinuation extends ContinuationImpl {

    public final UserProfileStore store;
    public UserProfileStore spilledStore;
    public User user;
    public boolean flag;
    public int label;
    public Object result;

    public UserSaveContinuation(UserProfileStore store, Continuation completion) {
        super(completion);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // With the sign bit of label set, saveUser is re-entered with null, null, false and this
        // object.
        label |= Integer.MIN_VALUE;
        return store.saveUser(null, null, false, this);
    }
}
