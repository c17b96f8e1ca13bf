package com.valledex.gymworkout.data.model

/**
 * Describes a language by its flag Int and its name, key and country strings.
 */
data class Language(
    val flag: Int,
    val name: String,
    val key: String,
    val country: String,
)
