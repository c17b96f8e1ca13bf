/*
 * Saves a user under the shared store lock, so the save never overlaps updateAge or updateWeight.
 */
package app.ui.dialog

import com.valledex.gymworkout.data.model.User
import kotlinx.coroutines.sync.withLock

suspend fun UserProfileStore.saveUserLocked(user: User): ProfileState = UserProfileStore.dispatcher.withLock {
    saveUser(user)
}
