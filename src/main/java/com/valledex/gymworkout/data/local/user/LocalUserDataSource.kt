/*
 * Adapts the user DAO to UserRepositoryDataSource. Each suspend method forwards to the matching
 * blocking DAO call on the calling coroutine's thread and adds no logic of its own.
 */
package com.valledex.gymworkout.data.local.user

import com.valledex.gymworkout.data.model.User
import com.valledex.gymworkout.data.repository.user.UserRepositoryDataSource

class LocalUserDataSource(
    private val dao: LocalUserDao
) : UserRepositoryDataSource {

    override suspend fun insertUser(user: User) {
        dao.insertUser(user)
    }

    override suspend fun updateUser(user: User) {
        dao.updateUser(user)
    }

    /**
     * Null means the User table holds no row.
     */
    override suspend fun getUser(): User? {
        return dao.getUser()
    }

    override suspend fun deleteAll() {
        dao.deleteAll()
    }

}
