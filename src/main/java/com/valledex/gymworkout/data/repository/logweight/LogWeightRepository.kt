/*
 * Implements LogWeightRepositoryDataSource by passing each call straight to the local log-weight
 * data source, with no caching, mapping or error handling of its own.
 */
package com.valledex.gymworkout.data.repository.logweight

import com.valledex.gymworkout.data.local.logweight.LocalLogWeightDataSource
import com.valledex.gymworkout.data.model.LogWeight

class LogWeightRepository(
    private val localRepository: LocalLogWeightDataSource,
) : LogWeightRepositoryDataSource {
    override suspend fun getAllLog(): List<LogWeight> = localRepository.getAllLog()

    override suspend fun insertLogWeight(dataSource: LogWeight) =
        localRepository.insertLogWeight(dataSource)

    override suspend fun deleteAll() = localRepository.deleteAll()
}
