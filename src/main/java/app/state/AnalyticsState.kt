package app.state

/** Process-wide flags of the tracking and ad flow, set by the screens as they start and close. */
object AnalyticsState {
    @JvmField var isInstallTrackingApplied: Boolean = false
    @JvmField var isTrackingStarted: Boolean = false
    /** Set while the paywall is open; cleared when it closes. */
    @JvmField var pendingNumber: String = ""
    /** Interstitial shown in this run (reset after a purchase so home starts clean). */
    @JvmField var isInterShown: Boolean = false
    @JvmField var isSplashInterShown: Boolean = false
    /** The exit event of the sale popup while it is shown ("" otherwise). */
    @JvmField var exitAction: String = ""
    /** Offer ids per subscription product, from the last product details answer. */
    @JvmField var productOfferIds: Map<String, List<String>> = emptyMap()
    /** Skip the app-open ad the next time the app comes to the front. */
    @JvmField var skipAdOnNextStart: Boolean = false
    /** A full-screen ad is showing. */
    @JvmField var isAdShown: Boolean = false
    /** Feedback was sent in this run. */
    @JvmField var isSendFeedback: Boolean = false
}
