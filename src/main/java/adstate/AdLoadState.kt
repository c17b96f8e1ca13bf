package adstate

/**
 * Whether the ads SDK has finished initializing. AdSdkInitializer sets the flag once the SDK is up;
 * the ad loaders read it before any request. Reads and writes hold [lock].
 */
object AdLoadState {
    @JvmField
    val lock = Any()

    @JvmField
    var isSdkReady: Boolean = false
}
