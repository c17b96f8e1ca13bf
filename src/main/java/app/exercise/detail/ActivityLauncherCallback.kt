/*
 * Packs several unrelated callbacks into one three-argument function object, with the branch fixed
 * at construction deciding how host and the arguments are read. Branches 0, 3 and the default open
 * PremiumActivity from different hosts with the same extras. The other branches forward an error,
 * build a MetadataEntry, load a native ad for the language screen or call release on a listener.
 * Only branch 2 returns a value. Each branch casts host and its arguments to fixed types, so
 * pairing a branch with the wrong host throws ClassCastException.
 */
package app.exercise.detail

import android.content.Intent
import app.ads.NativeAdsUtilHolder
import app.training.TrainingFragment
import channels.HandlerFactory
import channels.MetadataEntry
import com.valledex.gymworkout.ui.component.detailcustomexercise.DetailCustomExerciseActivity
import com.valledex.gymworkout.ui.component.language.LanguageActivity
import com.valledex.gymworkout.ui.component.premium.PremiumActivity
import com.valledex.gymworkout.ui.component.savecustomtraining.SaveCustomTrainingActivity
import listener.OptionClickListener
import select.SelectHandle
import language.NativeAdSlot as AdSlot

// Shared three-argument callback; [branch] selects the behaviour for [host].
class ActivityLauncherCallback(target: Any, val branch: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Kept untyped; each branch casts it to the type it needs.
     */
    val host = target

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        when (branch) {
            0 -> {
                // p1, p2 and p3 are read as the start, buy and exit values in that order and
                // passed on unchanged as extras; a null or non-String argument throws at these
                // casts.
                val dataStartPremium = p1 as String
                val dataBuyPremium = p2 as String
                val dataExitPremium = p3 as String

                val activity = host as DetailCustomExerciseActivity
                val intent = Intent(activity, PremiumActivity::class.java)
                intent.putExtra("finish_next_action", true)
                intent.putExtra("start_premium", dataStartPremium)
                intent.putExtra("buy_premium", dataBuyPremium)
                intent.putExtra("exit_premium", dataExitPremium)
                // The intent goes through the activity's own launcher, so the result is delivered
                // back to that activity.
                activity.premiumLauncher.launch(intent)
            }

            1 -> {
                // Here host is itself a one-argument function, and the throwable is handed to it
                // unchanged.
                val error = p1 as Throwable

                (host as Function1<Throwable, Unit>).invoke(error)
            }

            2 -> {
                val selectHandle = p1 as SelectHandle

                // This is the only branch whose result is not Unit; p2 is ignored and p3 is passed
                // on untyped.
                return MetadataEntry(p3, host as HandlerFactory, selectHandle)
            }

            3 -> {
                val dataStartPremium = p1 as String
                val dataBuyPremium = p2 as String
                val dataExitPremium = p3 as String

                // Same extras as branch 0, but the intent is built from the fragment's context,
                // and requireContext throws if the fragment is not attached.
                val fragment = host as TrainingFragment
                val intent = Intent(fragment.requireContext(), PremiumActivity::class.java)
                intent.putExtra("finish_next_action", true)
                intent.putExtra("start_premium", dataStartPremium)
                intent.putExtra("buy_premium", dataBuyPremium)
                intent.putExtra("exit_premium", dataExitPremium)
                fragment.premiumLauncher.launch(intent)
            }

            4 -> {
                val adSlot = p1 as AdSlot
                val loadingInitiator = p2 as Function0<Unit>
                val throwableCaptor = p3 as Function1<Throwable?, Unit>

                // This bare cast smart-casts host to LanguageActivity for the rest of the branch.
                host as LanguageActivity

                // AdSlot.FIRST selects the first container and the screen_language code, and any
                // other slot selects the second container and screen_language_second. canBindAd
                // checks again at bind time that the activity is neither finishing nor destroyed.
                NativeAdsUtilHolder.instance.showLanguageAd(
                    activity = host,
                    adContainer = if (adSlot == AdSlot.FIRST) host.binding.firstAdSlot.container else host.binding.secondAdSlot.container,
                    isFirstNativeLoading = false,
                    screenCode = if (adSlot == AdSlot.FIRST) "screen_language" else "screen_language_second",
                    canBindAd = { !host.isFinishing && !host.isDestroyed },
                    // A loaded ad ends the request; a failed one reports no error object.
                    onLoadComplete = { loaded -> if (loaded) loadingInitiator() else throwableCaptor(null) },
                )
            }

            // None of the three arguments is used here.
            5 -> {
                (host as OptionClickListener).release()
            }
            else -> {
                // Any branch number outside 0 to 5 lands here and treats host as
                // SaveCustomTrainingActivity.
                val dataStartPremium = p1 as String
                val dataBuyPremium = p2 as String
                val dataExitPremium = p3 as String

                val activity = host as SaveCustomTrainingActivity
                val intent = Intent(activity, PremiumActivity::class.java)
                intent.putExtra("finish_next_action", true)
                intent.putExtra("start_premium", dataStartPremium)
                intent.putExtra("buy_premium", dataBuyPremium)
                intent.putExtra("exit_premium", dataExitPremium)
                activity.premiumLauncher.launch(intent)
            }
        }

        // Reached by every branch except 2.
        return Unit
    }

}
