
/*
 * Builds objects from a Parcel for one of thirty kinds, chosen by the index fixed at construction,
 * and newArray makes a typed array for the same index. Many indexes hand off to the type's own
 * CREATOR. Others read fields by hand, rebuild a compat object from a framework one, or use
 * reflection to reach a support-library class that is not public. Indexes 19 to 24 parse the
 * SafeParcel layout: an object header gives the end position, each field header gives a field id,
 * unknown ids are skipped, and reading must stop exactly at the end. Any index below 0 or above 28
 * falls to ChapterFrame in both methods.
 */
package app.parcel

import ads_mobile_sdk.dg0
import ads_mobile_sdk.ei2
import ads_mobile_sdk.gi2
import ads_mobile_sdk.pk0
import ads_mobile_sdk.rs0
import ads_mobile_sdk.ts0

import android.content.Intent
import android.content.IntentSender
import android.graphics.Bitmap
import android.media.MediaDescription
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.os.ResultReceiver
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.ParcelableVolumeInfo
import android.support.v4.media.session.PlaybackStateCompat

import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.media3.extractor.metadata.dvbsi.AppInfoTable
import androidx.media3.extractor.metadata.emsg.EventMessage
import androidx.media3.extractor.metadata.flac.PictureFrame
import androidx.media3.extractor.metadata.flac.VorbisComment
import androidx.media3.extractor.metadata.icy.IcyHeaders
import androidx.media3.extractor.metadata.icy.IcyInfo
import androidx.media3.extractor.metadata.id3.ApicFrame
import androidx.media3.extractor.metadata.id3.BinaryFrame
import androidx.media3.extractor.metadata.id3.ChapterFrame
import androidx.versionedparcelable.ParcelImpl

import com.facebook.ads.internal.util.parcelable.WrappedParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.gms.fido.fido2.api.common.zzax
import com.google.android.gms.fido.fido2.api.common.zzay
import com.google.android.gms.fido.u2f.api.common.ErrorCode

/** MediaSessionCompat's result-receiver wrapper, a class the support library keeps to itself. */
private val resultReceiverWrapperClass: Class<*> =
    Class.forName("android.support.v4.media.session.MediaSessionCompat\$ResultReceiverWrapper")

/**
 * One instance serves one index, so createFromParcel and newArray must agree on it. The hand-read
 * cases (4, 15, 18) rely on the writer's field order, because the Parcel carries no field tags for
 * them.
 */
class ParcelCreator(val index: Int) : Parcelable.Creator<Any?> {
    override fun createFromParcel(parcel: Parcel): Any? {
        return when (index) {
            0 -> {
                val parcelString = parcel.readString()
                try {
                    // A zzax thrown while building from the string is rethrown inside a
                    // RuntimeException, since createFromParcel declares no checked exceptions. A
                    // null string from readString is passed on unchanged.
                    zzay.a(parcelString)
                } catch (e: zzax) {
                    throw RuntimeException(e)
                }
            }

            1 -> {
                val readInt = parcel.readInt()
                // Finds the constant whose code equals the int. A code that matches no constant
                // yields OTHER_ERROR instead of failing.
                ErrorCode.values().find { it.code == readInt } ?: ErrorCode.OTHER_ERROR
            }

            2 -> ParcelImpl.CREATOR.createFromParcel(parcel)
            3 -> WrappedParcelable(parcel)
            4 -> {
                // The string is read before the int, but AppInfoTable takes the int first. A null
                // string throws NullPointerException at the !! operator.
                val id = parcel.readString()!!
                val role = parcel.readInt()
                AppInfoTable(role, id)
            }

            5 -> EventMessage.CREATOR.createFromParcel(parcel)
            6 -> PictureFrame.CREATOR.createFromParcel(parcel)
            7 -> VorbisComment.CREATOR.createFromParcel(parcel)
            8 -> MediaBrowserCompat.MediaItem.CREATOR.createFromParcel(parcel)
            9 -> {
                // Reads a framework MediaDescription and rebuilds a MediaDescriptionCompat from
                // its fields. A null framework object gives a null result.
                val frameworkDescription = MediaDescription.CREATOR.createFromParcel(parcel)
                var compat: MediaDescriptionCompat? = null
                if (frameworkDescription != null) {
                    val mediaId: String? = frameworkDescription.mediaId
                    val title: CharSequence? = frameworkDescription.title
                    val subtitle: CharSequence? = frameworkDescription.subtitle
                    val descriptionText: CharSequence? = frameworkDescription.description
                    val iconBitmap: Bitmap? = frameworkDescription.iconBitmap
                    val iconUri: Uri? = frameworkDescription.iconUri
                    var extras: Bundle? = frameworkDescription.extras
                    val mediaUri: Uri?
                    if (extras != null) {
                        // Setting the class loader lets the Uri stored in the extras be
                        // unmarshalled when getParcelable reads it.
                        extras.classLoader = MediaSessionCompat::class.java.classLoader
                        mediaUri = extras.getParcelable<Uri>("android.support.v4.media.description.MEDIA_URI")
                    } else {
                        mediaUri = null
                    }
                    // A media URI stored in the extras means the extras also carry the compat bookkeeping keys.
                    if (mediaUri != null) {
                        // Example: extras holding only MEDIA_URI and NULL_BUNDLE_FLAG (size 2)
                        // become null. Extras holding MEDIA_URI plus a key "k" keep only "k" once
                        // both bookkeeping keys are removed.
                        if (extras!!.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                                && extras.size() == 2) {
                            extras = null
                        } else {
                            extras.remove("android.support.v4.media.description.MEDIA_URI")
                            extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                        }
                    }
                    // The URI from the extras wins, and the framework object's own media URI is
                    // used only when the extras had none.
                    val uri: Uri? = mediaUri ?: frameworkDescription.mediaUri
                    compat = MediaDescriptionCompat.Builder().setMediaId(mediaId).setTitle(title).setSubtitle(subtitle)
                            .setDescription(descriptionText).setIconBitmap(iconBitmap).setIconUri(iconUri)
                            .setExtras(extras).setMediaUri(uri).build()
                    // Reflection stores the framework object in the private mDescriptionFwk field,
                    // so the compat object holds the very instance it was built from.
                    MediaDescriptionCompat::class.java.getDeclaredField("mDescriptionFwk")
                            .apply { isAccessible = true }.set(compat, frameworkDescription)
                }
                compat
            }
            10 -> MediaMetadataCompat.CREATOR.createFromParcel(parcel)
            11 -> RatingCompat.CREATOR.createFromParcel(parcel)
            12 -> MediaSessionCompat.QueueItem.CREATOR.createFromParcel(parcel)
            // The wrapper's constructor is not public, so it is opened with reflection and given a
            // ResultReceiver read from the parcel.
            13 -> resultReceiverWrapperClass.getDeclaredConstructor(ResultReceiver::class.java)
                .apply { isAccessible = true }
                .newInstance(ResultReceiver.CREATOR.createFromParcel(parcel))

            // The inner Parcelable is read with a null class loader, which leaves the choice to
            // the default, and is then wrapped by fromToken.
            14 -> MediaSessionCompat.Token.fromToken(parcel.readParcelable<Parcelable>(null))
            15 -> ParcelableVolumeInfo(0, 0, 0, 0, 0).apply {
                // The fields are read in this order. The writer must use exactly this order.
                volumeType = parcel.readInt()
                controlType = parcel.readInt()
                maxVolume = parcel.readInt()
                currentVolume = parcel.readInt()
                audioStream = parcel.readInt()
            }

            16 -> PlaybackStateCompat.CREATOR.createFromParcel(parcel)
            17 -> ActivityResult.CREATOR.createFromParcel(parcel)
            18 -> {
                // The IntentSender is required (!! throws when it is absent), and the fill-in
                // Intent may be null.
                val intentSender: IntentSender = parcel.readParcelable(IntentSender::class.java.classLoader)!!
                val fillIn: Intent? = parcel.readParcelable(Intent::class.java.classLoader)
                val flagsMask = parcel.readInt()
                // The argument parcel.readInt() runs after flagsMask was read, so the first int in
                // the parcel is the mask and the second is the flag values.
                IntentSenderRequest.Builder(intentSender).setFillInIntent(fillIn)
                    .setFlags(parcel.readInt(), flagsMask).build()
            }

            19 -> {
                var str: String? = null
                // Fields not present in the parcel keep their initial values (null here). Any
                // field id other than 1 is skipped.
                val end = SafeParcelReader.validateObjectHeader(parcel)
                // Each pass reads one field header and consumes that field's body, either by
                // reading it or by skipping it, so the position always advances toward end.
                while (parcel.dataPosition() < end) {
                    val readInt = parcel.readInt()
                    // The low 16 bits of each header hold the field id.
                    when (readInt and 0xFFFF) {
                        1 -> str = SafeParcelReader.createString(parcel, readInt)
                        else -> SafeParcelReader.skipUnknownField(parcel, readInt)
                    }
                }
                // Checks that the position landed exactly on end. Otherwise SafeParcelReader
                // throws instead of returning a half-read object.
                SafeParcelReader.ensureAtEnd(parcel, end)
                dg0(str)
            }

            20 -> {
                var firstInt = 0
                var firstString: String? = null
                var secondString: String? = null
                var secondInt = 0
                var thirdInt = 0
                val end = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val readInt = parcel.readInt()
                    when (readInt and 0xFFFF) {
                        // Example: a header of 0x00040002 gives 0x00040002 and 0xFFFF = 2, so its
                        // int goes to secondInt. Fields missing from the parcel stay 0 or null.
                        1 -> firstInt = SafeParcelReader.readInt(parcel, readInt)
                        2 -> secondInt = SafeParcelReader.readInt(parcel, readInt)
                        3 -> firstString = SafeParcelReader.createString(parcel, readInt)
                        4 -> secondString = SafeParcelReader.createString(parcel, readInt)
                        5 -> thirdInt = SafeParcelReader.readInt(parcel, readInt)
                        else -> SafeParcelReader.skipUnknownField(parcel, readInt)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // Constructor order differs from field-id order: it takes ids 1, 2, 5, 3, 4 in
                // that sequence.
                ei2(firstInt, secondInt, thirdInt, firstString, secondString)
            }

            21 -> {
                var firstInt = 0
                var bytes: ByteArray? = null
                var secondInt = 0
                val end = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val readInt = parcel.readInt()
                    when (readInt and 0xFFFF) {
                        1 -> firstInt = SafeParcelReader.readInt(parcel, readInt)
                        2 -> bytes = SafeParcelReader.createByteArray(parcel, readInt)
                        3 -> secondInt = SafeParcelReader.readInt(parcel, readInt)
                        else -> SafeParcelReader.skipUnknownField(parcel, readInt)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // The byte array (field id 2) comes first here, ahead of the ints with ids 1 and
                // 3. A missing array stays null.
                gi2(bytes, firstInt, secondInt)
            }

            22 -> {
                var str: String?=null
                var intValue = 0
                val end = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val readInt = parcel.readInt()
                    when (readInt and 0xFFFF) {
                        1 -> str = SafeParcelReader.createString(parcel, readInt)
                        2 -> intValue = SafeParcelReader.readInt(parcel, readInt)
                        else -> SafeParcelReader.skipUnknownField(parcel, readInt)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // Arguments follow field ids 1 and 2. A parcel without either field gives null and
                // 0.
                pk0(str, intValue)
            }

            23 -> {
                var intValue = 0
                var firstString: String? = null
                var secondString: String? = null
                val end = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val readInt = parcel.readInt()
                    when (readInt and 0xFFFF) {
                        1 -> intValue = SafeParcelReader.readInt(parcel, readInt)
                        2 -> firstString = SafeParcelReader.createString(parcel, readInt)
                        3 -> secondString = SafeParcelReader.createString(parcel, readInt)
                        else -> SafeParcelReader.skipUnknownField(parcel, readInt)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // Arguments follow field ids 1, 2 and 3 in order. Absent strings stay null.
                rs0(intValue, firstString, secondString)
            }

            24 -> {
                var intValue = 0
                var bytes: ByteArray? = null
                val end = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val readInt = parcel.readInt()
                    when (readInt and 0xFFFF) {
                        1 -> intValue = SafeParcelReader.readInt(parcel, readInt)
                        2 -> bytes = SafeParcelReader.createByteArray(parcel, readInt)
                        else -> SafeParcelReader.skipUnknownField(parcel, readInt)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // Field 1 (the int) comes before field 2 (the bytes), and a missing byte array
                // stays null.
                ts0(intValue, bytes)
            }

            25 -> IcyHeaders.CREATOR.createFromParcel(parcel)
            26 -> IcyInfo.CREATOR.createFromParcel(parcel)
            27 -> ApicFrame.CREATOR.createFromParcel(parcel)
            28 -> BinaryFrame.CREATOR.createFromParcel(parcel)
            else -> ChapterFrame.CREATOR.createFromParcel(parcel)
        }
    }

    // Returns an array of nulls whose element type matches what createFromParcel builds for the
    // same index. The cast to Array<Any?> works because every branch makes an object array.
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        return when (index) {
            0 -> arrayOfNulls<zzay>(size)
            1 -> arrayOfNulls<ErrorCode>(size)
            2 -> arrayOfNulls<ParcelImpl>(size)
            3 -> arrayOfNulls<WrappedParcelable>(size)
            4 -> arrayOfNulls<AppInfoTable>(size)
            5 -> arrayOfNulls<EventMessage>(size)
            6 -> arrayOfNulls<PictureFrame>(size)
            7 -> arrayOfNulls<VorbisComment>(size)
            8 -> arrayOfNulls<MediaBrowserCompat.MediaItem>(size)
            9 -> arrayOfNulls<MediaDescriptionCompat>(size)
            10 -> arrayOfNulls<MediaMetadataCompat>(size)
            11 -> arrayOfNulls<RatingCompat>(size)
            12 -> arrayOfNulls<MediaSessionCompat.QueueItem>(size)
            // The wrapper class is only reachable as a Class object, so its typed array is made
            // through java.lang.reflect.Array.
            13 -> java.lang.reflect.Array.newInstance(resultReceiverWrapperClass, size)
            14 -> arrayOfNulls<MediaSessionCompat.Token>(size)
            15 -> arrayOfNulls<ParcelableVolumeInfo>(size)
            16 -> arrayOfNulls<PlaybackStateCompat>(size)
            17 -> arrayOfNulls<ActivityResult>(size)
            18 -> arrayOfNulls<IntentSenderRequest>(size)
            19 -> arrayOfNulls<dg0>(size)
            20 -> arrayOfNulls<ei2>(size)
            21 -> arrayOfNulls<gi2>(size)
            22 -> arrayOfNulls<pk0>(size)
            23 -> arrayOfNulls<rs0>(size)
            24 -> arrayOfNulls<ts0>(size)
            25 -> arrayOfNulls<IcyHeaders>(size)
            26 -> arrayOfNulls<IcyInfo>(size)
            27 -> arrayOfNulls<ApicFrame>(size)
            28 -> arrayOfNulls<BinaryFrame>(size)
            else -> arrayOfNulls<ChapterFrame>(size)
        } as Array<Any?>
    }


}
