/*
 * Implements LogWeightRepositoryDataSource by handing each call, with its argument unchanged,
 * straight to the injected LocalLogWeightDao, adding no logic, caching or error handling.
 */
package com.valledex.gymworkout.data.local.logweight

import com.valledex.gymworkout.data.model.LogWeight
import com.valledex.gymworkout.data.repository.logweight.LogWeightRepositoryDataSource

class LocalLogWeightDataSource(
    private val dao: LocalLogWeightDao
): LogWeightRepositoryDataSource {
    override suspend fun insertLogWeight(log: LogWeight) {
        dao.insertLog(log)
    }

    override suspend fun getAllLog(): List<LogWeight> = dao.getAllLog()

    override suspend fun deleteAll() {
        dao.deleteAll()
    }
}
