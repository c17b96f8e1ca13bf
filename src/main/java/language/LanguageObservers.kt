/*
 * Receives LiveData values for the language screen and branches on kind; every kind that is not 0
 * or 2 takes the last branch.
 */
package language

import android.content.Intent
import app.exercise.adapter.ActionRouter
import app.ui.language.LanguageAdapter
import com.valledex.gymworkout.ui.component.home.HomeActivity
import com.valledex.gymworkout.ui.component.language.LanguageActivity

/**
 * Observers of LanguageActivity, by kind: 0 the list, 2 the selection (shows Done once one is
 * picked), 3 an applied language (home restarts in it, ActionRouter 13).
 */
class LanguageObservers(val activity: LanguageActivity, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (activity.binding.rvLanguage.adapter as LanguageAdapter).submitList(value as List<Language>)
            }
            2 -> {
                activity.isDoneVisible = value != null
                // This makes the options menu be rebuilt so that Done follows isDoneVisible.
                activity.invalidateOptionsMenu()
            }
            else -> {
                // A null value (no language applied yet) is ignored.
                if (value != null) {
                    val intent = Intent(activity, HomeActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    ActionRouter(13, activity, intent)()
                }
            }
        }
        // The result is Unit for every kind.
        return Unit
    }
}
