package app.util2

/** A signed change with at most one decimal: 1.25 gives "+1.3", -0.5 gives "-0.5", 0 gives "0". */
fun Float.toDisplayText(): String = (if (this > 0f) "+" else "") + AppUtils.formatDecimal(this)
