/*
 * Checks that Robolectric builds the app's own MyApplication class, and that the package manager
 * resolves the app's launch intent to LauncherActivity, as the manifest's launcher entry declares.
 */
package com.valledex.gymworkout

import com.valledex.gymworkout.ui.component.launch.LauncherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Test
    fun startsFromTheManifestsLauncherThroughTheAppsApplication() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MyApplication)
        // The !! calls turn a missing launch intent or component into a failing test rather than a
        // skipped check.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(LauncherActivity::class.java.name, launch.component!!.className)
    }
}
