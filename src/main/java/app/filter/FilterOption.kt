package app.filter

/** One choice of the exercise filters (a muscle or an equipment), identified by its string resource id. */
data class FilterOption(val key: Int)
