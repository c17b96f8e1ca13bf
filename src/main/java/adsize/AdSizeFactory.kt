package adsize

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** Network checks before opening an online page. */
object AdSizeFactory {
    /** True when an active network has internet capability. */
    @JvmStatic
    fun isConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = manager.activeNetwork ?: return false
        val capabilities = manager.getNetworkCapabilities(network) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
