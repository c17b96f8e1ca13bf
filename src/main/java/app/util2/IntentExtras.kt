package app.util2

import android.content.Intent
import android.os.Build
import com.valledex.gymworkout.data.model.User

/** Typed reads of the extras that screens hand on. */
object IntentExtras {

    /** The "user_model" extra, read with the typed call from API 33 on. */
    @JvmStatic
    fun getUser(intent: Intent): User? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("user_model", User::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("user_model")
        }
}
