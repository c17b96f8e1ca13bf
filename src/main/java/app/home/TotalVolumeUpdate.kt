package app.home

import app.progress.ChartUpdater

/** Hands the computed total volume text to the progress tab. */
class TotalVolumeUpdate(
    private val liveData: ChartUpdater,
    private val totalVolume: String,
) {
    fun run() {
        liveData(totalVolume)
    }
}
