/*
 * Walks the first-run path from a cold start through AppDriver and checks both the screens reached
 * and the shared preferences each step writes. The helpers checkedLanguages, title, str and
 * toPaywall are shared by the tests; toPaywall clicks through however many intro pages there are,
 * so it serves both the three-page intro and the four-page one that a remote flag adds. Other
 * cases cover a second start, a premium user skipping the paywall, a stored language and Back on
 * the paywall leaving the app.
 */
package com.valledex.gymworkout.firstrun

import android.content.Context
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valledex.gymworkout.AppDriver
import com.valledex.gymworkout.R
import com.valledex.gymworkout.ui.component.home.HomeActivity
import com.valledex.gymworkout.ui.component.intro.IntroActivity
import com.valledex.gymworkout.ui.component.language.LanguageFirstOpenActivity
import com.valledex.gymworkout.ui.component.launch.LauncherActivity
import com.valledex.gymworkout.ui.component.premium.PremiumFirstBeforeHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs J1–J4: launcher → language pick → intro → first-run paywall → home. */
@RunWith(RobolectricTestRunner::class)
class FirstRunTest {

    /**
     * A getter, so the preferences are fetched on each use rather than once when the test object
     * is built.
     */
    private val prefs get() = AppDriver.prefs()

    /** The language rows on screen: label → radio button checked. */
    private fun checkedLanguages(): Map<String, Boolean> {
        val list = AppDriver.view<RecyclerView>(R.id.rvLanguage)
        // Only rows laid out as children are seen, and associate keeps the last row for a repeated
        // label; each label maps to whether its radio button is checked.
        return (0 until list.childCount).map { list.getChildAt(it) as ViewGroup }.associate {
            it.findViewById<TextView>(R.id.label).text.toString() to it.findViewById<RadioButton>(R.id.radioButton).isChecked
        }
    }

    private fun title() = AppDriver.view<TextView>(R.id.tvTitle).text.toString()

    /**
     * Resolves strings through the front activity, so they follow the language that activity was
     * created with.
     */
    private fun str(id: Int) = AppDriver.front.getString(id)

    /** From the language pick through the intro pages to the first-run paywall. */
    private fun toPaywall() {
        AppDriver.click(R.id.btnNext)
        // Loops until the intro is gone instead of a fixed count, since the page count depends on
        // remote flags.
        while (AppDriver.front is IntroActivity) AppDriver.click(R.id.nextButton)
    }

    @Test
    fun launcherResetsItsFlagsWaitsTheSplashDelayAndRoutesAFirstRunToTheLanguagePick() {
        // Taken before the start so the elapsed uptime includes the splash wait.
        val before = SystemClock.uptimeMillis()
        val front = AppDriver.start()

        assertTrue(front is LanguageFirstOpenActivity)
        // The route waits out the remote splash delay (time_delay_splash = 3 s in the defaults).
        assertTrue(SystemClock.uptimeMillis() - before >= 3000)
        // The launcher resets these flags in a separate Ads_Open preferences file: the click
        // counter to 0 and do_not_show_open to true.
        val adsOpen = front.getSharedPreferences("Ads_Open", Context.MODE_PRIVATE)
        assertEquals(0, adsOpen.getInt("number_click_ads_to_limit", -1))
        assertTrue(adsOpen.getBoolean("do_not_show_open", false))
        // A first run is marked as used and stamped with its first-use time, while set_intro stays
        // false until the intro ends.
        assertFalse(prefs.getBoolean("first_use_app", true))
        assertTrue(prefs.getLong("time_first_use_app", 0L) > 0L)
        assertTrue(prefs.getBoolean("show_rate_us_finish", false))
        assertFalse(prefs.getBoolean("set_intro", false))
    }

    @Test
    fun languagePickSelectsOneStoresAndAppliesItAndOpensTheIntro() {
        AppDriver.start()
        // English is picked by default (remote is_select_default_english_language).
        assertEquals(listOf("English"), checkedLanguages().filterValues { it }.keys.toList())

        AppDriver.clickText("Español")
        // Picking another language unchecks English, so exactly one row stays checked.
        assertEquals(listOf("Español"), checkedLanguages().filterValues { it }.keys.toList())
        val front = AppDriver.click(R.id.btnNext)

        assertTrue(front is IntroActivity)
        assertEquals("es", prefs.getString("language_code", null))
        assertTrue(prefs.getBoolean("set_language", false))
        // The stored code is also applied to the next activity's configuration, not only saved.
        assertEquals("es", front.resources.configuration.locales[0].language)
    }

    @Test
    fun introPagesThroughWithDotsAndNextThenSetsTheIntroAndOpensThePaywall() {
        AppDriver.start()
        AppDriver.click(R.id.btnNext)

        // Three dots for the three intro pages when no remote flag adds the rating page.
        assertEquals(3, AppDriver.view<ViewGroup>(R.id.dotsIndicator).childCount)
        assertEquals(str(R.string.intro_title_1), title())
        AppDriver.click(R.id.nextButton)
        assertEquals(str(R.string.intro_title_2), title())
        AppDriver.click(R.id.nextButton)
        assertEquals(str(R.string.intro_title_3), title())
        // Still false on the last page; the flag is only written by the click that leaves the
        // intro.
        assertFalse(prefs.getBoolean("set_intro", false))
        val front = AppDriver.click(R.id.nextButton)

        assertTrue(front is PremiumFirstBeforeHomeActivity)
        assertTrue(prefs.getBoolean("set_intro", false))
        // The paywall is told that it was reached from the launcher's flow through this extra.
        assertTrue(front.intent.getBooleanExtra("start_by_launcher", false))
    }

    @Test
    fun firstRunPaywallShowsThePlansAndClosingGoesHomeWithTheAccountSetUp() {
        AppDriver.start()
        toPaywall()
        assertTrue(AppDriver.visibleTexts().containsAll(listOf("Weekly", "Yearly", "Lifetime")))

        AppDriver.click(R.id.tv_yearly)
        // Selecting Yearly deselects Weekly, so only one plan is selected at a time.
        assertTrue(AppDriver.view<View>(R.id.tv_yearly).isSelected)
        assertFalse(AppDriver.view<View>(R.id.tv_weekly).isSelected)
        val front = AppDriver.click(R.id.iv_close)

        assertTrue(front is HomeActivity)
        assertTrue(prefs.getBoolean("set_up_account", false))
        // Home clears the task: it is the only activity left, so Quit on its exit sheet ends the app.
        assertEquals(listOf(front), AppDriver.running)
        AppDriver.back()
        AppDriver.view<View>(R.id.tv_exit).performClick()
        AppDriver.settle()
        assertEquals(emptyList<Any>(), AppDriver.running)
    }

    @Test
    fun theIntroFinishesWhenThePaywallOpensSoBackOnThePaywallLeavesTheApp() {
        AppDriver.start()
        toPaywall()
        // Only the paywall is running, which shows the intro finished itself when it opened it.
        assertEquals(listOf(PremiumFirstBeforeHomeActivity::class.java), AppDriver.running.map { it.javaClass })

        AppDriver.back()

        assertEquals(emptyList<Any>(), AppDriver.running)
        // Leaving from the paywall does not mark the account as set up, unlike closing it at
        // iv_close.
        assertFalse(prefs.getBoolean("set_up_account", false))
    }

    @Test
    fun aSecondStartAfterTheFirstRunGoesStraightHome() {
        AppDriver.start()
        // completeFirstRun finishes the first-run flow, so the second start exercises the
        // returning route.
        AppDriver.completeFirstRun()

        val front = AppDriver.start()

        assertTrue(front is HomeActivity)
    }

    @Test
    fun aPremiumUserGoesFromTheIntroStraightHome() {
        prefs.edit().putBoolean("prefs_premium_key", true).commit()
        AppDriver.start()

        toPaywall()

        // With the premium flag set before start, the click that ends the intro opens home, and
        // the intro is still marked as set.
        assertTrue(AppDriver.front is HomeActivity)
        assertTrue(prefs.getBoolean("set_intro", false))
    }

    @Test
    fun aStoredLanguageIsPickedOnTheListAndKeptByNext() {
        prefs.edit().putString("language_code", "fr").commit()
        AppDriver.start()
        // The stored code decides the checked row on the list, overriding the English default.
        assertEquals(true, checkedLanguages()["Français"])

        val front = AppDriver.click(R.id.btnNext)

        assertEquals("fr", prefs.getString("language_code", null))
        assertEquals("fr", front.resources.configuration.locales[0].language)
    }

    @Test
    fun remoteFlagsTurnOffTheDefaultPickAndAddTheRatingPageToTheIntro() {
        // The map overrides the two remote values for this start.
        AppDriver.start(mapOf("is_select_default_english_language" to "false", "enable_rating_onboarding" to "1"))
        assertEquals(emptyList<String>(), checkedLanguages().filterValues { it }.keys.toList())
        AppDriver.click(R.id.btnNext)
        // With no row checked, Next still stores "en".
        assertEquals("en", prefs.getString("language_code", null))

        // The rating page adds a fourth page and dot.
        assertEquals(4, AppDriver.view<ViewGroup>(R.id.dotsIndicator).childCount)
        // Three clicks from the first page reach the fourth page, which is the rating page.
        repeat(3) { AppDriver.click(R.id.nextButton) }
        // The rating page ends the intro with its own continue button, enabled after the wait.
        assertFalse(AppDriver.front.findViewById<View>(R.id.nextButton).isShown)
        assertTrue(AppDriver.view<View>(R.id.tvNextNew).isEnabled)
        val front = AppDriver.click(R.id.tvNextNew)

        assertTrue(front is PremiumFirstBeforeHomeActivity)
    }
}
