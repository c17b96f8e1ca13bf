package app.ui.dialog

import kotlinx.coroutines.sync.withLock

/**
 * Stores the profile's age (kept under "count_equipment"). It must be 0 to 100, or require throws
 * IllegalArgumentException before the lock does any work.
 */
suspend fun UserProfileStore.updateAge(slot: Int): ProfileState = UserProfileStore.dispatcher.withLock {
    require(slot in 0 until 101)
    val base = getUserWithDefaults()
    saveUser(base, equipmentCount = slot)
}
