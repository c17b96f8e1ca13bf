package app.state

/** Process-wide flags of the tracking and ad flow, set by the screens as they start and close. */
object AnalyticsState {
    @JvmField var isInstallTrackingApplied: Boolean = false
    @JvmField var isTrackingStarted: Boolean = false
}
