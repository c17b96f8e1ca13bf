/*
 * Saves the one captured user through the profile store inside the store's shared dispatcher
 * mutex, so concurrent invocations run their saves one at a time, and returns the resulting
 * ProfileState.
 */
package app.ui.dialog

import app.util.resolveEquipmentCount
import com.valledex.gymworkout.data.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

class LoadUserSuspend(
    private val repository: UserProfileStore,
    private val user: User,
) {
    // Runs the repository update while holding the shared lock.
    suspend operator fun invoke(scope: CoroutineScope): ProfileState =
        UserProfileStore.dispatcher.withLock {
            repository.saveUser(user, resolveEquipmentCount(user, -1), true)
        }
}
