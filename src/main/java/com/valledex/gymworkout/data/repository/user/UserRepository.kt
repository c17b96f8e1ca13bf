package com.valledex.gymworkout.data.repository.user

import com.valledex.gymworkout.data.local.user.LocalUserDataSource
import com.valledex.gymworkout.data.model.User

/**
 * Passes every call to the local data source. getUser never returns null: without a stored row it
 * gives a User with the model's defaults.
 */
class UserRepository(
    private val localRepository: LocalUserDataSource,
) : UserRepositoryDataSource {
    override suspend fun insertUser(user: User) = localRepository.insertUser(user)

    override suspend fun updateUser(user: User) = localRepository.updateUser(user)

    override suspend fun getUser(): User = localRepository.getUser() ?: User()

    override suspend fun deleteAll() = localRepository.deleteAll()
}
