/*
 * Runs an in-process GreenMail SMTP server for each test and points the app's stored SMTP host and
 * port at it, so feedback the app sends can be read back as real mail. The feedback screen test
 * picks reasons, types text and attaches a picked photo, then checks the mail's subject, body
 * lines and attachment bytes. Another test checks when Send becomes enabled, and the last routes
 * the rate dialog by star count, to the store page or to a feedback dialog that also mails. Sends
 * finish after the screen closes, so the tests wait on the log or the inbox with a timeout.
 */
package com.valledex.gymworkout.feedback

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.feedback.SendFeedbackEmail
import com.icegreen.greenmail.configuration.GreenMailConfiguration
import com.icegreen.greenmail.util.GreenMail
import com.icegreen.greenmail.util.ServerSetup
import com.valledex.gymworkout.AppDriver
import com.valledex.gymworkout.R
import com.valledex.gymworkout.ui.customview.CustomRatingBar
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.ByteArrayInputStream
import java.time.Duration
import java.util.Base64
import javax.mail.internet.MimeMultipart

/** J23: the feedback screen and the rate dialog mail their feedback to the SMTP server that the settings name. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    /**
     * Port 0 lets the system pick a free port, and disabled authentication accepts mail without
     * credentials.
     */
    private val smtp = GreenMail(ServerSetup(0, "localhost", ServerSetup.PROTOCOL_SMTP))
        .withConfiguration(GreenMailConfiguration.aConfig().withDisabledAuthentication())

    @Before
    fun startServer() {
        smtp.start()
        // The port is read after start, since only then is the real bound port known; commit
        // writes both keys before the app reads them.
        AppDriver.prefs().edit().putString(SendFeedbackEmail.KEY_SMTP_HOST, "localhost")
            .putString(SendFeedbackEmail.KEY_SMTP_PORT, smtp.smtp.port.toString()).commit()
    }

    /**
     * Stopped after every test so each test's server starts with an empty inbox and frees its
     * port.
     */
    @After
    fun stopServer() = smtp.stop()

    private fun openSettings() {
        AppDriver.startReturning()
        AppDriver.click(R.id.nav_setting)
    }

    @Test
    fun feedbackScreenMailsReasonsTextAndPhoto() {
        openSettings()
        // The feedback screen is kept because the picker's answer must be delivered to it and its
        // strings build the expected subject.
        val screen = AppDriver.click(R.id.tvFeedback)
        AppDriver.click(R.id.section1)
        AppDriver.click(R.id.section2)
        // Two reasons plus Others; the body below must hold both reasons and the typed text, and
        // must not hold the reason left unpicked.
        AppDriver.click(R.id.tv_others)
        AppDriver.view<EditText>(R.id.edt_feedback).setText("Add a rest timer")
        // The add-photo row opens the system picker, which answers with a small image.
        val png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==")
        val photo = Uri.parse("content://media/external/images/media/7")
        // Makes the content resolver return these bytes for the photo URI, so the app can read the
        // attachment it is handed.
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStreamSupplier(photo) { ByteArrayInputStream(png) }
        // The first row of the photo list is the add-photo row that launches the picker.
        AppDriver.view<RecyclerView>(R.id.rcv_feedback).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppDriver.settle()
        assertEquals(Intent.ACTION_GET_CONTENT, AppDriver.external.last().action)
        shadowOf(screen).receiveResult(AppDriver.external.last(), Activity.RESULT_OK, Intent().setData(photo))
        AppDriver.settle()

        AppDriver.click(R.id.tv_send)

        // The screen closes at once; the send still completes and reports its success.
        AppDriver.settleUntil(Duration.ofSeconds(15)) { ShadowLog.getLogsForTag("TAG").any { "✅" in it.msg } }
        // Checked again after the wait, so the test fails if the wait ended without the success
        // log.
        assertTrue(ShadowLog.getLogsForTag("TAG").any { "✅" in it.msg })
        val mail = smtp.receivedMessages.single()
        // The subject joins the app name with a fixed version label.
        assertEquals("Feedback - ${screen.getString(R.string.app_name)} - Version 46", mail.subject)
        val parts = mail.content as MimeMultipart
        val body = parts.getBodyPart(0).content as String
        for (part in listOf("Not enough exercise variety", "Exercise instructions are unclear", "Other: Add a rest timer")) {
            assertTrue(body, body.contains(part))
        }
        assertFalse(body, body.contains("Too many ads interruptions"))
        // Two parts: the text body first, then the attached photo, whose bytes must equal what the
        // resolver served.
        assertEquals(2, parts.count)
        assertArrayEquals(png, parts.getBodyPart(1).inputStream.readBytes())
    }

    @Test
    fun sendStaysDisabledUntilSomethingIsPicked() {
        openSettings()
        AppDriver.click(R.id.tvFeedback)
        val send = AppDriver.view<TextView>(R.id.tv_send)
        assertFalse(send.isEnabled)
        AppDriver.click(R.id.section3)
        assertTrue(send.isEnabled)
        // A second click on the same section deselects it, which disables Send again.
        AppDriver.click(R.id.section3)
        assertFalse(send.isEnabled)
        // "Others" needs its text.
        AppDriver.click(R.id.tv_others)
        // Others alone with an empty text box does not count as something picked.
        assertFalse(send.isEnabled)
        AppDriver.view<EditText>(R.id.edt_feedback).setText("More stretching")
        assertTrue(send.isEnabled)
    }

    private fun rate(stars: Int) {
        AppDriver.click(R.id.tvRateUs)
        // The rating bar's children are the stars in order, so star n is child n - 1.
        AppDriver.view<CustomRatingBar>(R.id.rating_bar).getChildAt(stars - 1).performClick()
        AppDriver.click(R.id.tv_later)
    }

    @Test
    fun rateDialogRoutesByStars() {
        // The device is online (the store page opens only then).
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Gives the active network the internet capability, which the app checks before opening
        // the store page.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        openSettings()
        // 4 stars: the store page.
        rate(4)
        // Exactly one external intent so far: a VIEW intent on the store's app details page.
        val store = AppDriver.external.single()
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(store.dataString!!.contains("store/apps/details"))

        // 3 stars: the feedback dialog; "Others" shows its text box, and Send mails the feedback.
        rate(3)
        // The size stays 1, so 3 stars opens no store page and shows the in-app feedback dialog
        // instead.
        assertEquals(1, AppDriver.external.size)
        // The dialog lives in its own window, so every root is searched; its text box must stay
        // hidden until Others is picked.
        assertFalse(AppDriver.roots().any { it.findViewById<View>(R.id.edtFeedback)?.isShown == true })
        AppDriver.click(R.id.tvVariety)
        AppDriver.click(R.id.tvOthers)
        AppDriver.view<EditText>(R.id.edtFeedback).setText("Longer plans")
        AppDriver.click(R.id.tvSend)

        // Waits on the server's inbox instead of the log, up to 15 seconds.
        AppDriver.settleUntil(Duration.ofSeconds(15)) { smtp.receivedMessages.isNotEmpty() }
        assertEquals(1, smtp.receivedMessages.size)
        val body = (smtp.receivedMessages.single().content as MimeMultipart).getBodyPart(0).content as String
        assertTrue(body, body.contains("Not enough exercise variety") && body.contains("Other: Longer plans"))
    }
}
