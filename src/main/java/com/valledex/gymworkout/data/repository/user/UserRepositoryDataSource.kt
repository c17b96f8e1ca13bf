/*
 * Suspending contract for the stored user; getUser is declared nullable, though UserRepository's
 * override never returns null.
 */
package com.valledex.gymworkout.data.repository.user

import com.valledex.gymworkout.data.model.User

interface UserRepositoryDataSource {
    suspend fun insertUser(user: User)

    suspend fun updateUser(user: User)

    suspend fun getUser(): User?

    suspend fun deleteAll()
}
