// Stand-in for the privacy-sandbox AdServicesInfo object (not served here): reports no ad services extension.
package app.adservices.info

object AdServicesInfo {
    fun version(): Int = 0
}
