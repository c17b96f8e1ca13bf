/*
 * Robolectric tests of the premium paths: the in-app paywall, the settings banner, the lucky wheel
 * on home and its sale, a sale fragment added directly, the first-run paywall, and the gate before
 * saving a custom workout. Billing goes through StoreBilling, and a test may set its clientFactory
 * to build a TestStore. TestStore answers product queries with one subscription that has four
 * offers, records each launched base plan, and, when it pays, keeps an owned purchase and reports
 * it to the purchases listener. Its answers are posted to the main looper, so tests settle or idle
 * before they assert, and clearStore resets the factory and both shared lists after every test.
 */
package com.valledex.gymworkout.premium

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import app.ads.AnalyticsHelper
import app.billing.AbsentStoreBillingClient
import app.billing.SaleCase1Fragment
import app.billing.StoreBilling
import app.home.PremiumFragment
import app.ui.dialog.ExerciseCatalog
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsResult
import com.android.billingclient.api.QueryPurchasesParams
import com.valledex.gymworkout.AppDriver
import com.valledex.gymworkout.R
import com.valledex.gymworkout.data.model.TrainingExercise
import com.valledex.gymworkout.ui.component.home.HomeActivity
import com.valledex.gymworkout.ui.component.launch.LauncherActivity
import com.valledex.gymworkout.ui.component.premium.PremiumFirstBeforeHomeActivity
import com.valledex.gymworkout.ui.component.premium.PremiumActivity
import com.valledex.gymworkout.ui.component.savecustomtraining.SaveCustomTrainingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PremiumJobsTest {
    @After
    fun clearStore() {
        // launched and owned live in TestStore's companion, so they outlive each test and must be
        // emptied here. A null factory means the next test starts without TestStore.
        StoreBilling.clientFactory = null
        TestStore.launched.clear()
        TestStore.owned.clear()
    }

    /**
     * The premium flag that a completed purchase stores; it reads false when the key is missing.
     */
    private fun premium() = AppDriver.prefs().getBoolean("prefs_premium_key", false)

    @Test
    fun inAppPaywallWithoutAStoreShowsThePlansAndABuyEndsUnpaid() {
        AppDriver.startReturning()
        val paywall = AppDriver.click(R.id.iv_premium) as PremiumActivity
        assertTrue(AppDriver.visibleTexts().containsAll(listOf("Weekly", "Yearly", "Lifetime", "Upgrade to Premium")))
        // The absent store sells nothing, so no price shows.
        assertEquals("", paywall.viewBinding.tvTrialLabel.text.toString())
        // With no TestStore, tapping yearly and then continue leaves the paywall in front and the
        // flag false, and back returns home.
        AppDriver.click(R.id.tv_yearly)
        AppDriver.click(R.id.tv_continue)
        assertTrue(paywall.viewBinding.tvYearly.isSelected)
        assertEquals(paywall, AppDriver.front)
        assertFalse(premium())
        assertTrue(AppDriver.back() is HomeActivity)
    }

    @Test
    fun aStoreThatSellsNothingShowsPricesAndItsPurchaseEndsUnpaid() {
        // pays = false: the store lists products with prices, but a launched purchase ends through
        // the parent client, and nothing is owned.
        StoreBilling.clientFactory = { _, listener -> TestStore(listener, pays = false) }
        AppDriver.startReturning()
        val paywall = AppDriver.click(R.id.iv_premium) as PremiumActivity
        // The trial label shows the yearly offer's formattedPrice with a /year suffix, and yearly
        // is selected without any click.
        assertEquals("$49.99/year", paywall.viewBinding.tvTrialLabel.text.toString())
        assertTrue(paywall.viewBinding.tvYearly.isSelected)
        // The tap launches billing. TestStore records the plan by stripping -token from the offer
        // token, which gives gym-workout-yearly-cost.
        AppDriver.click(R.id.tv_trial_label)
        assertEquals(listOf("gym-workout-yearly-cost"), TestStore.launched)
        assertEquals(paywall, AppDriver.front)
        assertFalse(premium())
    }

    @Test
    fun aPaidPurchaseFromTheSettingsBannerSetsTheFlagAndOpensHomeOnSettings() {
        // pays = true: the launched plan becomes an owned purchase, reported as OK to the
        // purchases listener and acknowledged with OK.
        StoreBilling.clientFactory = { _, listener -> TestStore(listener, pays = true) }
        AppDriver.startReturning()
        AppDriver.click(R.id.nav_setting)
        // The banner starts the paywall with go_settings_after_buy, so after the purchase home
        // comes back with nav_setting selected.
        AppDriver.click(R.id.banner)
        AppDriver.click(R.id.tv_weekly)
        AppDriver.click(R.id.tv_trial_label)
        assertEquals(listOf("gym-workout-weekly-cost"), TestStore.launched)
        assertTrue(premium())
        // The buy_premium_by_banner_settings event must be among the logged analytics events, so
        // the purchase counts as coming from the settings banner.
        assertTrue(AnalyticsHelper.firebaseAnalytics.loggedEvents.any { it.name == "buy_premium_by_banner_settings" })
        val home = AppDriver.front as HomeActivity
        assertEquals(R.id.nav_setting, home.binding.bottomNavigation.selectedItemId)
        // Once the user is premium, home hides both the premium icon and the wheel group.
        assertEquals(View.GONE, home.binding.ivPremium.visibility)
        assertEquals(View.GONE, home.binding.grWheel.visibility)
    }

    @Test
    fun theLuckyWheelShowsOnTheFirstAndThirdDayToNonPremiumUsersTwiceAtMost() {
        // One day in milliseconds: 86,400,000.
        val day = 24 * 60 * 60 * 1000L
        // Clears the prefs, marks the app as already used, and backdates the first use by the
        // given days plus one second. It then sets the wheel count and the premium flag, starts
        // home, and reports whether grWheel is visible. For two days ago the stored time is now
        // minus 172,801,000 ms.
        fun wheelShows(firstUseDaysAgo: Int, count: Int, premium: Boolean = false): Boolean {
            AppDriver.prefs().edit().clear().putBoolean("first_use_app", false)
                .putLong("time_first_use_app", System.currentTimeMillis() - firstUseDaysAgo * day - 1000)
                .putInt("count_show_wheel_home", count).putBoolean("prefs_premium_key", premium).commit()
            val home = AppDriver.startReturning() as HomeActivity
            return home.binding.grWheel.visibility == View.VISIBLE
        }
        // Day 0 with count 0 shows the wheel and raises the count to 1. Day 2 with count 1 shows
        // it again and raises the count to 2.
        assertTrue(wheelShows(0, 0))
        assertEquals(1, AppDriver.prefs().getInt("count_show_wheel_home", 0))
        assertTrue(wheelShows(2, 1))
        assertEquals(2, AppDriver.prefs().getInt("count_show_wheel_home", 0))
        // The wheel stays hidden once the count is 2, on day 1, and on day 0 for a premium user.
        assertFalse(wheelShows(2, 2))
        assertFalse(wheelShows(1, 0))
        assertFalse(wheelShows(0, 0, premium = true))
    }

    @Test
    fun theSpunWheelOpensTheSaleWhoseSubscribeGoesToBillingAndWhichCloses() {
        StoreBilling.clientFactory = { _, listener -> TestStore(listener, pays = false) }
        val home = AppDriver.startReturning() as HomeActivity
        // tv_spin places a PremiumFragment in fragment_container, where it is then found by id.
        AppDriver.click(R.id.tv_spin)
        val sale = home.supportFragmentManager.findFragmentById(R.id.fragment_container) as PremiumFragment
        val binding = sale.binding!!
        assertTrue(AppDriver.visibleTexts().containsAll(listOf("min", "sec")))
        binding.tvSubscribe.performClick()
        AppDriver.settle()
        // The sale launches the monthly base plan. Both monthly offers carry the same token, so
        // either one is recorded as gym-workout-monthly-cost.
        assertEquals(listOf("gym-workout-monthly-cost"), TestStore.launched)
        assertFalse(premium())
        // Closing the sale removes the fragment, which leaves the container empty.
        binding.ivCloseReward.performClick()
        AppDriver.settle()
        assertEquals(null, home.supportFragmentManager.findFragmentById(R.id.fragment_container))
    }

    @Test
    fun aPaidPurchaseOnTheFirstRunPaywallSetsTheFlagAndStartsTheAppAgain() {
        StoreBilling.clientFactory = { _, listener -> TestStore(listener, pays = true) }
        // The first-run paywall is built directly with start_from_intro rather than through
        // AppDriver, so the test idles the main looper itself after setup and again after the tap.
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, PremiumFirstBeforeHomeActivity::class.java).putExtra("start_from_intro", true)
        val paywall = Robolectric.buildActivity(PremiumFirstBeforeHomeActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        paywall.findViewById<View>(R.id.tv_trial_label).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("gym-workout-yearly-cost"), TestStore.launched)
        assertTrue(premium())
        // After a paid purchase the paywall starts LauncherActivity rather than home, so the app
        // begins again from its launch screen.
        assertEquals(LauncherActivity::class.java.name, shadowOf(paywall).nextStartedActivity.component!!.className)
    }

    @Test
    fun theRemoteSaleCaseOpensItsPopupWhoseSubscribeGoesToBillingAndWhichCloses() {
        StoreBilling.clientFactory = { _, listener -> TestStore(listener, pays = false) }
        val home = AppDriver.startReturning() as HomeActivity
        // The fragment is committed into fragment_container with a back stack entry; after settle
        // it is found there by id.
        home.supportFragmentManager.beginTransaction().add(R.id.fragment_container, SaleCase1Fragment())
            .addToBackStack(null).commit()
        AppDriver.settle()
        val sale = home.supportFragmentManager.findFragmentById(R.id.fragment_container) as SaleCase1Fragment
        sale.binding!!.tvSubscribe.performClick()
        AppDriver.settle()
        // Like the wheel's sale, this popup launches the monthly plan, and with pays = false the
        // flag stays false.
        assertEquals(listOf("gym-workout-monthly-cost"), TestStore.launched)
        assertFalse(premium())
        sale.binding!!.ivCloseReward.performClick()
        AppDriver.settle()
        assertEquals(null, home.supportFragmentManager.findFragmentById(R.id.fragment_container))
    }

    @Test
    fun theRewardedGateOfSavingACustomWorkoutGoesOnAfterTheAdCloses() {
        val app = RuntimeEnvironment.getApplication()
        // The pref is written before the activity is built, so the screen sees it from setup
        // onward.
        AppDriver.prefs().edit().putBoolean("is_show_rate_at_custom", true).commit()
        // The catalog's first training goes in as the training_exercise extra and must come back,
        // matched by title, in the result intent.
        val training = ExerciseCatalog.buildTrainingExercises(app)[0]
        val intent = Intent(app, SaveCustomTrainingActivity::class.java).putExtra("training_exercise", training)
        val activity = Robolectric.buildActivity(SaveCustomTrainingActivity::class.java, intent).setup().get()
        // The tap on tvError starts the gate. The last showing dialog is taken, and its tv_cancel
        // lets the save go on, so the activity finishes with RESULT_OK.
        activity.findViewById<View>(R.id.tvError).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getShownDialogs().last(Dialog::isShowing)
        dialog.findViewById<View>(R.id.tv_cancel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val saved = shadowOf(activity).resultIntent.getParcelableExtra("training_exercise", TrainingExercise::class.java)
        assertEquals(training.title, saved!!.title)
    }

    /**
     * A store of the tests: it has the premium subscription with its base plans. With [pays] false
     * a purchase ends as on a device without a store; with [pays] true it is bought and owned.
     */
    class TestStore(private val listener: PurchasesUpdatedListener, private val pays: Boolean) :
        AbsentStoreBillingClient(listener) {
        /**
         * Every callback is posted to the main looper rather than called inline, so each answer
         * arrives after the calling method has returned.
         */
        private val main = Handler(Looper.getMainLooper())
        /**
         * One OK result, reused for every response.
         */
        private val ok = BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build()

        /**
         * Whatever is asked for, the answer is the single gym_premium product, with an empty list
         * of unfetched products.
         */
        override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
            main.post { listener.onProductDetailsResponse(ok, QueryProductDetailsResult.create(listOf(product), emptyList())) }
        }

        override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
            // Reflection reads every declared field of the params and keeps the list-valued ones.
            // From those it takes the first ProductDetailsParams, and the first String field of
            // that is used as the offer token.
            val token = params.javaClass.declaredFields.map { it.isAccessible = true; it.get(params) }
                .filterIsInstance<List<*>>().flatten().filterIsInstance<BillingFlowParams.ProductDetailsParams>()
                .first().let { p -> p.javaClass.declaredFields.map { it.isAccessible = true; it.get(p) }.filterIsInstance<String>().first() }
            // Offer tokens are the plan id plus -token, so gym-workout-weekly-cost-token is
            // recorded as gym-workout-weekly-cost.
            launched += token.removeSuffix("-token")
            // Unpaid launches are handed to the parent client after the plan is recorded, so both
            // unpaid and paid launches show up in launched.
            if (!pays) return super.launchBillingFlow(activity, params)
            // An unacknowledged gym_premium purchase in state 0, kept in owned so that later
            // queryPurchasesAsync calls return it.
            val purchase = Purchase(
                """{"orderId":"GPA.1","packageName":"com.valledex.gymworkout","productId":"gym_premium",""" +
                    """"purchaseTime":1,"purchaseState":0,"purchaseToken":"paid","acknowledged":false}""", "signature"
            )
            owned += purchase
            main.post { listener.onPurchasesUpdated(ok, mutableListOf(purchase)) }
            return ok
        }

        override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
            // A paying store acknowledges with OK; otherwise the parent client answers.
            if (pays) main.post { listener.onAcknowledgePurchaseResponse(ok) } else super.acknowledgePurchase(params, listener)
        }

        override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
            // A copy of owned is handed out, so later additions to owned do not change a list the
            // app already holds.
            main.post { listener.onQueryPurchasesResponse(ok, owned.toMutableList()) }
        }

        companion object {
            /**
             * Shared by every instance and every test; clearStore empties both lists.
             */
            val launched = ArrayList<String>()
            val owned = ArrayList<Purchase>()

            /**
             * Builds the JSON of one offer: basePlanId, an optional offerId, offerIdToken as the
             * plan id plus -token, and one pricing phase with infinite recurrence. For weekly this
             * gives price $4.99, 4,990,000 micros and period P1W.
             */
            private fun offer(plan: String, price: String, micros: Long, period: String, offerId: String? = null) =
                """{"basePlanId":"$plan",${offerId?.let { "\"offerId\":\"$it\"," } ?: ""}"offerIdToken":"$plan-token","offerTags":[],""" +
                    """"pricingPhases":[{"formattedPrice":"$price","priceAmountMicros":$micros,"priceCurrencyCode":"USD",""" +
                    """"billingPeriod":"$period","recurrenceMode":1,"billingCycleCount":0}]}"""

            /**
             * Built once, on first use, by passing the JSON to ProductDetails's String
             * constructor, which is opened by reflection. The monthly plan appears twice, at $9.99
             * and as the sale50 offer at $4.99. The yearly offer's $49.99 is what the paywall
             * shows as $49.99/year.
             */
            val product: ProductDetails by lazy {
                val json = """{"productId":"gym_premium","type":"subs","title":"Premium","name":"Premium",""" +
                    """"description":"Premium","skuDetailsToken":"sku","subscriptionOfferDetails":[""" +
                    listOf(
                        offer("gym-workout-weekly-cost", "$4.99", 4_990_000, "P1W"),
                        offer("gym-workout-monthly-cost", "$9.99", 9_990_000, "P1M"),
                        offer("gym-workout-monthly-cost", "$4.99", 4_990_000, "P1M", "gym-workout-monthly-cost-sale50"),
                        offer("gym-workout-yearly-cost", "$49.99", 49_990_000, "P1Y"),
                    ).joinToString(",") + "]}"
                ProductDetails::class.java.getDeclaredConstructor(String::class.java)
                    .apply { isAccessible = true }.newInstance(json)
            }
        }
    }
}
