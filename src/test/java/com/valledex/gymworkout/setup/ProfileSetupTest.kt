/*
 * Robolectric tests of the profile setup flow, which is used both for first-time onboarding and
 * for editing from My Profile. The first test walks through gender, goal, muscle focus and
 * equipment from the home screen. It then checks the summary screen, the user saved to Room after
 * Start, and the setup flags in the preferences. The second test opens the goal step from My
 * Profile and checks that the new goal is saved and shown after returning to My Profile.
 * UserDraftHolder is cleared before each test so that each flow starts from an empty draft.
 */
package com.valledex.gymworkout.setup

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ui.dialog.UserDraftHolder
import com.valledex.gymworkout.AppDriver
import com.valledex.gymworkout.R
import com.valledex.gymworkout.data.enums.EquipmentEnum
import com.valledex.gymworkout.data.local.AppDatabase
import com.valledex.gymworkout.ui.component.gender.GenderActivity
import com.valledex.gymworkout.ui.component.goal.SelectGoalActivity
import com.valledex.gymworkout.ui.component.home.HomeActivity
import com.valledex.gymworkout.ui.component.myprofile.MyProfileActivity
import com.valledex.gymworkout.ui.component.startandplan.StartAndPlanActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProfileSetupTest {
    @Before
    fun freshDraft() = UserDraftHolder.setDraft(null)

    /**
     * Reads the saved user straight from the Room DAO. The !! fails the test when no user has been
     * stored.
     */
    private fun savedUser() = AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).localUserDao().getUser()!!

    /** Taps the goal card "Build muscle" (the second in the list). */
    private fun pickBuildMuscle() {
        // The tap goes to the row's background view, and the settle lets the selection update the
        // Next button.
        AppDriver.view<RecyclerView>(R.id.rcvGoals).getChildAt(1).findViewById<View>(R.id.iv_background).performClick()
        AppDriver.settle()
    }

    @Test
    fun onboardingFromHomeStoresThePickedProfileAndOpensHome() {
        AppDriver.startReturning()
        // Tapping this title on the home screen starts onboarding at the gender step.
        AppDriver.click(R.id.tvTitle)
        assertTrue(AppDriver.front is GenderActivity)
        // Page 0 of the gender pager is the choice that is saved as gender true.
        AppDriver.view<ViewPager2>(R.id.viewPager).currentItem = 0
        AppDriver.settle()
        AppDriver.click(R.id.tvNext)
        pickBuildMuscle()
        AppDriver.click(R.id.tvNext)
        // The muscle-focus step keeps Next disabled until a part is picked. The left chest part is
        // stored as muscle focus index 0.
        assertFalse(AppDriver.view<View>(R.id.tvNext).isEnabled)
        AppDriver.click(R.id.prgChestLeft)
        AppDriver.click(R.id.tvNext)
        // The equipment step keeps Next disabled until a row is chosen. Row 1 is saved as BASIC.
        assertFalse(AppDriver.view<View>(R.id.tvNext).isEnabled)
        AppDriver.view<RecyclerView>(R.id.recyclerView).getChildAt(1).performClick()
        AppDriver.click(R.id.tvNext)
        AppDriver.settleUntil { AppDriver.front is StartAndPlanActivity }
        assertTrue(AppDriver.visibleTexts().containsAll(listOf("Build muscle", "Basic equipment")))

        // Start saves the draft to the database and the setup flags to the preferences, then opens
        // home.
        AppDriver.click(R.id.btnStart)
        assertTrue(AppDriver.front is HomeActivity)
        val user = savedUser()
        assertEquals(true, user.gender)
        assertEquals("Build muscle", user.goal)
        assertEquals(listOf(0), user.muscleFocusMul)
        assertEquals(EquipmentEnum.BASIC, user.equipment)
        val prefs = AppDriver.prefs()
        assertTrue(prefs.getBoolean("set_up_account", false) && prefs.getBoolean("is_custom_body", false) &&
            prefs.getBoolean("is_custom_body_temp", false))
    }

    @Test
    fun editModeFromMyProfileSavesTheChangedGoalAndReturns() {
        AppDriver.startReturning()
        AppDriver.click(R.id.nav_setting)
        AppDriver.click(R.id.tvMyProfile)
        // Waits until the profile's edit copy has loaded before the goal row is tapped.
        AppDriver.settleUntil { (AppDriver.front as MyProfileActivity).viewModel.editUser.value != null }
        AppDriver.click(R.id.layoutGoal)
        assertTrue(AppDriver.front is SelectGoalActivity)
        // Next stays disabled in edit mode too, until a goal is picked.
        assertFalse(AppDriver.view<View>(R.id.tvNext).isEnabled)
        pickBuildMuscle()
        AppDriver.click(R.id.tvNext)

        // In edit mode Next returns to My Profile instead of continuing the setup flow.
        AppDriver.settleUntil { AppDriver.front is MyProfileActivity && AppDriver.view<TextView>(R.id.tvGoal).text == "Build muscle" }
        assertEquals("Build muscle", AppDriver.view<TextView>(R.id.tvGoal).text.toString())
        assertEquals("Build muscle", savedUser().goal)
    }
}
