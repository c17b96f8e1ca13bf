package app.util

/** Collection helpers. */
object CollectionUtils {
    /** The list as a read-only collection; a null list gives an empty one. */
    @JvmStatic
    fun <T> asCollection(list: List<T>?): Collection<T> = list ?: emptyList()
}
