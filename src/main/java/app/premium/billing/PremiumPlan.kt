package app.premium.billing

import app.ads.ConsentHolder

/**
 * The paywall's plans. Each plan is a base plan of the premium subscription; flagship devices
 * (remote premium_device_config) use the flagship set of base plan ids.
 */
enum class PremiumPlan(private val standardId: String, private val flagshipId: String) {
    WEEKLY("gym-workout-weekly-cost", "gym-weekly-flagship"),
    MONTHLY("gym-workout-monthly-cost", "gym-monthly-flagship"),
    YEARLY("gym-workout-yearly-cost", "gym-yearly-flagship"),
    LIFETIME("gym-workout-lifetime-cost", "gym-lifetime-flagship");

    /** The base plan id that billing's offers carry for this plan on this device. */
    fun productId(): String = if (ConsentHolder.instance.isDeviceConfig) flagshipId else standardId

    /** The id a plan selection stores (the same base plan id). */
    fun value(): String = productId()
}
