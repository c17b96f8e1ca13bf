/*
 * Bundles several unrelated callbacks behind one class, and the constructor integer `kind` picks
 * the behaviour: JSON parsing of crash-report records, stream-extractor creation, executor lookup
 * for a dependency container, and Play Billing and Firebase task callbacks. Methods that switch on
 * `kind` send any unlisted value to their default branch, so the same number means different
 * things to different methods. The parser calls itself again through a fresh instance of kind 20
 * for thread frames, and that instance lands in the default frame parser. The product-details,
 * acknowledgement and token callbacks ignore `kind` and behave the same for every instance.
 */
package app.billing4

import android.util.Base64
import android.util.JsonReader
import android.util.Log

import I7.ArrayBackedList
import app.container.DependencyContainer
import app.extractor.StreamExtractor
import app.extractor.StreamExtractorFactory
import app.extractor.payload.PayloadReaderFactory
import app.extractor.stream.AudioChunkExtractor
import app.extractor.stream.AudioFrameExtractor
import app.extractor.stream.AudioPacketExtractor
import app.extractor.stream.ProgramStreamExtractor
import app.extractor.stream.TransportStreamExtractor
import app.extractor.wave.WaveAudioExtractor
import app.factory.InstanceFactory
import app.report.BinaryImageInfo
import app.report.BuildIdInfo
import app.report.ReportCharsets
import app.report.ReportFile
import app.report.ReportList
import app.report.ThreadInfo
import app.report.json.JsonParsing
import app.state.AnalyticsState
import app.subtitle.SubtitleParserDefaults
import app.timing.TimestampShifter

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsResult
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.inmobi.media.mh
import com.vungle.ads.internal.util.m_2
import com.vungle.ads.internal.util.n_2

import java.io.IOException
import java.io.InputStream
import java.io.ObjectInputStream

/** Shared listener, parser and factory; [kind] selects which role an instance plays. */
class DispatchHandler(val kind: Int) : InstanceFactory, PurchasesUpdatedListener, StreamExtractorFactory,
    OnCompleteListener<String>, ProductDetailsResponseListener, AcknowledgePurchaseResponseListener, m_2 {

    /**
     * Does not depend on `kind`; the stream comes straight from the helper call.
     */
    @Throws(IOException::class)
    override fun a(stream: InputStream): ObjectInputStream {
        return n_2.a(stream)
    }

    /**
     * Reads one JSON object whose shape depends on `kind`. Each record branch collects fields by
     * name and skips unknown keys with skipValue. After endObject it reports every absent required
     * field in one IllegalStateException.
     */
    @Throws(IOException::class)
    fun parse(reader: JsonReader): Any {
        when (kind) {
            16 -> {
                reader.beginObject()
                var arch: String? = null
                var libraryName: String? = null
                var buildId: String? = null
                while (reader.hasNext()) {
                    // A repeated key overwrites the earlier value, so the last occurrence wins.
                    when (reader.nextName()) {
                        "libraryName" -> libraryName = reader.nextString() ?: throw NullPointerException("Null libraryName")
                        "arch" -> arch = reader.nextString() ?: throw NullPointerException("Null arch")
                        "buildId" -> buildId = reader.nextString() ?: throw NullPointerException("Null buildId")
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                // Missing names are appended with a leading space, so an object lacking arch and
                // buildId gives "Missing required properties: arch buildId".
                var missing = ""
                if (arch == null) {
                    missing = " arch"
                }
                if (libraryName == null) {
                    missing += " libraryName"
                }
                if (buildId == null) {
                    missing += " buildId"
                }
                if (missing.isNotEmpty()) {
                    throw IllegalStateException("Missing required properties:$missing")
                }
                return BuildIdInfo(arch, libraryName, buildId)
            }

            17 -> {
                reader.beginObject()
                var filename: String? = null
                var contents: ByteArray? = null
                while (reader.hasNext()) {
                    // contents arrives as Base64 without line wrapping; a malformed value makes
                    // Base64.decode throw IllegalArgumentException out of parse.
                    when (reader.nextName()) {
                        "filename" -> filename = reader.nextString() ?: throw NullPointerException("Null filename")
                        "contents" -> contents = Base64.decode(reader.nextString(), Base64.NO_WRAP)
                            ?: throw NullPointerException("Null contents")
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                var missing = ""
                if (filename == null) {
                    missing = " filename"
                }
                if (contents == null) {
                    missing += " contents"
                }
                if (missing.isNotEmpty()) {
                    throw IllegalStateException("Missing required properties:$missing")
                }
                return ReportFile(filename, contents)
            }

            18 -> {
                reader.beginObject()
                var name: String? = null
                var importance: Int? = null
                var frames: ReportList? = null
                while (reader.hasNext()) {
                    // Frames are read as an array by a kind-20 handler, whose parse reaches the
                    // default branch for each element.
                    when (reader.nextName()) {
                        "frames" -> frames = JsonParsing.readArray(reader, DispatchHandler(20))
                        "name" -> name = reader.nextString() ?: throw NullPointerException("Null name")
                        "importance" -> importance = reader.nextInt()
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                // Starts by assuming name is missing and clears that once name was read, so the
                // message lists name first, as the other branches do.
                var missing = " name"
                if (name != null) {
                    missing = ""
                }
                if (importance == null) {
                    missing += " importance"
                }
                if (frames == null) {
                    missing += " frames"
                }
                if (missing.isNotEmpty()) {
                    throw IllegalStateException("Missing required properties:$missing")
                }
                return ThreadInfo(name, importance, frames)
            }

            19 -> {
                reader.beginObject()
                var baseAddress: Long? = null
                var size: Long? = null
                var name: String? = null
                var uuid: String? = null
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "name" -> name = reader.nextString() ?: throw NullPointerException("Null name")
                        "size" -> size = reader.nextLong()
                        "uuid" -> {
                            // uuid is optional: it is decoded from Base64 into text with
                            // ReportCharsets.DEFAULT, and it stays null when absent because the
                            // check below never lists it.
                            val bytes = Base64.decode(reader.nextString(), Base64.NO_WRAP)
                            uuid = String(bytes, ReportCharsets.DEFAULT)
                        }
                        "baseAddress" -> baseAddress = reader.nextLong()
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                var missing = ""
                if (baseAddress == null) {
                    missing = " baseAddress"
                }
                if (size == null) {
                    missing += " size"
                }
                if (name == null) {
                    missing += " name"
                }
                if (missing.isNotEmpty()) {
                    throw IllegalStateException("Missing required properties:$missing")
                }
                return BinaryImageInfo(baseAddress, size, name, uuid)
            }

            else -> return JsonParsing.parseFrame(reader)
        }
    }

    /**
     * Returns a one-element array for each kind. Kinds 6 to 10 pick a specific extractor, and any
     * other value, including the billing or executor kinds, yields a WaveAudioExtractor.
     */
    override fun createExtractors(): Array<StreamExtractor> {
        return when (kind) {
            6 -> arrayOf<StreamExtractor>(AudioFrameExtractor())
            7 -> arrayOf<StreamExtractor>(AudioChunkExtractor())
            8 -> arrayOf<StreamExtractor>(AudioPacketExtractor())
            9 -> arrayOf<StreamExtractor>(ProgramStreamExtractor())
            10 -> arrayOf<StreamExtractor>(
                TransportStreamExtractor(
                    1,
                    SubtitleParserDefaults.NONE,
                    TimestampShifter(0L),
                    PayloadReaderFactory(ArrayBackedList.EMPTY)
                )
            )
            else -> arrayOf<StreamExtractor>(WaveAudioExtractor())
        }
    }

    /**
     * The result depends on `kind` alone. Kinds 0, 1 and 2 fetch the registrar's a, c and b values
     * in that order, so kind 1 maps to c, and every other kind gets MainThreadExecutor.INSTANCE.
     */
    override fun create(container: DependencyContainer): Any {
        return when (kind) {
            0 -> ExecutorsRegistrar.a.get()
            1 -> ExecutorsRegistrar.c.get()
            2 -> ExecutorsRegistrar.b.get()
            else -> MainThreadExecutor.INSTANCE
        }
    }

    /**
     * Only logs the response code; a failed acknowledgement changes no state here.
     */
    override fun onAcknowledgePurchaseResponse(result: BillingResult) {
        Log.d("MyApplication", "acknowledgePurchase: ${result.responseCode}")
    }

    override fun onProductDetailsResponse(
        result: BillingResult,
        productDetailsResult: QueryProductDetailsResult,
    ) {
        // On any non-OK code or an empty list, the previous AnalyticsState.productOfferIds is left
        // as it was.
        if (result.responseCode == BillingClient.BillingResponseCode.OK &&
            productDetailsResult.productDetailsList.isNotEmpty()
        ) {
            // Replaces the whole map rather than merging. Each productId maps to its subscription
            // offer ids, and products without subscription offers get an empty list through
            // orEmpty. Offers with a null offerId are dropped, and a repeated productId keeps its
            // last entry.
            AnalyticsState.productOfferIds =
                productDetailsResult.productDetailsList.associate { productDetails ->
                    productDetails.productId to productDetails.subscriptionOfferDetails.orEmpty()
                        .mapNotNull { offerDetails -> offerDetails.offerId }
                        .toList()
                }
        }
    }

    /**
     * purchases may be null and is passed on as it is; kinds 4, 5 and 13 return without reading
     * either argument.
     */
    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        when (kind) {
            // These purchase listeners ignore updates.
            4, 5, 13 -> return
            21 -> mh.a(result, purchases)
            else -> mh.b(result, purchases)
        }
    }

    override fun onComplete(task: Task<String>) {
        // The failure check must come first because Task.getResult throws on an unsuccessful task.
        if (!task.isSuccessful) {
            Log.d("TAG", "Fetching FCM registration token failed", task.exception)
            return
        }

        // Get new FCM registration token
        val token = task.result

        // Log token
        Log.d("TAG", "Fetching $token")
    }

}
