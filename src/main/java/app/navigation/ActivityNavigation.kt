package app.navigation

import android.app.Activity
import android.content.Intent

/** Opens [intent] with the fade transition of the app's screens. */
fun Activity.startActivityWithAnim(intent: Intent) {
    startActivity(intent)
    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
}
