/*
 * Holds a partly filled set of body measurements, each with its own unit code, and derives
 * progress and BMI from them. A value counts as filled only when it passes isValid, so a null,
 * non-finite or out-of-range value counts as missing. withValue returns a changed copy and rejects
 * bad input. nextEmptyAfter and firstEmpty choose the next field that still needs a value.
 */
package com.valledex.gymworkout.data.model

import java.util.Locale

data class BodyDetailsDraft(
    val weightKg: Float? = null,
    val heightCm: Float? = null,
    val targetWeightKg: Float? = null,
    val weightUnit: Int = 0,
    val heightUnit: Int = 0,
    val targetWeightUnit: Int = 0,
) {
    /**
     * For example, weight 70, height 20 (below the height minimum of 50) and a null target give a
     * count of 1.
     */
    val completedCount: Int
        get() = BodyDetailField.entries.count { isValid(it, value(it)) }

    val isComplete: Boolean
        get() = completedCount == BodyDetailField.entries.size

    val bmi: Float?
        get() {
            val weight = weightKg ?: return null
            val height = heightCm ?: return null
            if (!isValid(BodyDetailField.WEIGHT, weight) ||
                !isValid(BodyDetailField.HEIGHT, height)
            ) {
                return null
            }
            // Height is read as centimetres, so 70 and 175 give 1.75 m and 70 / 3.0625 ≈ 22.86.
            val heightM = height / 100f
            return weight / (heightM * heightM)
        }

    fun value(field: BodyDetailField): Float? = when (field) {
        BodyDetailField.WEIGHT -> weightKg
        BodyDetailField.HEIGHT -> heightCm
        BodyDetailField.TARGET_WEIGHT -> targetWeightKg
    }

    fun unit(field: BodyDetailField): Int = when (field) {
        BodyDetailField.WEIGHT -> weightUnit
        BodyDetailField.HEIGHT -> heightUnit
        BodyDetailField.TARGET_WEIGHT -> targetWeightUnit
    }

    fun withValue(field: BodyDetailField, value: Float, unit: Int): BodyDetailsDraft {
        // Throws IllegalArgumentException if the value fails isValid or the unit is not 0 or 1.
        require(isValid(field, value) && unit in 0..1)
        return when (field) {
            BodyDetailField.WEIGHT -> copy(
                weightKg = value,
                weightUnit = unit,
            )

            BodyDetailField.HEIGHT -> copy(
                heightCm = value,
                heightUnit = unit,
            )

            BodyDetailField.TARGET_WEIGHT -> copy(
                targetWeightKg = value,
                targetWeightUnit = unit,
            )
        }
    }

    fun nextEmptyAfter(field: BodyDetailField): BodyDetailField? {
        // Offsets 1..size wrap around the enum and end on the field itself, so with three entries
        // and ordinal 2 the visit order is ordinals 0, 1, 2. The result is null only when every
        // field is valid.
        return (1..BodyDetailField.entries.size)
            .map { BodyDetailField.entries[(field.ordinal + it) % BodyDetailField.entries.size] }
            .firstOrNull { !isValid(it, value(it)) }
    }

    val firstEmpty: BodyDetailField?
        get() = BodyDetailField.entries.firstOrNull { !isValid(it, value(it)) }

    companion object {
        const val POUNDS_PER_KG = 2.2046225f
        const val CM_PER_INCH = 2.54f

        fun defaultFor(locale: Locale): BodyDetailsDraft {
            // Countries that use imperial units get unit 1 for every field
            val usesImperial = locale.country in setOf("US", "LR", "MM")
            // Unit 1 is used for imperial locales and 0 for all others.
            val units = if (usesImperial) 1 else 0
            return BodyDetailsDraft(weightUnit = units, heightUnit = units, targetWeightUnit = units)
        }

        fun isValid(field: BodyDetailField, value: Float?): Boolean {
            // Height must be 50–250 inclusive, and both weights must be 30–250.
            if (value == null || !value.isFinite()) return false
            return if (field == BodyDetailField.HEIGHT) value in 50f..250f else value in 30f..250f
        }
    }
}
