package language

/** The two native ad containers of the language screens. */
enum class NativeAdSlot {
    FIRST,
    SECOND,
}
