/*
 * Works the same way as SegmentCreator: each call makes a new SemaphoreSegment linked to the given
 * previous one, and the companion object keeps one shared instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package semaphore

import kotlinx.coroutines.sync.SemaphoreSegment

internal class SegmentCreatorAlt : Function2<Long, SemaphoreSegment?, SemaphoreSegment> {
    override fun invoke(id: Long, prev: SemaphoreSegment?): SemaphoreSegment {
        return SemaphoreSegment(id, prev, 0)
    }

    companion object {
        val instance = SegmentCreatorAlt()

    }
}
