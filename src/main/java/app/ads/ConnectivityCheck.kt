/*
 * Tells whether the device can reach a web server, using a short blocking HEAD request.
 */
package app.ads

import java.net.HttpURLConnection
import java.net.URL

object ConnectivityCheck {
    fun isConnected(): Boolean {
        return try {
            val url = URL("https://www.google.com")
            val connection = url.openConnection() as HttpURLConnection
            connection.connectTimeout = 2000
            connection.readTimeout = 2000
            connection.requestMethod = "HEAD"
            connection.connect()
            // True only for status 200; a timeout, no network, or a call on Android's main thread
            // throws and yields false.
            connection.responseCode == 200
        } catch (e: Exception) {
            false
        }
    }
}
