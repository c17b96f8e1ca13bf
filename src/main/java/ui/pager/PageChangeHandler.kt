/*
 * Dispatches pager scroll and page callbacks to one of several screens, chosen by the kind field.
 * target and binding are held untyped and cast inside each branch, so the constructor arguments
 * must match the kind or a cast throws ClassCastException. transformPages gets a position plus a
 * fractional offset, and either restyles the layout manager's visible children (kind 0) or swaps
 * an image (kind 1). showPageContent gets a page position and sets titles, button states and
 * visibility. Kind 3 and any kind other than 0 to 3 also log analytics and may restart the
 * activity's autoAdvanceTimer.
 */
package ui.pager

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.valledex.gymworkout.data.enums.GenderImageEnum
import com.valledex.gymworkout.data.enums.IntroPage
import com.valledex.gymworkout.data.enums.IntroPageNoAds
import com.valledex.gymworkout.data.model.User
import com.valledex.gymworkout.ui.component.gender.GenderActivity
import com.valledex.gymworkout.ui.component.intro.IntroActivity
import com.valledex.gymworkout.ui.component.intro.IntroNewActivity
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import app.config.RemoteConfig
import app.billing2.EventStore
import app.billing2.FeedbackAdapter
import databinding.IntroBinding as ActivityIntroBinding
import databinding.IntroNewBinding as ActivityIntroNewBinding
import databinding.GenderBinding as ViewPostTask
import app.util2.hide
import app.util2.show
import androidx.core.view.ViewCompat as ViewElevation
import app.ads.AnalyticsHelper

// One callback shared by several pagers; kind selects which pager's behaviour runs.
class PageChangeHandler : PageChangeCallback {

    /**
     * Selects the branch in both callbacks: 0 is the page transform, 1 uses a GenderActivity, 2
     * uses a GenderBinding, 3 uses an IntroActivity, and any other value uses an IntroNewActivity.
     */
    @JvmField
    val kind: Int
    /**
     * What target and binding hold depends on kind. For 0 they are a LinearLayoutManager and an
     * EventStore, for 1 a GenderActivity and its GenderBinding, and for 2 a GenderBinding and a
     * User. For 3 they are an IntroActivity and an IntroBinding, and otherwise an IntroNewActivity
     * and an IntroNewBinding. binding is mutable; for kind 0, transformPages does nothing while it
     * is null.
     */
    @JvmField
    val target: Any?
    @JvmField
    var binding: Any?

    constructor(kind: Int, target: Any?, binding: Any?) : super() {
        this.kind = kind
        this.target = target
        this.binding = binding
    }

    /**
     * Kind 0 with a null binding, so transformPages returns at its null check before target, here
     * a FeedbackAdapter, would be cast to LinearLayoutManager.
     */
    constructor(feedbackAdapter: FeedbackAdapter) : super() {
        kind = 0
        target = feedbackAdapter
        binding = null
    }

    private fun onDragStarted(pageNumber: Int) {}
    private fun onDragEnded(pageNumber: Int) {}

    /**
     * Scroll-state changes are ignored; all per-kind work happens in transformPages and
     * showPageContent.
     */
    override fun onPageScrollStateChanged(state: Int) {}

    override fun transformPages(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        when (kind) {
            0 -> {
                // Pages are only transformed once a transformer has been set
                if (binding as EventStore? == null) return

                val layoutManager = target as LinearLayoutManager

                val position = position
                // Negated so that adding it below moves each child's offset against the scroll
                // progress.
                val offset = - positionOffset
                var i = 0
                while (true) {
                    if (i >= layoutManager.childCount) {
                        return
                    } else {
                        val view = layoutManager.getChildAt(i)
                        // A null child inside childCount throws IllegalStateException with this
                        // message rather than failing later on a null view.
                        checkNotNull(view) { "LayoutManager returned a null child at pos $i/${layoutManager.childCount} while transforming pages" }
                        // Signed distance of this child from the current page, in pages: adapter
                        // position minus position minus positionOffset. Example: position 2,
                        // positionOffset 0.25 and a child at adapter position 3 give 3 - 2 - 0.25
                        // = 0.75.
                        val itemPositionOffset = layoutManager.getPosition(view) - position + offset
                        val width = view.width
                        // Pages next to the current one fade, slide behind it and shrink
                        if (itemPositionOffset < -1f) {
                            // Outside ±1 only alpha is set; translation, Z and scale keep whatever
                            // was last applied to that view.
                            view.alpha = 0.4f
                        } else if (itemPositionOffset <= 1f) {
                            // Alpha falls linearly from 1 at offset 0 to 0.4 at ±1, matching the
                            // 0.4 used outside that range so there is no jump at the edge. The
                            // 0.75 example gives 1 - 0.45 = 0.55.
                            view.alpha = 1f - Math.abs(itemPositionOffset) * 0.6f
                            // Shifts the child toward the current page by 54% of its width per
                            // page of offset; with width 1000 and offset 0.75 that is -405 px.
                            view.translationX = width * -itemPositionOffset * 0.54f
                            // Z is minus the distance, so the centred page sits above its
                            // neighbours.
                            ViewElevation.setTranslationZ(view, -Math.abs(itemPositionOffset))
                            // Scale runs from about 0.9 at the centre to 0.7 at ±1; offset 0.75
                            // gives 0.25 * 0.2 + 0.7 = 0.75.
                            val scale = (1f - Math.abs(itemPositionOffset)) * 0.19999999f + 0.7f
                            view.scaleX = scale
                            view.scaleY = scale
                        } else {
                            view.alpha = 0.4f
                        }

                        i++
                    }
                }
            }
            1 -> {
                val activity = target as GenderActivity
                // Runs on every scroll callback. Only the position equal to Intro1's ordinal shows
                // Intro1's below image; any other position shows Intro2's.
                Glide.with(activity).load(if (position == GenderImageEnum.Intro1.ordinal) GenderImageEnum.Intro1.belowImage else GenderImageEnum.Intro2.belowImage).into((binding as ViewPostTask).ivBelow)
            }
        }
    }

    override fun showPageContent(position: Int) {
        when (kind) {
            0 -> Unit
            1 -> {
                val activity = target as GenderActivity
                val binding = binding as ViewPostTask
                // Positions other than 0 and 1 leave the title unchanged.
                when (position) {
                    0 -> {
                        binding.tvTitle.text = activity.getString(2131821275)
                    }
                    1 -> {
                        binding.tvTitle.text = activity.getString(2131820967)
                    }
                }
            }
            // Enabled only when the page test and user.gender differ. With gender true, page 0
            // gives true != true and is disabled, while page 1 gives false != true and is enabled;
            // with gender false it is the reverse.
            2 -> (target as ViewPostTask).tvNext.isEnabled = ((position == 0) != (binding as User).gender)
            3 -> {
                val activity = target as IntroActivity
                // Positions are zero-based, so page 0 is reported as intro_view_1.
                val screenName = "intro_view_"+ (position + 1)
                Log.e("trackIntroScreen", "trackIntroScreen: $screenName" )
                val analytics = FirebaseAnalytics.getInstance(activity)
                val bundle = Bundle()
                bundle.putString("screen_name", screenName)
                bundle.putString("screen_class", screenName)
                // Sent as the screen_view event with screen_name and screen_class both set to that
                // name, separate from the per-page event logTrackingIntroScreen sends below.
                analytics.logEvent("screen_view", bundle)

                // The handler's binding has its title, message, dot row and frame shown on every
                // page, and tvNext only when defaultPage is 1.
                val binding = binding as ActivityIntroBinding

                binding.tvTitle.show()
                binding.tvMessage.show()

                if (activity.defaultPage == 1L) {
                    binding.tvNext.show()
                }

                binding.frameDot.show()
                binding.frameLayout.show()

                val mainBinding = activity.binding

                // defaultPage 2 uses tvNextNew in place of tvNext and frameLayout; any other value
                // uses tvNext. The rating page branches below override this.
                if (activity.defaultPage == 2L) {
                    mainBinding.frameLayout.hide()
                    mainBinding.tvNext.hide()
                    mainBinding.tvNextNew.show()
                } else {
                    mainBinding.frameLayout.show()
                    mainBinding.tvNext.show()
                    mainBinding.tvNextNew.hide()
                }

                // Re-enabled on every page because the rating page branches disable it, so leaving
                // that page restores it.
                mainBinding.tvNextNew.isEnabled = true

                // Chooses which enum's ordinals map positions to pages: IntroPage when next is
                // enabled and the user is not premium, IntroPageNoAds otherwise. The same position
                // can therefore land on a different page in each case.
                val conditionShowNativeInApp = activity.isNextEnabled() && !activity.isPremium

                if (conditionShowNativeInApp) {

                    when (position) {
                        IntroPage.FirstIntro.ordinal -> {
                            val page = IntroPage.FirstIntro
                            logTrackingIntroScreen("screen_native_intro_1")
                            mainBinding.tvTitle.text = activity.getString(page.title)
                            mainBinding.tvMessage.text = activity.getString(page.message)

                            activity.binding.layoutNative.frameAd.visibility = View.VISIBLE
                            activity.binding.layoutNativeSecond.frameAd.visibility = View.GONE
                        }
                        IntroPage.NativeFullPage.ordinal -> {
                            logTrackingIntroScreen("screen_native_full_intro")

                            // When the flag is true, the text and navigation are hidden and the
                            // native frames keep the visibility the previous page gave them. When
                            // it is false, both native frames are hidden instead.
                            if (RemoteConfig.getInstance().getBoolean("is_show_native_intro_full")) {

                                mainBinding.tvTitle.hide()
                                mainBinding.tvMessage.hide()
                                mainBinding.tvNext.hide()
                                mainBinding.frameDot.hide()
                                mainBinding.frameLayout.hide()
                            } else {
                                activity.binding.layoutNative.frameAd.visibility = View.GONE
                                activity.binding.layoutNativeSecond.frameAd.visibility = View.GONE
                            }

                        }
                        IntroPage.SecondIntro.ordinal -> {
                            val page = IntroPage.SecondIntro
                            logTrackingIntroScreen("screen_native_intro_2")
                            mainBinding.tvTitle.text = activity.getString(page.title)
                            mainBinding.tvMessage.text = activity.getString(page.message)

                            activity.binding.layoutNative.frameAd.visibility = View.GONE
                            activity.binding.layoutNativeSecond.frameAd.visibility = View.GONE

                            // Restarts autoAdvanceTimer on this page only when the remote value
                            // enable_rating_onboarding equals 2; other values leave the timer
                            // alone.
                            if (RemoteConfig.getInstance().getLong("enable_rating_onboarding") == 2L) {
                                activity.autoAdvanceTimer.cancel()
                                activity.autoAdvanceTimer.start()
                            }
                        }
                        IntroPage.ThirdIntro.ordinal -> {
                            val page = IntroPage.ThirdIntro
                            logTrackingIntroScreen("screen_native_intro_3")
                            mainBinding.tvTitle.text = activity.getString(page.title)
                            mainBinding.tvMessage.text = activity.getString(page.message)

                            activity.binding.layoutNative.frameAd.visibility = View.GONE
                            activity.binding.layoutNativeSecond.frameAd.visibility = View.VISIBLE
                        }
                        else -> {
                            // Any position matching none of the ordinals above is the rating page.
                            // tvNextNew replaces tvNext and starts disabled, and the timer is
                            // restarted whatever the remote config says.
                            logTrackingIntroScreen("screen_rating_onboarding")
                            mainBinding.tvNextNew.isEnabled = false
                            mainBinding.frameLayout.hide()
                            mainBinding.tvNext.hide()
                            mainBinding.tvNextNew.show()
                            mainBinding.tvTitle.setText(2131821050)
                            mainBinding.tvMessage.setText(2131821472)

                            activity.binding.layoutNative.frameAd.visibility = View.GONE
                            activity.binding.layoutNativeSecond.frameAd.visibility = View.GONE

                            activity.autoAdvanceTimer.cancel()
                            activity.autoAdvanceTimer.start()
                        }

                    }

                } else {

                    // Same per-page layout as the branch above, with no full-page native position.
                    when (position) {
                        IntroPageNoAds.FirstIntro.ordinal -> {
                            val page = IntroPageNoAds.FirstIntro
                            logTrackingIntroScreen("screen_native_intro_1")
                            mainBinding.tvTitle.text = activity.getString(page.title)
                            mainBinding.tvMessage.text = activity.getString(page.message)

                            activity.binding.layoutNative.frameAd.visibility = View.VISIBLE
                            activity.binding.layoutNativeSecond.frameAd.visibility = View.GONE
                        }
                        IntroPageNoAds.SecondIntro.ordinal -> {
                            val page = IntroPageNoAds.SecondIntro
                            logTrackingIntroScreen("screen_native_intro_2")
                            mainBinding.tvTitle.text = activity.getString(page.title)
                            mainBinding.tvMessage.text = activity.getString(page.message)

                            activity.binding.layoutNative.frameAd.visibility = View.GONE
                            activity.binding.layoutNativeSecond.frameAd.visibility = View.GONE

                            if (RemoteConfig.getInstance().getLong("enable_rating_onboarding") == 2L) {
                                activity.autoAdvanceTimer.cancel()
                                activity.autoAdvanceTimer.start()
                            }
                        }
                        IntroPageNoAds.ThirdIntro.ordinal -> {
                            val page = IntroPageNoAds.ThirdIntro
                            logTrackingIntroScreen("screen_native_intro_3")
                            mainBinding.tvTitle.text = activity.getString(page.title)
                            mainBinding.tvMessage.text = activity.getString(page.message)

                            activity.binding.layoutNative.frameAd.visibility = View.GONE
                            activity.binding.layoutNativeSecond.frameAd.visibility = View.VISIBLE
                        }
                        else -> {
                            logTrackingIntroScreen("screen_rating_onboarding")
                            mainBinding.tvNextNew.isEnabled = false
                            mainBinding.frameLayout.hide()
                            mainBinding.tvNext.hide()
                            mainBinding.tvNextNew.show()
                            mainBinding.tvTitle.setText(2131821050)
                            mainBinding.tvMessage.setText(2131821472)

                            activity.binding.layoutNative.frameAd.visibility = View.GONE
                            activity.binding.layoutNativeSecond.frameAd.visibility = View.GONE

                            activity.autoAdvanceTimer.cancel()
                            activity.autoAdvanceTimer.start()
                        }

                    }

                }
                // Called on every kind 3 page, after all the visibility changes above.
                IntroActivity.updateNavigationLayout(activity)
            }

            else -> {
                val binding = binding as ActivityIntroNewBinding
                val activity = target as IntroNewActivity
                // Position 0 enables activity.binding.tvNext and restarts the timer only when
                // enable_rating_onboarding is 2. Any other position disables the handler's
                // binding.tvNext and always restarts the timer.
                when (position) {
                    0 -> {
                        logTrackingIntroScreen("screen_native_intro_1")
                        activity.binding.tvNext.isEnabled = true
                        binding.tvTitle.setText(2131821625)
                        binding.tvMessage.setText(2131820866)
                        if (RemoteConfig.getInstance().getLong("enable_rating_onboarding") == 2L) {
                            activity.autoAdvanceTimer.cancel()
                            activity.autoAdvanceTimer.start()
                        }

                    }
                    else -> {
                        logTrackingIntroScreen("screen_rating_onboarding")
                        binding.tvNext.isEnabled = false
                        binding.tvTitle.setText(2131821050)
                        binding.tvMessage.setText(2131821472)

                        activity.autoAdvanceTimer.cancel()
                        activity.autoAdvanceTimer.start()
                    }

                }

            }
        }
    }

    // Logs the intro screen and reports it to analytics; fails if analytics is not set up yet
    private fun logTrackingIntroScreen(screenName: String) {
        Log.e("TAG", "logTrackingIntroScreen: $screenName")
        // Uses the screen name itself as the event name and sends the shared
        // AnalyticsHelper.params with every call.
        AnalyticsHelper.firebaseAnalytics.logEvent(screenName, AnalyticsHelper.params)
    }
}
