package app.util

import com.valledex.gymworkout.data.model.User

/**
 * The count stored under "count_equipment", or 0 while none has been stored (the User row holds
 * no such count, so user only names whose count it is).
 */
@Suppress("UNUSED_PARAMETER")
fun resolveEquipmentCount(user: User, stored: Int): Int = if (stored >= 0) stored else 0

/** value when it is a positive, finite measurement, otherwise default. */
fun valueOrDefault(value: Float, default: Float): Float =
    if (value.isFinite() && value > 0f) value else default
