package com.valledex.gymworkout

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The README's start command: starts the app under Robolectric from its launcher activity and
 * prints the activity in front and its visible texts (also to target/app-screen.txt).
 */
@RunWith(RobolectricTestRunner::class)
class AppHost {
    @Test
    fun start() {
        val activity = AppDriver.start()
        val screen = buildString {
            appendLine("Activity in front: ${activity.javaClass.name}")
            AppDriver.visibleTexts(activity).forEach { appendLine("  $it") }
        }
        print(screen)
        File("target/app-screen.txt").writeText(screen)
    }
}
