package app.home

/** The billing callbacks of the sale popup (PremiumFragment): product details and owned purchases. */
internal typealias BillingQueryCallback = BillingListener
