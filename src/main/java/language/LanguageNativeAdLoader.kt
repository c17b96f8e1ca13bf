package language

import app.exercise.detail.ActivityLauncherCallback
import com.valledex.gymworkout.ui.component.language.LanguageActivity

/**
 * Loads the two native ads of LanguageActivity once (ActivityLauncherCallback 4); a request still
 * pending when the screen goes is cancelled through its onCancel.
 */
class LanguageNativeAdLoader(val activity: LanguageActivity) {

    class Request(val slot: NativeAdSlot, val onCancel: () -> Unit)

    var isStarted = false
    var isReleased = false
    val requests = LinkedHashMap<NativeAdSlot, Request>()

    fun load(slot: NativeAdSlot) {
        if (isReleased) return
        requests[slot] = Request(slot) { activity.viewModel.adEvent.value = null }
        activity.viewModel.adEvent.value = slot
        ActivityLauncherCallback(activity, 4).invoke(
            slot,
            { requests.remove(slot); Unit },
            { _: Throwable? -> requests.remove(slot); Unit },
        )
    }
}
