/*
 * Suspending contract for adding weight log entries, reading all of them back and deleting them
 * all.
 */
package com.valledex.gymworkout.data.repository.logweight

import com.valledex.gymworkout.data.model.LogWeight

interface LogWeightRepositoryDataSource {
    suspend fun insertLogWeight(log: LogWeight)

    suspend fun getAllLog(): List<LogWeight>

    suspend fun deleteAll()
}
