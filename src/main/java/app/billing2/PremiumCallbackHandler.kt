/*
 * Acts as a single callback object whose role depends on how it is built: `kind` picks a branch,
 * while `owner` and `payload` are cast to whatever each callback needs. As a query function it
 * reads a batch of event records and merges their metadata rows. As a sink it forwards events to
 * two other sinks. As a purchase-acknowledgement listener it records premium status, reports the
 * price, and hands control to the premium screen. As an ad-closed listener it returns an exercise
 * to the caller. Each method assumes `owner` and `payload` have the types it casts them to, so a
 * mismatched construction fails with ClassCastException.
 */
package app.billing2

import sink.Event
import sink.Sink
import category.EventCategory
import filter.EventFilter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import app.ads.AdClosedListener
import app.ads.AnalyticsHelper
import app.premium.billing.PremiumFirstPurchaseRunnable
import app.premium.billing.PremiumPurchaseRunnable
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.valledex.gymworkout.data.model.TrainingExercise
import com.valledex.gymworkout.ui.component.premium.PremiumActivity
import com.valledex.gymworkout.ui.component.premium.PremiumFirstBeforeHomeActivity
import com.valledex.gymworkout.ui.component.savecustomtraining.SaveCustomTrainingActivity

/**
 * Name of the private preferences file that both acknowledgement branches read and write the
 * premium flag in.
 */
private const val APP_SHARED_PREFERENCE = "app_shared_preference"
/**
 * Boolean key in that file; false when absent, and set to true once a purchase acknowledgement
 * succeeds.
 */
private const val PREFS_PREMIUM_KEY = "prefs_premium_key"

class PremiumCallbackHandler(
    val kind: Int,
    val owner: Any,
    val payload: Any,
) : FeedbackAdapter, Sink,
    AcknowledgePurchaseResponseListener, AdClosedListener {
    // Loads a batch of events, topping it up from the other categories, then attaches their stored metadata.
    override fun apply(input: Any?): Any {
        // The caller supplies the open database, and this method never closes it.
        val db = input as SQLiteDatabase
        val store = owner as EventStore
        // The configured limit caps the total batch across all categories, not each single query.
        val batchSize = store.queryConfig.limit
        val filter = payload as EventFilter
        // `records` must be a mutable list, because later steps append to it and replace its
        // elements in place.
        val records = store.queryEvents(
            db,
            filter,
            batchSize,
        )
        // The requested category is skipped here because the first query already covered it; the
        // other categories are tried in enum declaration order.
        val remainingEvents = EventCategory.values().filter { it != filter.category }
        for (category in remainingEvents) {
            // Each category only gets the slots still free. For example, with a limit of 50 and 30
            // first results, the next category is asked for 20; if it returns all 20, the next
            // pass computes 0 and stops.
            val remainingLimit = batchSize - records.size
            if (remainingLimit <= 0) {
                break
            } else {
                val moreEvents = store.queryEvents(
                    db,
                    filter.withCategory(category),
                    remainingLimit,
                )
                records.addAll(moreEvents)
            }
        }
        // Maps each event id to its metadata entries, so the query below needs only one pass over
        // the cursor.
        val metadata: MutableMap<Long, MutableSet<MetadataEntry>> = HashMap()
        // Builds a comma-separated id list such as `event_id IN (4,7,9)`, so all metadata comes
        // back in one query instead of one query per record.
        val idsString = StringBuilder("event_id IN (")
        for (i in 0 until records.size) {
            idsString.append(records[i].id)
            if (i < records.size - 1) {
                idsString.append(',')
            }
        }
        idsString.append(')')
        val cursor = db.query(
            "event_metadata",
            arrayOf("event_id", "name", "value"),
            idsString.toString(),
            null,
            null,
            null,
            null,
        )

        // Closing the cursor in `finally` releases it even if reading a row throws.
        try {
            while (cursor.moveToNext()) {
                val eventId = cursor.getLong(0)
                var meta = metadata[eventId]
                // The set for an id is created on the first row for that id; later rows for the
                // same id add to it.
                if (meta == null) {
                    meta = HashSet()
                    metadata[eventId] = meta
                }
                meta.add(MetadataEntry(cursor.getString(1), cursor.getString(2)))
            }
        } finally {
            cursor.close()
        }
        // The list iterator lets each record be replaced in place, which keeps the original order
        // of the batch.
        val listIterator = records.listIterator()
        while (listIterator.hasNext()) {
            val record = listIterator.next()
            val id = record.id

            // Records without metadata rows are left exactly as queried.
            if (metadata.containsKey(id)) {
                val eventBuilder = record.event.builder()
                for (meta in metadata.getValue(id)) {
                    eventBuilder.put(meta.name, meta.value)
                }
                val event = eventBuilder.build()
                // Builds a new record with the same id and timestamp but with the
                // metadata-enriched event.
                listIterator.set(
                    EventRecord(
                        id,
                        record.timestamp,
                        event,
                    ),
                )
            }
        }
        return records
    }

    /**
     * Forwards each event to `owner` first and then to `payload`, so both sinks see it in that
     * order.
     */
    override fun accept(event: Event?) {
        (owner as Sink).accept(event)
        (payload as Sink).accept(event)
    }

    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        // `kind` 2 means `owner` is a PremiumActivity; any other value treats it as a
        // PremiumFirstBeforeHomeActivity. Apart from that and the runnable posted at the end, the
        // two branches run the same steps.
        when (kind) {
            2 -> {
                // Nothing happens unless the acknowledgement succeeded.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
                ) {
                    val premiumActivity = owner as PremiumActivity
                    val pref =
                        premiumActivity.getSharedPreferences(
                            APP_SHARED_PREFERENCE,
                            Context.MODE_PRIVATE,
                        )
                    val isPremium = pref.getBoolean(PREFS_PREMIUM_KEY, false)
                    // The saved flag guards the block, so a second successful acknowledgement does
                    // not write the preferences again or report the purchase twice.
                    if (!isPremium) {
                        val editor =
                            premiumActivity
                                .getSharedPreferences(
                                    APP_SHARED_PREFERENCE,
                                    Context.MODE_PRIVATE,
                                ).edit()
                        editor.putBoolean(
                            PREFS_PREMIUM_KEY,
                            true,
                        )
                        // `apply()` writes to disk asynchronously, but the in-memory preferences
                        // show the new value at once.
                        editor.apply()

                        // Turns off the ads flag in a separate preferences file at the same moment
                        // premium is granted.
                        val editorAds =
                            premiumActivity
                                .getSharedPreferences(
                                    "Ads_Open",
                                    Context.MODE_PRIVATE,
                                ).edit()
                        editorAds.putBoolean(
                            "is_enable_ads",
                            false,
                        )
                        editorAds.apply()

                        // The whole lookup and reporting step sits in a try block, so any failure
                        // there is only passed to the error call and does not stop the runnable
                        // below.
                        try {
                            val purchase = payload as Purchase

                            val productDetails =
                                premiumActivity.viewModel.productDetailsList.firstOrNull {
                                    // The product is matched on the purchase's first product id;
                                    // `first()` throws on an empty list, and the catch below
                                    // handles that.
                                    it.productId == purchase.products.first()
                                }
                            if (productDetails != null) {
                                var purchaseDetail =
                                    productDetails.subscriptionOfferDetails?.firstOrNull {
                                        // Prefers the offer whose base plan equals the selected
                                        // id. For example, with offers "monthly" and "yearly" and
                                        // a selection of "yearly", the yearly offer is used.
                                        it.basePlanId ==
                                                premiumActivity.selectedProductId
                                    }

                                if (purchaseDetail ==
                                    null
                                ) {
                                    // Falls back to the first offer when nothing matches;
                                    // `first()` throws when the offer list is empty, which is
                                    // caught below.
                                    purchaseDetail =
                                        productDetails.subscriptionOfferDetails?.first()
                                }

                                // The first pricing phase supplies the reported price. That amount
                                // is in micros, so 4990000 means 4.99 in the given currency.
                                val productDetailsTrial =
                                    purchaseDetail
                                        ?.pricingPhases
                                        ?.pricingPhaseList
                                        ?.firstOrNull()
                                if (productDetailsTrial != null) {
                                    AnalyticsHelper.trackPremiumByAdjust(
                                        productDetailsTrial.priceAmountMicros,
                                        productDetailsTrial.priceCurrencyCode,
                                        sku =
                                        productDetails.productId,
                                        orderId = purchase.orderId ?: "",
                                        signature =
                                        purchase.signature,
                                        purchaseToken =
                                        purchase.purchaseToken,
                                        purchaseTime =
                                        purchase.purchaseTime,
                                    )
                                }
                            }
                        } catch (throwable: Throwable) {
                            // The throwable is passed on and not rethrown.
                            com.facebook.appevents.j.e(throwable)
                        }
                        // Posts the follow-up to the main thread, because this listener may be
                        // called off the UI thread.
                        premiumActivity.runOnUiThread(
                            PremiumPurchaseRunnable(
                                premiumActivity,
                                1,
                            ),
                        )
                    }
                }
            }

            else -> {
                // Same steps as the branch above, but for the first-run premium screen.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
                ) {
                    val premiumActivity = owner as PremiumFirstBeforeHomeActivity
                    val pref =
                        premiumActivity.getSharedPreferences(
                            APP_SHARED_PREFERENCE,
                            Context.MODE_PRIVATE,
                        )
                    val isPremium = pref.getBoolean(PREFS_PREMIUM_KEY, false)
                    // As above, an already saved flag skips all the work below.
                    if (!isPremium) {
                        val editor =
                            premiumActivity
                                .getSharedPreferences(
                                    APP_SHARED_PREFERENCE,
                                    Context.MODE_PRIVATE,
                                ).edit()
                        editor.putBoolean(
                            PREFS_PREMIUM_KEY,
                            true,
                        )
                        editor.apply()

                        val editorAds =
                            premiumActivity
                                .getSharedPreferences(
                                    "Ads_Open",
                                    Context.MODE_PRIVATE,
                                ).edit()
                        editorAds.putBoolean(
                            "is_enable_ads",
                            false,
                        )
                        editorAds.apply()

                        // Failures in the lookup are caught so that the follow-up runnable still
                        // runs.
                        try {
                            val purchase = payload as Purchase

                            val productDetails =
                                premiumActivity.viewModel.productDetailsList.firstOrNull {
                                    it.productId == purchase.products.first()
                                }
                            if (productDetails != null) {
                                var purchaseDetail =
                                    productDetails.subscriptionOfferDetails?.firstOrNull {
                                        it.basePlanId ==
                                                premiumActivity.selectedProductId
                                    }

                                if (purchaseDetail ==
                                    null
                                ) {
                                    // Same fallback to the first offer when no base plan matches
                                    // the selected id.
                                    purchaseDetail =
                                        productDetails.subscriptionOfferDetails?.first()
                                }
                                val productDetailsTrial =
                                    purchaseDetail
                                        ?.pricingPhases
                                        ?.pricingPhaseList
                                        ?.firstOrNull()
                                if (productDetailsTrial != null) {
                                    AnalyticsHelper.trackPremiumByAdjust(
                                        productDetailsTrial.priceAmountMicros,
                                        productDetailsTrial.priceCurrencyCode,
                                        sku =
                                        productDetails.productId,
                                        orderId = purchase.orderId ?: "",
                                        signature =
                                        purchase.signature,
                                        purchaseToken =
                                        purchase.purchaseToken,
                                        purchaseTime =
                                        purchase.purchaseTime,
                                    )
                                }
                            }
                        } catch (throwable: Throwable) {
                            com.facebook.appevents.j.e(throwable)
                        }
                        // Posts the follow-up for the first-run screen to the main thread.
                        premiumActivity.runOnUiThread(
                            PremiumFirstPurchaseRunnable(
                                premiumActivity,
                                1,
                            ),
                        )
                    }
                }
            }
        }
    }

    override fun onAdClosed() {
        // `payload` must be the exercise to return to the screen that launched this activity.
        val trainingExercise = payload as TrainingExercise
        val intent =
            Intent().putExtra(
                "training_exercise",
                trainingExercise,
            )
        val activity = owner as SaveCustomTrainingActivity
        // The result must be set before `finish()`, so the caller receives RESULT_OK together with
        // the exercise under the "training_exercise" extra.
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
