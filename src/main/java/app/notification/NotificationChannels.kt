package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/** The app's one notification channel (workout reminders). */
object NotificationChannels {
    const val CHANNEL_ID = "gym_workout_channel"

    /** The channel if it was created before, else null. */
    @RequiresApi(Build.VERSION_CODES.O)
    fun findChannel(manager: NotificationManager): NotificationChannel? =
        manager.getNotificationChannel(CHANNEL_ID)

    /** A new channel named [name] with default importance. */
    @RequiresApi(Build.VERSION_CODES.O)
    fun createChannel(name: String): NotificationChannel =
        NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT)
}
