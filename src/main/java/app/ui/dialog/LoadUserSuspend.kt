package app.ui.dialog

import app.util.userIndexOrDefault
import com.valledex.gymworkout.data.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

class LoadUserSuspend(
    private val repository: AppDatabase2,
    private val user: User,
) {
    // Runs the repository update while holding the shared lock.
    suspend operator fun invoke(scope: CoroutineScope): SyncResult =
        AppDatabase2.mutex.withLock {
            // -1 is the fallback index. The shared mutex keeps concurrent syncs from interleaving.
            repository.syncUser(user, userIndexOrDefault(user, -1), true)
        }
}
