/*
 * Chooses the billing client the app uses. A factory set by tests comes first; otherwise Play
 * Billing's client is used when the Play Store package is installed, and an
 * AbsentStoreBillingClient when it is not. The fallback acts as a store that connects but has no
 * products and no purchases. It answers every asynchronous call with a post to a main-thread
 * Handler, never inline, so listeners run after the calling method has returned. Its connection
 * state is the only state it keeps.
 */
package app.billing

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener
import com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener
import com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingConfigResponseListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ExternalOfferAvailabilityListener
import com.android.billingclient.api.ExternalOfferInformationDialogListener
import com.android.billingclient.api.ExternalOfferReportingDetailsListener
import com.android.billingclient.api.GetBillingConfigParams
import com.android.billingclient.api.InAppMessageParams
import com.android.billingclient.api.InAppMessageResponseListener
import com.android.billingclient.api.InAppMessageResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsResult
import com.android.billingclient.api.QueryPurchasesParams

/** Where the app's billing clients are made. */
object StoreBilling {
    /**
     * The presence of this package name is the only test for whether the Play Store is installed.
     */
    private const val STORE_PACKAGE = "com.android.vending"

    /**
     * Makes the clients in place of the device's store while set. The app never sets it; tests set
     * a store of their own here and clear it after.
     */
    @JvmStatic
    var clientFactory: ((Context, PurchasesUpdatedListener) -> BillingClient)? = null

    /**
     * A billing client that accepts pending one-time purchases and reports to [listener]: Play
     * Billing's own when the Play Store is installed, otherwise an [AbsentStoreBillingClient].
     */
    @JvmStatic
    fun newClient(context: Context, listener: PurchasesUpdatedListener): BillingClient =
        clientFactory?.invoke(context, listener) ?: if (isStoreInstalled(context)) {
            // Pending purchases are enabled for one-time products only, and purchase updates go to
            // the given listener.
            BillingClient.newBuilder(context)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .setListener(listener)
                .build()
        } else {
            // The same listener is handed over so that launchBillingFlow can report its failure
            // through it.
            AbsentStoreBillingClient(listener)
        }

    /**
     * getPackageInfo throws NameNotFoundException when the package is absent. Only that exception
     * maps to false; any other exception propagates out of newClient.
     */
    private fun isStoreInstalled(context: Context): Boolean = try {
        context.packageManager.getPackageInfo(STORE_PACKAGE, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

/**
 * The billing client of a device without the Play Store: it connects, owns no purchases and sells
 * nothing. Product queries find no products, a purchase flow ends at once without a purchase
 * (BILLING_UNAVAILABLE to the purchases listener), and the other store services are unavailable.
 * Answers come on the main thread, as Play Billing's do.
 */
open class AbsentStoreBillingClient(private val listener: PurchasesUpdatedListener) : BillingClient() {
    /**
     * Posting through the main looper delivers answers on the main thread, whatever thread made
     * the call.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Starts DISCONNECTED, becomes CONNECTED on startConnection and CLOSED on endConnection, and
     * never returns to DISCONNECTED.
     */
    private var state = ConnectionState.DISCONNECTED

    private fun result(code: Int, message: String = ""): BillingResult =
        BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build()

    /**
     * Each access builds a new BillingResult.
     */
    private val ok get() = result(BillingResponseCode.OK)
    private val unavailable get() = result(BillingResponseCode.BILLING_UNAVAILABLE, "No store on this device.")

    /** OK while connected; SERVICE_DISCONNECTED before startConnection or after endConnection. */
    private fun connectedResult(): BillingResult =
        if (isReady) ok else result(BillingResponseCode.SERVICE_DISCONNECTED)

    override fun startConnection(listener: BillingClientStateListener) {
        // The state is set before the post, so isReady is already true when startConnection
        // returns, before onBillingSetupFinished runs. Setup never fails.
        state = ConnectionState.CONNECTED
        mainHandler.post { listener.onBillingSetupFinished(ok) }
    }

    override fun endConnection() {
        // After this, queries answer SERVICE_DISCONNECTED; a later startConnection sets CONNECTED
        // again.
        state = ConnectionState.CLOSED
    }

    override fun isReady(): Boolean = state == ConnectionState.CONNECTED

    /**
     * The state holds ConnectionState's int constants, so it is returned as it is.
     */
    override fun getConnectionState(): Int = state

    /**
     * Every feature is reported unsupported, whether or not the client is connected.
     */
    override fun isFeatureSupported(feature: String): BillingResult = result(BillingResponseCode.FEATURE_NOT_SUPPORTED)

    override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        // The answer is captured at call time: a query made while connected and followed by
        // endConnection before the post runs still reports OK.
        val answer = connectedResult()
        mainHandler.post { listener.onQueryPurchasesResponse(answer, mutableListOf()) }
    }

    /**
     * Lists of both found and unfetched products are empty, so no product details ever come back.
     */
    override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        val answer = connectedResult()
        mainHandler.post {
            listener.onProductDetailsResponse(answer, QueryProductDetailsResult.create(emptyList(), emptyList()))
        }
    }

    /**
     * The connection state is not checked. The caller gets BILLING_UNAVAILABLE at once, and the
     * purchases listener gets it later with a null purchase list.
     */
    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        mainHandler.post { listener.onPurchasesUpdated(unavailable, null) }
        return unavailable
    }

    /**
     * Acknowledge and consume both answer ITEM_NOT_OWNED, because this client owns no purchases;
     * consume passes back the token it was given.
     */
    override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        mainHandler.post { listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.ITEM_NOT_OWNED)) }
    }

    override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) {
        mainHandler.post { listener.onConsumeResponse(result(BillingResponseCode.ITEM_NOT_OWNED), params.purchaseToken) }
    }

    /**
     * Comes with a null config, so listeners must accept a missing value.
     */
    override fun getBillingConfigAsync(params: GetBillingConfigParams, listener: BillingConfigResponseListener) {
        mainHandler.post { listener.onBillingConfigResponse(unavailable, null) }
    }

    override fun showInAppMessages(activity: Activity, params: InAppMessageParams, listener: InAppMessageResponseListener): BillingResult {
        // In-app messages are treated as nothing to show, not as unavailable, so the call returns
        // OK.
        mainHandler.post { listener.onInAppMessageResponse(InAppMessageResult(InAppMessageResult.InAppMessageResponseCode.NO_ACTION_NEEDED, null)) }
        return ok
    }

    /**
     * The alternative-billing and external-offer services all answer BILLING_UNAVAILABLE, with
     * null details where the listener takes any.
     */
    override fun isAlternativeBillingOnlyAvailableAsync(listener: AlternativeBillingOnlyAvailabilityListener) {
        mainHandler.post { listener.onAlternativeBillingOnlyAvailabilityResponse(unavailable) }
    }

    override fun createAlternativeBillingOnlyReportingDetailsAsync(listener: AlternativeBillingOnlyReportingDetailsListener) {
        mainHandler.post { listener.onAlternativeBillingOnlyTokenResponse(unavailable, null) }
    }

    /**
     * The dialog calls report unavailability twice: once at once as the return value, and again
     * later through the listener.
     */
    override fun showAlternativeBillingOnlyInformationDialog(activity: Activity, listener: AlternativeBillingOnlyInformationDialogListener): BillingResult {
        mainHandler.post { listener.onAlternativeBillingOnlyInformationDialogResponse(unavailable) }
        return unavailable
    }

    override fun isExternalOfferAvailableAsync(listener: ExternalOfferAvailabilityListener) {
        mainHandler.post { listener.onExternalOfferAvailabilityResponse(unavailable) }
    }

    override fun createExternalOfferReportingDetailsAsync(listener: ExternalOfferReportingDetailsListener) {
        mainHandler.post { listener.onExternalOfferReportingDetailsResponse(unavailable, null) }
    }

    override fun showExternalOfferInformationDialog(activity: Activity, listener: ExternalOfferInformationDialogListener): BillingResult {
        mainHandler.post { listener.onExternalOfferInformationDialogResponse(unavailable) }
        return unavailable
    }
}
