/*
 * Pairs a user profile with an equipment count.
 */
package app.ui.dialog

import com.valledex.gymworkout.data.model.User

data class ProfileState(
    val user: User,
    val equipmentCount: Int
)
