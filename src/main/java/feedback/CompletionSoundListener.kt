package feedback

import android.media.MediaPlayer

/** Stops the finish sound once it has played; the screen releases the player when it closes. */
class CompletionSoundListener : MediaPlayer.OnCompletionListener {
    override fun onCompletion(player: MediaPlayer) {
        player.stop()
    }
}
