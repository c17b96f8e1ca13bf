package app.ui.dialog

import kotlinx.coroutines.sync.withLock

/**
 * The shared lock makes read, copy and save one step, so concurrent profile updates cannot
 * overwrite each other.
 */
suspend fun UserProfileStore.updateWeight(weight: Float, level: Int): ProfileState = UserProfileStore.dispatcher.withLock {
    val base = getUserWithDefaults()
    val updated = base.copy(weight = weight, weightUnit = level)
    // A weight entered by hand is always logged, even when it equals the stored one.
    saveUser(updated, forceWeightLog = true)
}
