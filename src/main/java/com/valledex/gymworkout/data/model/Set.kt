/*
 * Parcelable Int counts for one workout set, plus a selection flag.
 */
package com.valledex.gymworkout.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Inside this package, Set names this class, not kotlin.collections.Set.
 */
@Parcelize
data class Set(
    val id: Int,
    var set: Int,
    var rep: Int,
    var weight: Int,
    var isSelected: Boolean
) : Parcelable
