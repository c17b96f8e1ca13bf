// Stand-in for the privacy-sandbox ext-services version object (not served here): reports no ext services.
package app.adservices.info

object ExtServicesInfo {
    fun version(): Int = 0
}
