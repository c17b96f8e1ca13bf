/*
 * Robolectric tests that start the app as a returning user through AppDriver and then drive it by
 * clicks, intents and back presses. After each step they check the front activity, the visible
 * texts, the prefs and Robolectric shadows. They cover the bottom navigation and the intent extras
 * that pick a tab, the settings rows and the screens they open, the exit sheet shown on back, the
 * notification request that follows closing the wheel, and the top bar icons together with the
 * check_premium broadcast. Each step acts on AppDriver.front, which is the screen the previous
 * step left in front.
 */
package com.valledex.gymworkout.home

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valledex.gymworkout.AppDriver
import com.valledex.gymworkout.R
import com.valledex.gymworkout.ui.component.feedback.FeedbackActivity
import com.valledex.gymworkout.ui.component.gender.GenderActivity
import com.valledex.gymworkout.ui.component.generalsettings.GeneralSettingsActivity
import com.valledex.gymworkout.ui.component.home.HomeActivity
import com.valledex.gymworkout.ui.component.language.LanguageActivity
import com.valledex.gymworkout.ui.component.myprofile.MyProfileActivity
import com.valledex.gymworkout.ui.component.premium.PremiumActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J8 home shell and J19 settings tab, from the app's start as a returning user. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * Shorthand for the texts that AppDriver reports as visible on the front screen; the plan name
     * checks below use it.
     */
    private fun texts() = AppDriver.visibleTexts()

    @Test
    fun bottomNavigationOpensEachTab() {
        val home = AppDriver.startReturning()
        assertTrue(home is HomeActivity)
        val plan = home.getString(R.string.plan_full_body)
        // settleUntil runs pending work until the plan name shows, so the assertion that follows
        // does not race the loading of the home content.
        AppDriver.settleUntil { texts().contains(plan) }
        assertTrue(texts().contains(plan))
        // Each tab's own view shows once its item is picked.
        listOf(
            R.id.nav_custom to R.id.btn_add,
            R.id.nav_workout to R.id.edt_search,
            R.id.nav_progress to R.id.tv_weight,
            R.id.nav_setting to R.id.tvVersion,
            R.id.nav_training to R.id.rcv_training_workout,
        ).forEach { (item, content) ->
            AppDriver.click(item)
            // The returned view is not used; finding the tab's content view after the click is the
            // check for that tab.
            AppDriver.view<View>(content)
        }
        // After all five tab switches, ending on nav_training, the plan name from the start is
        // again among the visible texts.
        assertTrue(texts().contains(plan))
    }

    @Test
    fun routingExtrasSelectTheirTab() {
        // Starting first gives AppDriver.front, which serves as the context of the home intent
        // built next.
        AppDriver.startReturning()
        // A base intent. Each open below copies it with Intent(home), so the extras of one case
        // never carry into the next.
        val home = Intent(AppDriver.front, HomeActivity::class.java)
        // As the finish screen and the premium screen start home.
        AppDriver.open(Intent(home).putExtra("page_home", 3))
        AppDriver.view<View>(R.id.tv_weight)
        // With go_home_after set to -1, the go_*_after_buy flag chooses the tab: settings here
        // (tvVersion), then the exercise list (edt_search) in the next case.
        AppDriver.open(Intent(home).putExtra("go_settings_after_buy", true).putExtra("go_home_after", -1))
        AppDriver.view<View>(R.id.tvVersion)
        AppDriver.open(Intent(home).putExtra("go_exercise_after_buy", true).putExtra("go_home_after", -1))
        AppDriver.view<View>(R.id.edt_search)
        // go_home_after 1 on its own selects the custom tab, which is recognised by btn_add.
        AppDriver.open(Intent(home).putExtra("go_home_after", 1))
        AppDriver.view<View>(R.id.btn_add)
    }

    @Test
    fun settingsRowsOpenTheirScreens() {
        val home = AppDriver.startReturning()
        AppDriver.click(R.id.nav_setting)
        // The expected text comes from the package manager, so the assertion holds for whatever
        // versionName the build has.
        val version = home.packageManager.getPackageInfo(home.packageName, 0).versionName
        assertEquals(version, AppDriver.view<TextView>(R.id.tvVersion).text.toString())
        // Each row must open exactly its screen class, and back must return to HomeActivity before
        // the next row is clicked.
        listOf(
            R.id.tvMyProfile to MyProfileActivity::class.java,
            R.id.tvGeneralSettings to GeneralSettingsActivity::class.java,
            R.id.tvLanguage to LanguageActivity::class.java,
            R.id.tvFeedback to FeedbackActivity::class.java,
        ).forEach { (row, screen) ->
            assertEquals(screen, AppDriver.click(row).javaClass)
            assertTrue(AppDriver.back() is HomeActivity)
        }
        // Privacy policy and more apps open web pages.
        AppDriver.click(R.id.tv_privacy)
        AppDriver.click(R.id.tvMoreApps)
        // AppDriver.external holds the intents sent out of the app, in order. Each must be
        // ACTION_VIEW, and their data strings must match the two clicks, privacy first and more
        // apps second.
        assertEquals(
            listOf("https://company.example/privacy", "https://play.google.com/store/apps/dev?id=DEVELOPER_ID"),
            AppDriver.external.map { assertEquals(Intent.ACTION_VIEW, it.action); it.dataString },
        )
        // Rate us opens a dialog rather than an activity, so its title is looked up and the latest
        // dialog is dismissed before the banner is clicked.
        AppDriver.click(R.id.tvRateUs)
        AppDriver.view<View>(R.id.tv_rate_title)
        ShadowDialog.getLatestDialog().dismiss()
        assertTrue(AppDriver.click(R.id.banner) is PremiumActivity)
        // The premium screen opened from the settings banner carries go_settings_after_buy, the
        // same extra that routingExtrasSelectTheirTab shows sending home to the settings tab.
        assertTrue(AppDriver.front.intent.getBooleanExtra("go_settings_after_buy", false))
    }

    @Test
    fun backShowsTheExitSheetAndQuitCloses() {
        val home = AppDriver.startReturning()
        // On home, back does not leave at once; it shows the exit sheet, and only a tap on tv_exit
        // finishes the activity.
        AppDriver.back()
        AppDriver.view<View>(R.id.tv_exit_title)
        AppDriver.view<View>(R.id.tv_exit).performClick()
        assertTrue(home.isFinishing)
    }

    @Test
    fun closingTheWheelAsksForNotificationsAndAGrantMakesTheChannel() {
        val home = AppDriver.startReturning()
        val nm = home.getSystemService(NotificationManager::class.java)
        // Closing the wheel triggers the POST_NOTIFICATIONS request; the system's answer is then
        // played by hand.
        AppDriver.click(R.id.iv_close_reward)
        val request = shadowOf(home).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // The channel must not exist before the grant, which ties its creation to the granted
        // result rather than to startup.
        assertNull(nm.getNotificationChannel("gym_workout_channel"))
        // The permission is granted in the shadow application, and then the callback receives the
        // recorded request code with PERMISSION_GRANTED, as the system would deliver it. settle
        // runs any work posted from that callback.
        shadowOf(home.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        AppDriver.settle()
        assertNotNull(nm.getNotificationChannel("gym_workout_channel"))
    }

    @Test
    fun topBarOpensPremiumProfileAndSetupAndCheckPremiumHidesTheIcon() {
        AppDriver.startReturning()
        // The premium icon opens PremiumActivity with start_premium set to
        // start_premium_screen_home.
        val premium = AppDriver.click(R.id.iv_premium)
        assertTrue(premium is PremiumActivity)
        assertEquals("start_premium_screen_home", premium.intent.getStringExtra("start_premium"))
        AppDriver.back()
        assertTrue(AppDriver.click(R.id.iv_avatar) is MyProfileActivity)
        AppDriver.back()
        assertTrue(AppDriver.click(R.id.tvTitle) is GenderActivity)
        AppDriver.back()
        // A purchase elsewhere stores the flag and broadcasts check_premium.
        AppDriver.prefs().edit().putBoolean("prefs_premium_key", true).commit()
        // commit writes the flag synchronously, so the receiver already reads true.
        // LocalBroadcastManager delivers through the main looper, which is why settle runs before
        // the visibility check.
        LocalBroadcastManager.getInstance(AppDriver.front).sendBroadcast(Intent("check_premium"))
        AppDriver.settle()
        assertEquals(View.GONE, AppDriver.front.findViewById<View>(R.id.iv_premium).visibility)
    }
}
