package app.ads

/**
 * Process-wide launch state: [isColdStart] holds from process start until the launcher ad flow has
 * finished once, so only a cold start may pick the first-open launcher unit.
 */
class ResetProgressCoroutine {
    @Volatile
    var isColdStart: Boolean = true

    companion object {
        @JvmField
        val instance = ResetProgressCoroutine()
    }
}
