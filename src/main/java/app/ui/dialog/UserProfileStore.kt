/*
 * Reads and writes the user profile through the local database, plus a few legacy keys in shared
 * preferences. saveUser validates the profile, derives the BMI values, runs one database
 * transaction and then bumps the companion counters. observeUser re-reads the user whenever the
 * session counter changes, so a successful save republishes the profile. The counters live in the
 * companion, so every instance in the process shares them. If the transaction fails after the
 * profile part was written, the legacy preference keys are put back to their values from before
 * the save.
 */
package app.ui.dialog

import android.app.Application
import android.content.Context
import app.muscle.normalizeMuscleIds
import app.util.resolveEquipmentCount
import app.util.valueOrDefault
import com.valledex.gymworkout.data.local.AppDatabase
import com.valledex.gymworkout.data.local.user.LocalUserDataSource
import com.valledex.gymworkout.data.model.User
import com.valledex.gymworkout.data.repository.user.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class UserProfileStore(private val application: Application) {
    fun database(): AppDatabase = AppDatabase.getDatabase(application)
    private val userRepository = UserRepository(
        LocalUserDataSource(database().localUserDao()),
    )
    val preferences = application.getSharedPreferences("app_shared_preference", Context.MODE_PRIVATE)

    /**
     * A StateFlow emits its current value on collection, so collectors get the user at once and
     * again after each save; consecutive equal users are dropped.
     */
    fun observeUser() = sessionCounter.map {
        getUserWithDefaults()
    }.distinctUntilChanged().flowOn(Dispatchers.IO)

    suspend fun getUserWithEquipmentCount(): ProfileState {
        val user = getUserWithDefaults()
        // The stored count, or -1 when it is absent, is passed to resolveEquipmentCount along with
        // the user.
        val equipmentCount = resolveEquipmentCount(user, preferences.getInt("count_equipment", -1))
        return ProfileState(
            user = user,
            equipmentCount = equipmentCount,
        )
    }

    suspend fun saveUser(user: User, equipmentCount: Int? = null, forceWeightLog: Boolean = false): ProfileState {
        require(user.weightUnit in 0..1 && user.tarWeightUnit in 0..1 && user.heightUnit in 0..1)
        // Null keeps the count currently resolved from the stored user and preferences.
        val resolvedEquipmentCount = equipmentCount ?: getUserWithEquipmentCount().equipmentCount
        val savedUser = user
        require(
            savedUser.height.isFinite() && savedUser.height > 0f &&
                savedUser.weight.isFinite() && savedUser.weight > 0f &&
                savedUser.targetWeight.isFinite() && savedUser.targetWeight > 0f,
        )
        // Height is in centimetres; for example, 72 kg at 180 cm gives 72 / 3.24 ≈ 22.2.
        val height = savedUser.height / 100f
        val bmi = savedUser.weight / (height * height)
        val targetBmi = savedUser.targetWeight / (height * height)
        require(bmi.isFinite() && targetBmi.isFinite())
        val userWithBodyMetrics = savedUser.copy(
            bmi = bmi,
            targetBmi = targetBmi,
            muscleFocusMul = normalizeMuscleIds(savedUser.muscleFocusMul),
        )
        val legacyKeys = listOf("count_equipment", "lbs_unit", "is_custom_body_temp")
        // This snapshot is taken before the transaction and is the only source for the rollback in
        // the catch block.
        val previousLegacyValues = preferences.all.filterKeys(legacyKeys::contains)
        val weightLogSaved = Ref.BooleanRef()
        val profileSaved = Ref.BooleanRef()
        return try {
            // The user row, the weight log entry and the legacy keys are written in one
            // transaction; the task sets the two flags as it goes.
            database().runInTransaction(
                SaveProfileTask(this, userWithBodyMetrics, forceWeightLog, weightLogSaved, resolvedEquipmentCount, profileSaved)
            )
            // The counters move only after the transaction returns, so a failure leaves both
            // unchanged.
            if (weightLogSaved.element) totalCounter.value += 1
            sessionCounter.value += 1
            ProfileState(
                user = userWithBodyMetrics,
                equipmentCount = resolvedEquipmentCount,
            )
        } catch (exception: Exception) {
            // Only Int and Boolean previous values are restored; a key that was absent before, or
            // held another type, is removed. commit() writes synchronously before the exception is
            // rethrown.
            if (profileSaved.element) {
                preferences.edit().run {
                    legacyKeys.forEach { key ->
                        when (val value = previousLegacyValues[key]) {
                            is Int -> putInt(key, value)
                            is Boolean -> putBoolean(key, value)
                            else -> remove(key)
                        }
                    }
                    commit()
                }
            }
            throw exception
        }
    }

    suspend fun updateUserAsync(user: User) = withContext(Dispatchers.IO) {
        saveUserLocked(user)
    }

    /**
     * Height, weight and target weight go through valueOrDefault with fallbacks of 165, 60 and 60.
     */
    suspend fun getUserWithDefaults() = userRepository.getUser().let { user ->
        user.copy(
            height = valueOrDefault(user.height, 165f),
            weight = valueOrDefault(user.weight, 60f),
            targetWeight = valueOrDefault(user.targetWeight, 60f),
        )
    }

    companion object {
        /**
         * A coroutine Mutex shared by all instances.
         */
        val dispatcher = kotlinx.coroutines.sync.Mutex()
        private val sessionCounter = MutableStateFlow(0L)
        private val totalCounter = MutableStateFlow(0L)

        /** Emits on every weight-log write (and once on collection), so the log list is re-read. */
        val userFlow: Flow<Long> = totalCounter
    }
}
