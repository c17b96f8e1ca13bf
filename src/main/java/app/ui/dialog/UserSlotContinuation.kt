package app.ui.dialog

import kotlinx.coroutines.sync.withLock

/**
 * Stores the profile's age value (kept under "count_equipment"). It must be 0 to 18, or require
 * throws IllegalArgumentException before the lock does any work.
 */
suspend fun UserProfileStore.updateAge(slot: Int): ProfileState = UserProfileStore.dispatcher.withLock {
    require(slot in 0 until 19)
    val base = getUserWithDefaults()
    saveUser(base, equipmentCount = slot)
}
