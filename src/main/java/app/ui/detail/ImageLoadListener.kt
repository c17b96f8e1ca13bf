package app.ui.detail

import app.imagerequest.ChartUpdateAction
import app.imagetarget.LoadTarget
import app.util2.AppUtils

class ImageLoadListener(private val fragment: ExerciseDetailFragment, private val kind: Int) : ChartUpdateAction {
    override fun onLoadCleared(target: LoadTarget) {
        // Kind 0 resets only the download icon; any other kind also resets the header image.
        when (kind) {
            0 -> AppUtils.applyLoadState(fragment.binding.ivDownload)
            else -> {
                AppUtils.applyLoadState(fragment.binding.ivHeader)
                AppUtils.applyLoadState(fragment.binding.ivDownload)
            }
        }
    }

    override fun onResourceReady(dataSource: Int, resource: Any?, model: Any) {
        // Nothing to do once the image is shown.
    }
}
