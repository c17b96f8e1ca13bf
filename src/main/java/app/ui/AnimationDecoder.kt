package app.ui

/**
 * Holder handed along with a native ad load: while a list row's ad loads, [owner] is the row and
 * [target] its shimmer placeholder; as an ad's event holder, [placement] names the slot and
 * [target] the host activity.
 */
class AnimationDecoder(@JvmField var owner: Any?, @JvmField var target: Any?, @JvmField var isLoaded: Boolean) {
    @JvmField
    var placement: String? = null

    constructor() : this(null, null, false)
}
