package callbacks

import android.util.Log

/** Small observers with nothing to change on screen; kind 15 notes a requested native ad slot. */
class SimpleCallbacks(val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            15 -> if (value != null) Log.d("LanguageAds", "native ad requested: $value")
        }
        return Unit
    }
}
