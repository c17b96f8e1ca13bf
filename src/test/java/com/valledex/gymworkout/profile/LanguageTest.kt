/*
 * A Robolectric test that picks Español in the language list and confirms it with the Done menu
 * item. It then checks that the code and flag are stored and that the app shows Spanish, both
 * right away and after a new start with the system set to English. checked lists the labels of the
 * rows whose radio button is on, so a single choice gives one label.
 */
package com.valledex.gymworkout.profile

import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valledex.gymworkout.AppDriver
import com.valledex.gymworkout.R
import com.valledex.gymworkout.ui.component.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LanguageTest {
    /**
     * Only the rows the RecyclerView holds as children are read, so the check covers just the
     * laid-out rows.
     */
    private fun checked(): List<String> {
        val rv = AppDriver.view<RecyclerView>(R.id.rvLanguage)
        return (0 until rv.childCount).map { rv.getChildAt(it) as ViewGroup }
            .filter { it.findViewById<RadioButton>(R.id.radioButton).isChecked }
            .map { it.findViewById<TextView>(R.id.label).text.toString() }
    }

    @Test
    fun pickedLanguageIsStoredAndTheAppShowsIt() {
        AppDriver.startReturning()
        AppDriver.click(R.id.nav_setting)
        AppDriver.click(R.id.tvLanguage)
        assertEquals(listOf("English"), checked())
        AppDriver.clickText("Español")
        assertEquals(listOf("Español"), checked())
        shadowOf(AppDriver.front).clickMenuItem(R.id.menuDone)
        // settle returns the front activity once pending work has run; after Done that is
        // HomeActivity again.
        val home = AppDriver.settle()
        assertTrue(home is HomeActivity)
        assertEquals("es", AppDriver.prefs().getString("language_code", null))
        assertTrue(AppDriver.prefs().getBoolean("set_language", false))
        // Ajustes is visible only if the app's resources now resolve in Spanish.
        assertTrue(AppDriver.visibleTexts().toString(), "Ajustes" in AppDriver.visibleTexts())
        // The next start, in a new process with the system in English, shows the stored language.
        RuntimeEnvironment.setQualifiers("en")
        AppDriver.startReturning()
        AppDriver.click(R.id.nav_setting)
        // The settings tab shows Mi perfil although the qualifiers are en.
        assertTrue(AppDriver.visibleTexts().toString(), "Mi perfil" in AppDriver.visibleTexts())
    }
}
