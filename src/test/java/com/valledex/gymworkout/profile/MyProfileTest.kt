/*
 * Robolectric tests that edit the profile's gender and age and then check both the screen and the
 * stored user. openProfile goes to MyProfileActivity through the settings tab and waits for
 * Female, the gender the profile shows at start. storedUser reads the stored profile, with
 * defaults, through a blocking coroutine call.
 */
package com.valledex.gymworkout.profile

import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.ui.dialog.UserProfileStore
import com.valledex.gymworkout.AppDriver
import com.valledex.gymworkout.R
import com.valledex.gymworkout.ui.component.myprofile.MyProfileActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MyProfileTest {
    private fun openProfile() {
        AppDriver.click(R.id.nav_setting)
        AppDriver.click(R.id.tvMyProfile)
        // Waiting for Female makes sure the profile has loaded before any edit is made.
        AppDriver.settleUntil { "Female" in AppDriver.visibleTexts() }
        assertTrue(AppDriver.front is MyProfileActivity)
    }

    private fun storedUser() = runBlocking { UserProfileStore(RuntimeEnvironment.getApplication()).getUserWithDefaults() }

    @Test
    fun genderEditedInTheSetupStepIsSavedAndShown() {
        AppDriver.startReturning()
        openProfile()
        assertTrue("Female" in AppDriver.visibleTexts())
        AppDriver.click(R.id.layoutGender)
        // The setup step's page 0 leads to Male on the profile and to gender true in the stored
        // user.
        AppDriver.view<ViewPager2>(R.id.viewPager).currentItem = 0
        AppDriver.settle()
        AppDriver.click(R.id.tvNext)
        AppDriver.settleUntil { AppDriver.front is MyProfileActivity && "Male" in AppDriver.visibleTexts() }
        assertTrue(AppDriver.front is MyProfileActivity)
        assertTrue("Male" in AppDriver.visibleTexts())
        assertTrue(storedUser().gender)
    }

    @Test
    fun ageIsSavedAndShownWhenTheProfileOpensAgain() {
        AppDriver.startReturning()
        openProfile()
        AppDriver.click(R.id.layoutAge)
        // The age picker appears in its own window, so the window roots are searched newest first
        // for the first NumberPicker that is shown.
        val picker = AppDriver.roots().reversed().firstNotNullOf { find(it) }
        picker.value = 35
        AppDriver.clickText("Save")
        AppDriver.settleUntil { AppDriver.view<TextView>(R.id.tvAge).text.toString() == "35" }
        assertTrue(AppDriver.view<TextView>(R.id.tvAge).text.toString() == "35")
        // Going back and opening the profile again shows that 35 comes from storage, not from the
        // previous screen's state.
        AppDriver.back()
        AppDriver.click(R.id.tvMyProfile)
        AppDriver.settleUntil { AppDriver.view<TextView>(R.id.tvAge).text.toString() == "35" }
        assertTrue(AppDriver.view<TextView>(R.id.tvAge).text.toString() == "35")
    }

    /**
     * Depth-first search that returns the first shown NumberPicker, skipping hidden ones.
     */
    private fun find(v: View): NumberPicker? {
        if (v is NumberPicker && v.isShown) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
        return null
    }
}
