/*
 * Gathers static helpers in one class. The constructor checks a 32-byte key before passing it on.
 * The companion parses a JSON version payload, builds and validates dependency components, and
 * wires an image registry with decoders and loaders. It also filters workout exercise details by
 * muscle and equipment ids, picks a measurement client by platform version, and has small View,
 * theme and Parcel helpers. The exercise helpers build on each other: matchesFilter uses
 * getMusclesForId, getMusclesForFocusAreas and getAvailableEquipment, and findExerciseDetail uses
 * resolveDetailId. createVersionComponent and createContextVersionComponent both produce
 * components with kind 1, which validateComponents treats as multibindings.
 */
package app.workout.util

import ads.callback.ResourceLoaderFactory

import app.adservices.info.AdServicesInfo
import app.adservices.info.ExtServicesInfo
import app.adservices.measurement.MeasurementClient
import app.adservices.measurement.MeasurementClientLoader
import app.adservices.measurement.MeasurementManagerFuture

import app.components.Component
import app.components.ComponentDependency
import app.components.ComponentKey
import app.components.ComponentNode
import app.components.CyclicDependencyException
import app.components.factory.InstanceFactory
import app.components.factory.VersionFactory

import app.concurrent.DirectExecutor
import app.concurrent.ExecutorDispatcher
import app.concurrent.ExecutorWrapper

import app.ignite.IgniteVersionInfo
import app.logging.IgniteLogger

import app.image.animation.AnimationDecoder
import app.image.convert.DrawableBytesTranscoder
import com.bumptech.glide.load.resource.bitmap.ExifInterfaceImageHeaderParser as BitmapDecoderBridge
import com.bumptech.glide.load.resource.bitmap.Downsampler as BitmapDownsampler
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder as BitmapWriter
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser as DefaultHeaderParser
import app.image.decoder.DownsamplingDecoder
import com.bumptech.glide.load.resource.gif.GifFrameResourceDecoder as GifFrameBitmapDecoder
import app.image.decoder.ImageDecoderAdapter
import app.image.decoder.PassThroughDecoder
import app.image.decoder.PlatformBitmapDecoder
import app.image.decoder.WrappingDecoder
import app.image.drawable.AnimatedImageDecoder
import com.bumptech.glide.load.resource.drawable.ResourceDrawableDecoder as ResourceUriDecoder
import app.image.encoding.GifResourceEncoder
import com.bumptech.glide.gifdecoder.GifDecoder as GifFrameSequence
import com.bumptech.glide.load.resource.gif.GifDrawable as AnimatedGif
import com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder as GifDrawableDecoder
import com.bumptech.glide.load.resource.gif.StreamGifDecoder
import com.bumptech.glide.load.ResourceDecoder
import app.image.loader.BillingStartListener
import app.image.loader.ContentUriLoader
import app.image.loader.ContextLoaderFactory
import app.image.loader.FileLoaderFactory
import app.image.loader.ModelLoaderFactory
import com.bumptech.glide.load.model.GlideUrl as RemoteUrl
import app.image.loader.ResourceDrawableLoader
import app.image.loader.ResourceIdLoaderFactory
import app.image.media.ScopedUriLoaderFactory
import app.image.rewind.RewinderFactory
import app.image.source.SourceAdapter
import app.image.transcode.GifBytesTranscoder
import app.image.video.FrameSourceInitializer

import app.platform.AssetLoaderFactory
import app.platform.VersionEntry

import app.serialization.ValueEncoder
import app.serialization.strategy.ValueSerializer

import app.ui.anim.ViewAnimator
import app.ui.builder.DialogBuilder
import app.ui.dialog.ExerciseCatalog
import app.ui.dialog.FocusArea
import app.ui.tag.ViewTagData

import app.workout.shared.SharedInstance

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Parcel
import android.os.ParcelFileDescriptor
import android.os.Parcelable
import android.util.Log
import android.view.View

import androidx.fragment.app.K_2

import com.valledex.gymworkout.data.model.WorkoutExercise
import com.valledex.gymworkout.data.model.WorkoutExerciseDetail
import com.google.android.gms.ads.AdError

import java.io.File
import java.io.InputStream
import java.net.URL
import java.nio.ByteBuffer
import java.security.InvalidKeyException
import java.util.concurrent.Executor

import org.json.JSONObject

/**
 * Constructing an instance is how the key reaches MetadataEntry.initKey; the constructor parameter
 * is not kept as a property, so that call is the only effect of creating one.
 */
class AppUtils(
    /**
     * The key; it must be 32 bytes long.
     */
    key: ByteArray,
) {

    init {
        // The length is checked before MetadataEntry.initKey runs, so a key of the wrong size
        // never reaches it. For example, a 16-byte key throws InvalidKeyException here, with a
        // message naming 32.
        if (key.size != KEY_LENGTH) {
            throw InvalidKeyException("The key length in bytes must be $KEY_LENGTH.")
        }

        MetadataEntry.initKey(key)
    }

    companion object {

        /**
         * Required key size in bytes, used both by the init check and in its error message.
         */
        private const val KEY_LENGTH = 32

        @JvmField
        var retryCount = 10

        @JvmField
        var minLimit = 10

        @JvmField
        var maxLimit = 10

        @JvmField
        var initialCapacity = 10

        /**
         * Starts as null; code that reads it must handle null until something assigns it.
         */
        @JvmField
        var sharedInstance: SharedInstance? = null

        /**
         * Starts false and is a public mutable static, so any caller can set it.
         */
        @JvmField
        var initialized: Boolean = false

        @JvmField
        var logLevel = 1

        @JvmField
        var bufferSize = 8192

        /**
         * Reads the ignite version and whether a "GET_PROPERTY" feature is listed.
         */
        @JvmStatic
        fun parseIgniteVersion(json: JSONObject): IgniteVersionInfo {
            // Both results keep these defaults when data, igniteVersion or features are missing,
            // so a payload without data gives a result with the flag false.
            var version = ""
            var supportsGetProperty = false
            try {
                if (json.has("data")) {
                    // optJSONObject yields null when data is not a JSON object, so such payloads
                    // also fall through to the defaults.
                    val data = json.optJSONObject("data")
                    if (data != null) {
                        version = data.optString("igniteVersion", "")
                        if (data.has("features")) {
                            val features = data.optJSONArray("features")
                            if (features != null) {
                                // Scans from the last feature toward the first and stops at the
                                // first match, so the result only reflects whether any entry
                                // matches. Example: with features
                                // [{"type":"x"},{"type":"get_property"}], the loop matches at
                                // index 1 on its first step, because the comparison ignores case.
                                for (index in features.length() - 1 downTo 0) {
                                    val feature = features.optJSONObject(index)
                                    if (feature.has("type") &&
                                        "GET_PROPERTY".equals(feature.optString("type", ""), ignoreCase = true)
                                    ) {
                                        supportsGetProperty = true
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception is logged rather than rethrown, so callers always get a result
                // built from whatever was read before the failure.
                IgniteLogger.log("IgniteVersionParser: exception on parse: %s", e.message)
            }
            return IgniteVersionInfo(supportsGetProperty, version)
        }

        /**
         * Builds a set component that provides the given version entry.
         */
        @JvmStatic
        fun createVersionComponent(name: String, version: String): Component<*> {
            val entry = VersionEntry(name, version)
            val componentBuilder = Component.builder(VersionEntry::class.java)
            // Kind 1 makes validateComponents treat this as a multibinding, so several version
            // components providing VersionEntry can be validated together without the
            // duplicate-provider error.
            componentBuilder.kind = 1
            // The entry is created once above and handed to the factory.
            componentBuilder.factory = InstanceFactory(entry)
            return componentBuilder.build()
        }

        /**
         * Creates an [AdError] in the InMobi mediation adapter's domain.
         *
         * @param errorCode   an Adapter error code.
         * @param errorMessage error message.
         * @return an [AdError] object.
         */
        @JvmStatic
        fun createAdError(errorCode: Int, errorMessage: String): AdError {
            // The domain string is fixed, so errors made here differ only by code and message.
            return AdError(errorCode, errorMessage, "com.google.ads.mediation.inmobi")
        }

        /**
         * Builds a new registry from the builder's pool, context and options, then makes its calls
         * in a fixed sequence for each source and result class. Two bitmap decoders are chosen
         * once up front and reused across the Bitmap and BitmapDrawable entries, so changing that
         * choice affects both. Some entries depend on API level: O_MR1 adds a second header
         * parser, P adds animated image decoders and may select platform bitmap decoders, and Q
         * adds scoped Uri loaders.
         */
        @JvmStatic
        fun createGlideRegistry(
            builder: com.bumptech.glide.b_2,
            manifestModules: List<*>,
        ): com.bumptech.glide.g_2 {
            val bitmapPool = builder.a
            val glideContext = builder.c
            val context = glideContext.applicationContext
            val options = glideContext.h
            val registry = com.bumptech.glide.g_2()
            val headerParser = DefaultHeaderParser()
            val parserRegistry = registry.g
            // The parser list is changed while holding the monitor of the object that owns it, so
            // other code synchronizing on that object sees the list consistently.
            synchronized(parserRegistry) {
                parserRegistry.parsers.add(headerParser)
            }
            // On API 27 and above a second parser, BitmapDecoderBridge, is added after the default
            // one under the same lock, so the default parser stays first in the list.
            if (SDK_INT >= Build.VERSION_CODES.O_MR1) {
                val parcelDecoder = BitmapDecoderBridge()
                val bridgeParserRegistry = registry.g
                synchronized(bridgeParserRegistry) {
                    bridgeParserRegistry.parsers.add(parcelDecoder)
                }
            }
            val resources = context.resources
            val imageHeaderParsers = registry.e()
            val arrayPool = builder.d
            val byteBufferGifDecoder = GifDrawableDecoder(context, imageHeaderParsers, bitmapPool, arrayPool)
            val gifFrameStreamDecoder = ImageDecoderAdapter(bitmapPool, FrameSourceInitializer(20))
            // streamDecoder is shared by the downsampler-based ByteBuffer and InputStream bitmap
            // decoders and by the ParcelFileDescriptor entry, so its display metrics, bitmap pool
            // and array pool apply to all of them.
            val streamDecoder = BitmapDownsampler(
                registry.e(),
                resources.displayMetrics, bitmapPool, arrayPool,
            )
            val byteBufferBitmapDecoder: ResourceDecoder<ByteBuffer, Bitmap>
            val streamBitmapDecoder: ResourceDecoder<InputStream, Bitmap>

            // Platform decoders are used only when both conditions hold: API 28 or above, and an
            // options map that has a key equal to the AppUtils class object. Example: on API 30
            // without that key the downsampler-based pair is chosen, and on API 27 the key is
            // ignored.
            if (SDK_INT >= Build.VERSION_CODES.P &&
                (options.optionMap as Map<*, *>).containsKey(AppUtils::class.java)
            ) {
                streamBitmapDecoder = PlatformBitmapDecoder(1)
                byteBufferBitmapDecoder = PlatformBitmapDecoder(0)
            } else {
                byteBufferBitmapDecoder = DownsamplingDecoder(streamDecoder, 0)
                streamBitmapDecoder = WrappingDecoder(
                    2, streamDecoder,
                    arrayPool,
                )
            }

            // The InputStream and ByteBuffer to Drawable animation entries exist only from API 28.
            // They differ only in the trailing argument, 1 for the InputStream entry and 0 for the
            // ByteBuffer entry.
            if (SDK_INT >= Build.VERSION_CODES.P) {
                registry.d(
                    "Animation",
                    InputStream::class.java, Drawable::class.java,
                    AnimatedImageDecoder(AnimationDecoder(imageHeaderParsers, arrayPool, false), 1),
                )
                registry.d(
                    "Animation",
                    ByteBuffer::class.java, Drawable::class.java,
                    AnimatedImageDecoder(AnimationDecoder(imageHeaderParsers, arrayPool, false), 0),
                )
            }
            val resourceLoaderUriFactory = ResourceUriDecoder(context)
            val bitmapCloser = BitmapWriter(arrayPool)
            // bitmapBytes and gifBytes are each created once and used twice: on their own and
            // inside DrawableBytesTranscoder. Drawable conversion therefore shares the same
            // instances as Bitmap and AnimatedGif conversion.
            val bitmapBytes = DialogBuilder(4)
            val gifBytes = GifBytesTranscoder(1)
            val contentResolver = context.contentResolver
            /* ByteBuffer */
            registry.a(ByteBuffer::class.java, ModelLoaderFactory(5))
            /* InputStream */
            registry.a(InputStream::class.java, BillingStartListener(arrayPool, 0))
            /* Bitmap */
            registry.d("Bitmap", ByteBuffer::class.java, Bitmap::class.java, byteBufferBitmapDecoder)
            // Both Bitmap entries take the decoder picked in the API 28 check above, so this is
            // the point where that choice takes effect for InputStream sources.
            registry.d("Bitmap", InputStream::class.java, Bitmap::class.java, streamBitmapDecoder)
            val fingerprint = Build.FINGERPRINT
            // When Build.FINGERPRINT equals "robolectric", this ParcelFileDescriptor entry and the
            // RewinderFactory(2) call further down are both skipped; any other fingerprint gets
            // both.
            if ("robolectric" != fingerprint) {
                registry.d("Bitmap", ParcelFileDescriptor::class.java, Bitmap::class.java, DownsamplingDecoder(streamDecoder, 1))
            }
            registry.d(
                "Bitmap", AssetFileDescriptor::class.java,
                Bitmap::class.java, ImageDecoderAdapter(bitmapPool, FrameSourceInitializer(19)),
            )
            // This second ParcelFileDescriptor to Bitmap entry uses gifFrameStreamDecoder, which
            // is also wrapped for BitmapDrawable below. On the robolectric fingerprint it is the
            // only ParcelFileDescriptor to Bitmap entry made.
            registry.d(
                "Bitmap", ParcelFileDescriptor::class.java,
                Bitmap::class.java, gifFrameStreamDecoder,
            )
            // ModelLoaderFactory.UNIT is the one instance passed for every pairing of a class with
            // itself: Bitmap, GifFrameSequence, File, Uri and Drawable.
            val unitLoaderFactory = ModelLoaderFactory.UNIT
            registry.c(Bitmap::class.java, Bitmap::class.java, unitLoaderFactory)
            registry.d("Bitmap", Bitmap::class.java, Bitmap::class.java, PassThroughDecoder(0))
            registry.b(Bitmap::class.java, bitmapCloser)
            /* BitmapDrawable */
            registry.d(
                "BitmapDrawable",
                ByteBuffer::class.java, BitmapDrawable::class.java,
                WrappingDecoder(
                    resources,
                    byteBufferBitmapDecoder,
                ),
            )
            // Each BitmapDrawable entry wraps, together with resources, the Bitmap decoder for the
            // same source class, so the decoder choice made above governs both result types.
            registry.d(
                "BitmapDrawable",
                InputStream::class.java, BitmapDrawable::class.java,
                WrappingDecoder(
                    resources,
                    streamBitmapDecoder,
                ),
            )
            registry.d(
                "BitmapDrawable",
                ParcelFileDescriptor::class.java, BitmapDrawable::class.java,
                WrappingDecoder(
                    resources,
                    gifFrameStreamDecoder,
                ),
            )
            registry.b(
                BitmapDrawable::class.java,
                AnimationDecoder(bitmapPool, bitmapCloser, false),
            )
            /* GIF */
            registry.d(
                "Animation",
                InputStream::class.java, AnimatedGif::class.java,
                StreamGifDecoder(
                    imageHeaderParsers,
                    byteBufferGifDecoder,
                    arrayPool,
                ),
            )
            // byteBufferGifDecoder is passed here directly and, in the entry above, inside
            // StreamGifDecoder, so stream and buffer GIF entries share one decoder instance.
            registry.d("Animation", ByteBuffer::class.java, AnimatedGif::class.java, byteBufferGifDecoder)
            registry.b(AnimatedGif::class.java, GifResourceEncoder(20))
            registry.c(GifFrameSequence::class.java, GifFrameSequence::class.java, unitLoaderFactory)
            registry.d("Bitmap", GifFrameSequence::class.java, Bitmap::class.java, GifFrameBitmapDecoder(bitmapPool))
            /* Legacy */
            registry.d("legacy_append", Uri::class.java, Drawable::class.java, resourceLoaderUriFactory)
            // The Uri to Bitmap entry wraps the same resourceLoaderUriFactory used for Uri to
            // Drawable, adding the bitmap pool.
            registry.d(
                "legacy_append",
                Uri::class.java, Bitmap::class.java,
                WrappingDecoder(
                    1,
                    resourceLoaderUriFactory,
                    bitmapPool,
                ),
            )
            registry.h(RewinderFactory(0))
            registry.c(File::class.java, ByteBuffer::class.java, ModelLoaderFactory(6))
            registry.c(File::class.java, InputStream::class.java, FileLoaderFactory(ModelLoaderFactory(9), 4))
            registry.d("legacy_append", File::class.java, File::class.java, PassThroughDecoder(2))
            registry.c(File::class.java, ParcelFileDescriptor::class.java, FileLoaderFactory(ModelLoaderFactory(8), 4))
            registry.c(File::class.java, File::class.java, unitLoaderFactory)
            registry.h(com.bumptech.glide.load.data.l_2(arrayPool))
            if ("robolectric" != fingerprint) {
                registry.h(RewinderFactory(2))
            }
            val resourceLoaderInt = ResourceLoaderFactory(context, 4)
            val resourceLoaderAsset = ResourceLoaderFactory(context, 3)
            val resourceLoaderDrawable = ContextLoaderFactory(context, 0)

            // Integer.TYPE is the primitive int class and is a different Class object from
            // Integer::class.java, so each resource-id loader below is given under both, once for
            // primitive and once for boxed model classes.
            val intClass = Integer.TYPE
            registry.c(intClass, InputStream::class.java, resourceLoaderInt)
            registry.c(Integer::class.java, InputStream::class.java, resourceLoaderInt)
            registry.c(intClass, AssetFileDescriptor::class.java, resourceLoaderAsset)
            registry.c(Integer::class.java, AssetFileDescriptor::class.java, resourceLoaderAsset)
            registry.c(intClass, Drawable::class.java, resourceLoaderDrawable)
            registry.c(Integer::class.java, Drawable::class.java, resourceLoaderDrawable)
            registry.c(Uri::class.java, InputStream::class.java, ResourceLoaderFactory(context, 5))
            registry.c(Uri::class.java, AssetFileDescriptor::class.java, ContextLoaderFactory(context, 2))

            // drawableLoader and drawableFileLoader differ only in the trailing argument, 1 versus
            // 0, and are paired with Uri and AssetFileDescriptor results respectively.
            val drawableLoader = ResourceIdLoaderFactory(resources, 1)
            val drawableFileLoader = ResourceIdLoaderFactory(resources, 0)
            val resourceDrawableLoader = ResourceDrawableLoader(resources)
            registry.c(Integer::class.java, Uri::class.java, drawableLoader)
            registry.c(intClass, Uri::class.java, drawableLoader)
            registry.c(Integer::class.java, AssetFileDescriptor::class.java, drawableFileLoader)
            registry.c(intClass, AssetFileDescriptor::class.java, drawableFileLoader)
            registry.c(Integer::class.java, InputStream::class.java, resourceDrawableLoader)
            registry.c(intClass, InputStream::class.java, resourceDrawableLoader)
            // ViewAnimator(29) is created twice, for String and then for Uri models, so those two
            // entries hold separate instances.
            registry.c(String::class.java, InputStream::class.java, ViewAnimator(29))
            registry.c(
                Uri::class.java,
                InputStream::class.java,
                ViewAnimator(29),
            )
            registry.c(String::class.java, InputStream::class.java, ModelLoaderFactory(13))
            registry.c(String::class.java, ParcelFileDescriptor::class.java, ModelLoaderFactory(12))
            registry.c(String::class.java, AssetFileDescriptor::class.java, ModelLoaderFactory(11))
            registry.c(
                Uri::class.java,
                InputStream::class.java,
                AssetLoaderFactory(context.assets, 26),
            )
            registry.c(
                Uri::class.java,
                AssetFileDescriptor::class.java,
                ViewAnimator(context.assets, 28),
            )
            registry.c(Uri::class.java, InputStream::class.java, ResourceLoaderFactory(context, 6))
            registry.c(Uri::class.java, InputStream::class.java, ContextLoaderFactory(context, 3))
            // The scoped Uri loaders for InputStream and ParcelFileDescriptor are added only on
            // API 29 and above, ahead of the content-resolver loaders that follow.
            if (SDK_INT >= Build.VERSION_CODES.Q) {
                registry.c(
                    Uri::class.java,
                    InputStream::class.java,
                    ScopedUriLoaderFactory(context, InputStream::class.java),
                )
                registry.c(
                    Uri::class.java,
                    ParcelFileDescriptor::class.java,
                    ScopedUriLoaderFactory(context, ParcelFileDescriptor::class.java),
                )
            }
            // The three content-resolver loaders share the context's contentResolver. InputStream
            // and AssetFileDescriptor get ContentUriLoader with 1 and 0, and ParcelFileDescriptor
            // gets BillingStartListener.
            registry.c(
                Uri::class.java,
                InputStream::class.java,
                ContentUriLoader(contentResolver, 1),
            )
            registry.c(
                Uri::class.java,
                ParcelFileDescriptor::class.java,
                BillingStartListener(contentResolver, 1),
            )
            registry.c(
                Uri::class.java,
                AssetFileDescriptor::class.java,
                ContentUriLoader(contentResolver, 0),
            )
            registry.c(Uri::class.java, InputStream::class.java, ModelLoaderFactory(14))
            registry.c(URL::class.java, InputStream::class.java, SourceAdapter(18))
            registry.c(Uri::class.java, File::class.java, ContextLoaderFactory(context, 1))
            registry.c(RemoteUrl::class.java, InputStream::class.java, BillingStartListener(3))
            registry.c(ByteArray::class.java, ByteBuffer::class.java, ModelLoaderFactory(2))
            registry.c(ByteArray::class.java, InputStream::class.java, ModelLoaderFactory(4))
            registry.c(Uri::class.java, Uri::class.java, unitLoaderFactory)
            registry.c(Drawable::class.java, Drawable::class.java, unitLoaderFactory)
            registry.d("legacy_append", Drawable::class.java, Drawable::class.java, PassThroughDecoder(1))
            // Each registry.i call is given a source class, a target class and a converter: Bitmap
            // to BitmapDrawable through resources, and Bitmap, Drawable and AnimatedGif each to
            // ByteArray.
            registry.i(Bitmap::class.java, BitmapDrawable::class.java, ResourceDrawableLoader(resources))
            registry.i(Bitmap::class.java, ByteArray::class.java, bitmapBytes)
            registry.i(
                Drawable::class.java, ByteArray::class.java,
                DrawableBytesTranscoder(bitmapPool, bitmapBytes, gifBytes, 29),
            )
            registry.i(AnimatedGif::class.java, ByteArray::class.java, gifBytes)

            // Created once and reused for both the ByteBuffer to Bitmap entry and the wrapped
            // ByteBuffer to BitmapDrawable entry that follow.
            val byteBufferDrawableDecoder = ImageDecoderAdapter(bitmapPool, SourceAdapter(19))
            registry.d(
                "legacy_append",
                ByteBuffer::class.java,
                Bitmap::class.java,
                byteBufferDrawableDecoder,
            )
            registry.d("legacy_append", ByteBuffer::class.java, BitmapDrawable::class.java, WrappingDecoder(resources, byteBufferDrawableDecoder))

            // Any manifest module ends registration with an exception.
            val iterator = manifestModules.iterator()
            if (iterator.hasNext()) {
                K_2.B(iterator.next())
                throw NullPointerException()
            }
            return registry
        }

        /**
         * Checks a component list for duplicate single providers and for dependency cycles, and
         * throws on either; on success it returns nothing. It builds one node per component and
         * links nodes through their direct dependencies. It then repeatedly removes nodes that
         * nothing depends on. If fewer nodes are removed than there are components, the nodes
         * still linked both ways are reported in a CyclicDependencyException.
         */
        @JvmStatic
        fun validateComponents(
            components: ArrayList<Component<*>>,
        ) {
            // Keys include the multibinding flag, so a single binding and a set binding of the
            // same interface are kept apart and never collide.
            val usedComponentNodes = HashMap<ComponentKey, HashSet<ComponentNode>>(components.size)
            for (component in components) {
                // One node per component, shared by every interface it provides, so edges added
                // through any key reach the same node.
                val childNode = ComponentNode(component)
                for (key in component.providedInterfaces) {
                    val isMultibinding = component.kind != 0
                    val componentKey = ComponentKey(key, isMultibinding)
                    if (!usedComponentNodes.containsKey(componentKey)) {
                        usedComponentNodes[componentKey] = HashSet()
                    }
                    val value = usedComponentNodes[componentKey]
                    // A second provider for a key is an error only for single bindings; for any
                    // kind other than 0, all providers collect in the set. Example: two kind-0
                    // components both providing X throw here, while two kind-1 components do not.
                    if (!value!!.isEmpty() && !isMultibinding) {
                        throw IllegalArgumentException("Multiple components provide $key.")
                    }
                    value.add(childNode)
                }
            }
            for (nodes in usedComponentNodes.values) {
                for (parentNode in nodes) {
                    for (dep in parentNode.component.dependencies) {
                        // Only dependencies with injection 0 create edges, and kind 2 looks up the
                        // multibinding key. A dependency with no provider in the list is skipped
                        // here rather than reported.
                        if (dep.injection == 0) {
                            val key = ComponentKey(dep.target, dep.kind == 2)
                            if (!usedComponentNodes.containsKey(key)) {
                                continue
                            }
                            for (childNode in usedComponentNodes[key]!!) {
                                // Edges are stored both ways: the parent lists the nodes it needs,
                                // and each provider lists the nodes that need it. The removal loop
                                // below consumes the dependents side.
                                parentNode.dependencies.add(childNode)
                                childNode.dependents.add(parentNode)
                            }
                        }
                    }
                }
            }
            var numVisited = 0
            val allNodes = HashSet<ComponentNode>()
            // Collecting into a set removes repeats, since one node can sit under several keys.
            for (nodes in usedComponentNodes.values) allNodes.addAll(nodes)
            val componentsWithoutDependencies = HashSet<ComponentNode>()
            // Nodes that no other node depends on are the starting points of the removal loop.
            for (node in allNodes) {
                if (node.dependents.isEmpty()) {
                    componentsWithoutDependencies.add(node)
                }
            }
            // Each pass removes one node and drops it from the dependents of each of its
            // dependencies; a dependency left with no dependents is queued. A node in a cycle
            // keeps a dependent from within the cycle and is never queued. Example: if A needs B
            // and B needs A, neither starts, so numVisited stays 0 against a size of 2.
            while (componentsWithoutDependencies.isNotEmpty()) {
                val node: ComponentNode =
                    componentsWithoutDependencies.iterator().next()
                componentsWithoutDependencies.remove(node)
                numVisited++
                for (downstreamComponent in node.dependencies) {
                    downstreamComponent.dependents.remove(node)
                    if (downstreamComponent.dependents.isEmpty()) {
                        componentsWithoutDependencies.add(downstreamComponent)
                    }
                }
            }
            // The nodes reported are those still holding both dependents and dependencies. A node
            // that is only needed by a cycle, but needs nothing itself, is therefore left out of
            // the exception.
            if (numVisited != components.size) {
                val components1 = ArrayList<Component<*>>()
                for (node in allNodes) {
                    if (!node.dependents.isEmpty() && !node.dependencies.isEmpty()) {
                        components1.add(node.component)
                    }
                }
                throw CyclicDependencyException(components1)
            }
        }

        /**
         * Encodes the value with the serializer; a null value is encoded as null
         * unless the serializer's descriptor accepts null itself.
         *
         * @param encoder    the encoder to write to.
         * @param serializer the serializer of the value.
         * @param value      the value to be encoded.
         */
        @JvmStatic
        fun encodeSerializable(encoder: ValueEncoder, serializer: ValueSerializer<Any?>, value: Any?) {
            // Example: with a non-nullable descriptor and a null value, only encodeNull is called
            // and the serializer is never invoked.
            if (serializer.descriptor.isNullable()) {
                encoder.encodeSerializableValue(serializer, value)
            } else if (value == null) encoder.encodeNull() else encoder.encodeSerializableValue(serializer, value)
        }

        /**
         * Returns the exercise's equipment other than its basic equipment.
         * The "none" equipment id is added, unless that set is non-empty
         * and the id is 2131820718.
         */
        @JvmStatic
        fun getAvailableEquipment(detail: WorkoutExerciseDetail): Set<Int> {
            val basicEquipment = detail.basicEquipment
            // toSet before the subtraction also drops repeats. Example: allEquipment [3,5,5,8]
            // with basicEquipment [3] gives {5,8}.
            val otherEquipment = detail.allEquipment.toSet() - basicEquipment

            // Continuing the example: with noneEquipment 12 the result is {5,8,12}; with
            // noneEquipment 2131820718 it stays {5,8}. An empty remainder still gets the id,
            // giving a one-element set.
            return if (otherEquipment.isEmpty() || detail.noneEquipment != 2131820718) {
                otherEquipment + detail.noneEquipment
            } else {
                otherEquipment
            }
        }

        /**
         * The equipment labels (string ids) of an exercise detail: its basic equipment, else all
         * of its equipment, each once.
         */
        @JvmStatic
        fun getDetailLabelIds(detail: WorkoutExerciseDetail): List<Int> =
            detail.basicEquipment.ifEmpty { detail.allEquipment }.distinct()

        /**
         * Finds matching WorkoutExerciseDetail for the given WorkoutExercise
         */
        @JvmStatic
        fun findExerciseDetail(exercise: WorkoutExercise): WorkoutExerciseDetail? {
            // The catalog is asked for its details on every call and searched linearly; null comes
            // back when no detail has the resolved id.
            val exercises = ExerciseCatalog.buildExerciseDetails()
            val detailId = resolveDetailId(exercise)
            return exercises.find { it.id == detailId }
        }

        @JvmStatic
        fun resolveDetailId(exercise: WorkoutExercise): Int {
            // 2131821486 is first rewritten to 2131821494, so both names reach detail 34 in the
            // table below. Any name not listed falls back to the exercise's own
            // idWorkoutExerciseDetail.
            val resolvedName = when (exercise.exerciseName) {
                2131821486 -> 2131821494
                else -> exercise.exerciseName
            }
            return when (resolvedName) {
                2131820683 -> 47
                2131820871 -> 33
                2131820875 -> 46
                2131821434 -> 43
                2131821477 -> 18
                2131821494 -> 34
                2131821635 -> 48
                else -> exercise.idWorkoutExerciseDetail
            }
        }

        /**
         * Checks if the exercise matches the filter criteria
         */
        @JvmStatic
        fun matchesFilter(
            detail: WorkoutExerciseDetail,
            muscles: List<Int>,
            equipment: List<Int>,
        ): Boolean {
            // The muscle check passes if any requested id matches. An empty muscle list skips that
            // check and an empty equipment list skips the other, so two empty lists accept every
            // detail.
            val exerciseFocusAreas = detail.focusArea

            // Check muscle filter
            val matchesMuscle = if (muscles.isEmpty()) {
                true
            } else {
                muscles.any { musclePartId ->
                    when (musclePartId) {
                        // getMusclesForId(2131820647) gives only LATS and TRAPS, so this id is
                        // handled on its own in order to accept LOWER_BACK as well.
                        2131820647 -> {
                            // Matches when the focus areas other than 2131820992 and 2131820993 cover lats, traps or lower back
                            val nonFullBodyAreas = exerciseFocusAreas.filter { it != 2131820992 && it != 2131820993 }
                            // getMusclesForId maps 2131820992 and 2131820993 to every FocusArea,
                            // so leaving them in would let any exercise listing them match here.
                            val exerciseMuscles = getMusclesForFocusAreas(nonFullBodyAreas)
                            exerciseMuscles.any { it == FocusArea.LATS || it == FocusArea.TRAPS || it == FocusArea.LOWER_BACK }
                        }
                        2131820992, 2131820993 -> {
                            // Matches only exercises that list 2131820992 or 2131820993 as a focus area
                            exerciseFocusAreas.any { it == 2131820992 || it == 2131820993 }
                        }
                        else -> {
                            // A direct id match is checked before any mapping, so ids that
                            // getMusclesForId does not know can still match by equality.
                            if (exerciseFocusAreas.contains(musclePartId)) {
                                true
                            } else {
                                // Otherwise the requested id and the exercise's areas are both
                                // mapped to FocusArea sets and intersected. Example: a request for
                                // 2131820716 gives {BICEPS}, and an exercise with area 2131820635
                                // maps to {BICEPS, TRICEPS, FOREARMS}, so it matches.
                                val musclePartGroups = getMusclesForId(musclePartId)
                                val nonFullBodyAreas = exerciseFocusAreas.filter { it != 2131820992 && it != 2131820993 }
                                val exerciseMuscles = getMusclesForFocusAreas(nonFullBodyAreas)
                                musclePartGroups.intersect(exerciseMuscles).isNotEmpty()
                            }
                        }
                    }
                }
            }

            // The muscle result is settled first, so getAvailableEquipment runs only for details
            // that pass it.
            if (!matchesMuscle) return false

            // Check equipment filter
            if (equipment.isEmpty()) return true

            val availableEquipment = getAvailableEquipment(detail)
            // One shared id is enough. The set includes noneEquipment whenever
            // getAvailableEquipment adds it, so a filter listing that id can match a detail with
            // no extra equipment.
            return availableEquipment.any { item -> equipment.contains(item) }
        }

        /**
         * Maps StringRes IDs to focus areas.
         */
        @JvmStatic
        fun getMusclesForId(stringResId: Int): Set<FocusArea> {
            // Unknown ids map to an empty set, so they add nothing in getMusclesForFocusAreas or
            // to the intersection in matchesFilter.
            return when (stringResId) {
                2131820594 -> setOf(FocusArea.ABDUCTORS)
                2131820595 -> setOf(FocusArea.ABS)
                2131820607 -> setOf(FocusArea.ADDUCTORS)
                2131820635 -> setOf(FocusArea.BICEPS, FocusArea.TRICEPS, FocusArea.FOREARMS)
                2131820647 -> setOf(FocusArea.LATS, FocusArea.TRAPS)
                2131820716 -> setOf(FocusArea.BICEPS)
                2131820730, 2131821021 -> setOf(FocusArea.GLUTES)
                2131820750 -> setOf(FocusArea.CALVES)
                2131820760, 2131820767, 2131821457, 2131821671 -> setOf(FocusArea.CHEST)
                2131820839 -> setOf(FocusArea.ABS, FocusArea.OBLIQUES)
                2131820986 -> setOf(FocusArea.FOREARMS)
                // These two ids map to every FocusArea value, and matchesFilter removes them from
                // an exercise's areas before mapping.
                2131820992, 2131820993 -> FocusArea.values().toSet()
                2131821037 -> setOf(FocusArea.HAMSTRINGS)
                2131821054 -> setOf(FocusArea.GLUTES, FocusArea.ABDUCTORS)
                2131821201 -> setOf(
                    FocusArea.QUADRICEPS,
                    FocusArea.HAMSTRINGS,
                    FocusArea.CALVES,
                    FocusArea.ADDUCTORS,
                )
                2131821228 -> setOf(FocusArea.LOWER_BACK)
                2131821498 -> setOf(FocusArea.QUADRICEPS)
                2131821600, 2131821602 -> setOf(FocusArea.SHOULDERS)
                2131821715 -> setOf(FocusArea.TRAPS)
                2131821716 -> setOf(FocusArea.TRICEPS)
                2131821935 -> setOf(FocusArea.LATS)
                2131822014 -> setOf(FocusArea.OBLIQUES)
                2131822019 -> setOf(FocusArea.ROTATOR_CUFF)
                else -> emptySet()
            }
        }

        @JvmStatic
        fun getMusclesForFocusAreas(focusAreas: List<Int>): Set<FocusArea> {
            // Unions the sets for each id and drops duplicates; an empty list, or one holding only
            // unknown ids, gives an empty set. Example: [2131820716, 2131821716] gives {BICEPS,
            // TRICEPS}.
            return focusAreas.flatMap { getMusclesForId(it) }.toSet()
        }

        /**
         * Returns the measurement client for the available ad services version, or null.
         */
        @JvmStatic
        fun getMeasurementManager(context: Context): MeasurementClient? {
            // The ad services version is read only on API 33 and above and counts as 0 otherwise,
            // both in the log line and in the check below.
            val adServicesInfo = AdServicesInfo
            Log.d(
                "MeasurementManager",
                "AdServicesInfo.version=${if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) adServicesInfo.version() else 0}",
            )
            // Version 5 or above takes the platform MeasurementManager from system services,
            // wrapped in MeasurementManagerFuture; this path is tried before the extension
            // services one.
            if ((if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) adServicesInfo.version() else 0) >= 5) {
                val mgr: MeasurementManager =
                    context.getSystemService(MeasurementManager::class.java)
                return MeasurementManagerFuture(mgr)
            }
            val extServicesInfo = ExtServicesInfo
            // The extension services version is read only on API 31 and 32. Every other level
            // counts as 0 and falls through to the null return.
            val extServicesVersion =
                if (SDK_INT == Build.VERSION_CODES.S || SDK_INT == Build.VERSION_CODES.S_V2) extServicesInfo.version() else 0
            if (extServicesVersion >= 9) {
                val getMgr = MeasurementClientLoader(context, 0)
                var mgr: Any? = null
                // Loading can fail with NoClassDefFoundError; that is logged and mgr stays null,
                // so the method returns null instead of throwing.
                try {
                    mgr = getMgr.invoke(context)
                } catch (e: NoClassDefFoundError) {
                    val sdkInt = Build.VERSION.SDK_INT
                    Log.d(
                        "MeasurementManager",
                        "Unable to find adservices code, check manifest for uses-library tag, version=${
                            if (sdkInt == Build.VERSION_CODES.S || sdkInt == Build.VERSION_CODES.S_V2) extServicesInfo.version() else 0
                        }"
                    )
                }
                return mgr as MeasurementClient?
            }
            return null
        }

        @JvmStatic
        fun wrapExecutor(executor: Executor, dispatcher: ExecutorDispatcher): Executor {
            // The comparison is by identity, so only the DirectExecutor.INSTANCE object itself is
            // returned unchanged; any other executor is wrapped with the dispatcher.
            return if (executor === DirectExecutor.INSTANCE) executor else ExecutorWrapper(
                executor,
                dispatcher,
            )
        }

        /**
         * Builds a set component for version entries, created from the context.
         */
        @JvmStatic
        fun createContextVersionComponent(
            name: String,
            extractor: com.tradplus.ads.base.network.util.a_2,
        ): Component<*> {
            val componentBuilder = Component.builder(VersionEntry::class.java)
            componentBuilder.kind = 1
            // Unlike createVersionComponent, this component declares a Context dependency and
            // hands name and extractor to VersionFactory instead of a prebuilt entry; kind 1 again
            // makes it a multibinding in validateComponents.
            componentBuilder.add(ComponentDependency.of(Context::class.java))
            componentBuilder.factory = VersionFactory(11, name, extractor)
            return componentBuilder.build()
        }

        @JvmStatic
        fun setDataTag(v: View, dataTag: ViewTagData?) {
            // Stored under the fixed key 2131297765; reading it back needs getTag with that same
            // key, and passing null overwrites any earlier value with null.
            v.setTag(2131297765, dataTag)
        }

        @JvmStatic
        fun getThemeResourceId(context: Context, id: Int): Int {
            // Reads the single requested attribute from the given style; getResourceId returns -1
            // when the attribute is not set there.
            val a = context.obtainStyledAttributes(
                android.R.style.Animation_Activity, intArrayOf(
                    id,
                ),
            )
            val result = a.getResourceId(0, -1)
            // The TypedArray is recycled only after the id has been read, and it is not touched
            // after this point.
            a.recycle()
            return result
        }

        @JvmStatic
        fun writeNullableParcelable(parcel: Parcel, value: Parcelable?) {
            // A leading 1 or 0 tells the reader whether an object follows, so the reading side
            // must read the int first and read the object only when it is 1. writeToParcel always
            // gets flags 0.
            if (value != null) {
                parcel.writeInt(1)
                value.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }
    }
}
