/*
 * Holds an abstract base for widget state hooks and a companion of static helpers used across the
 * app. The helpers cover view alpha and visibility flags, merging experiment values, theme
 * attribute lookup, Room trigger cleanup, suspending on a Play Services Task, back-press and
 * in-app review hooks, number and text formatting, FCM analytics logging, and the loading, share,
 * confirm and rate dialogs. The companion's fields are process-wide, so the fallback flags set by
 * one call affect every later call from any subclass. Each dialog helper follows the same order:
 * inflate, check required view ids, set the view, create, style, wire listeners, show. The
 * top-level extensions at the end only delegate to the companion.
 */
package app.util2

import androidx.appcompat.app.AlertDialog.Builder as DialogBuilder

import app.ui.dialog.LayoutListener
import app.ui.dialog.CustomTypefaceSpan
import app.ui.dialog.ClickHandler
import app.ui.dialog.MultiCallback
import app.ui.dialog.DismissCallbackListener
import app.ui.dialog.FeedbackClickListener
import app.ui.dialog.DialogDismissClickListener

import app.ads.MultiHolder

import app.task.TaskRunner
import app.dispatch.AdStateUpdateTask
import app.ui.dialog.PracticeDismissClickListener as DismissClickListener
import app.time.TimeDefaults

import app.rating.RatingChangeListener

import font.FontLoader

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

import app.common.DialogUtils

import androidx.appcompat.view.ActionMode.Callback as BindingData
import androidx.appcompat.view.ActionMode as SupportActionMode

import com.google.firebase.FirebaseApp as FirebaseAppProvider
import com.google.firebase.analytics.connector.AnalyticsConnector
import com.google.firebase.analytics.connector.AnalyticsConnector as AnalyticsConnectorImpl
import app.messaging.NotificationBundles

import app.abt.ExperimentValues as FeedbackViewModel
import app.buffer.BufferSource
import androidx.sqlite.db.SupportSQLiteDatabase as SqlDatabase
import app.view.ViewFinder

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

import com.valledex.gymworkout.R
import com.valledex.gymworkout.ui.customview.CustomRatingBar
import com.google.android.gms.measurement.internal.zzab
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.shawnlin.numberpicker.NumberPicker

import java.lang.reflect.Field
import java.nio.ByteBuffer
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Subclasses must supply the abstract state and key hooks; the open members give working defaults
 * that return false, null or nothing, or fall back to plain view properties.
 */
abstract class AppUtils {

    abstract fun setPressedState(isPressed: Boolean)
    abstract fun setFocusedState(isFocused: Boolean)
    abstract fun setEnabledState(isEnabled: Boolean)
    abstract fun clearState()
    abstract fun setMode(mode: Int)

    abstract fun setVisibleFlag(isVisible: Boolean)

    /**
     * Tries the transition alpha first and falls back to View.alpha. If the method is missing, the
     * shared flag is switched off, so every later call on any instance goes straight to the
     * fallback without another failed attempt.
     */
    open fun setViewAlpha(view: View, alpha: Float) {
        if (transitionAlphaSupported) {
            try {
                view.setTransitionAlpha(alpha)
                return
            } catch (e: java.lang.NoSuchMethodError) {
                // Nothing in this class sets the flag back to true, so after one NoSuchMethodError
                // the fallback lasts for the rest of the process.
                transitionAlphaSupported = false
            }
        }
        view.alpha = alpha
    }

    abstract fun setTitleText(title: CharSequence)
    /**
     * The default null means no action mode was started; callers must handle that case.
     */
    open fun startSupportActionMode(callback: BindingData): SupportActionMode? {
        return null
    }

    open fun canSkip(): Boolean = false
    /**
     * Writes a visibility value straight into the private mViewFlags field by reflection. The
     * field lookup runs only once: viewFlagsFetched is set even when the lookup fails, so a
     * missing field is not searched for again and the method then does nothing.
     */
    open fun setViewFlags(visibility: Int, view: View) {
        if (!viewFlagsFetched) {
            try {
                viewFlagsField = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField!!.isAccessible = true
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ")
            }
            viewFlagsFetched = true
        }
        // With no field the view is left untouched. Example: flags 0xF4 and visibility 8 give
        // (0xF4 and ~0xC) = 0xF0, then 0xF0 or 8 = 0xF8. An IllegalAccessException is swallowed
        // and the flags stay as they were.
        viewFlagsField?.also { field ->
            try {
                val intValue: Int = field.getInt(view)
                // Replace the visibility bits (0xC) of mViewFlags and keep the other flags.
                field.setInt(view, visibility or (intValue and 12.inv()))
            } catch (e: IllegalAccessException) {
            }
        }
    }

    abstract fun isChecked(): Boolean

    abstract fun setDimmed(isDimmed: Boolean)
    abstract fun getDisplayMode(): Int
    abstract fun getHostContext(): Context
    abstract fun updateState()
    /**
     * These open hooks default to no action or false, so a subclass overrides only the behaviour
     * it needs.
     */
    open fun onDismiss() {}

    abstract fun onKeyAction(keyCode: Int, keyEvent: KeyEvent): Boolean

    open fun handleBackKey(keyEvent: KeyEvent): Boolean {
        return false
    }

    open fun isDismissable() = false;

    /**
     * Mirrors setViewAlpha and shares its flag, so a missing method found by either the getter or
     * the setter sends both to View.alpha from then on.
     */
    open fun getViewAlpha(view: View): Float {
        if (transitionAlphaSupported) {
            try {
                return view.getTransitionAlpha()
            } catch (e: NoSuchMethodError) {
                transitionAlphaSupported = false
            }
        }
        return view.alpha
    }

    open fun hasOverflow(): Boolean = false

    /**
     * Every field here is static to the process and shared by all subclasses and callers, with no
     * synchronisation.
     */
    companion object {
        var cachedBoolean: Boolean?=null
        var measurementHelper: zzab? = null
        var transitionAlphaSupported = true
        var viewFlagsField: Field?=null
        var viewFlagsFetched = false

        /**
         * Combines experiment values for the given variant ids. With no base: null ids give null,
         * one id gives the map's own entry, and several ids give a fresh object that merges each
         * entry in array order. An empty array falls through and returns the null base. With a
         * base, entries are merged into it in place and the same instance is returned; null or
         * empty ids leave it unchanged. Ids missing from the map pass null to merge.
         */
        fun collectValues(feedbackViewModel: FeedbackViewModel?, variantIds: Array<String>?, experimentValueMap: Map<String?, FeedbackViewModel?>): FeedbackViewModel? {
            if (feedbackViewModel == null) {
                if (variantIds == null) {
                    return null
                }
                if (variantIds.size == 1) {
                    // This returns the object stored in the map, not a copy, so later changes to
                    // it also change the map's entry.
                    return experimentValueMap[variantIds[0]]
                }
                if (variantIds.size > 1) {
                    val firebaseRemoteConfigValues: FeedbackViewModel = FeedbackViewModel()
                    for (variantId in variantIds) {
                        firebaseRemoteConfigValues.merge(experimentValueMap[variantId])
                    }
                    return firebaseRemoteConfigValues
                }
            } else {
                if (variantIds != null && variantIds.size == 1) {
                    // The caller's base object is changed in place here, not copied.
                    feedbackViewModel.merge(experimentValueMap[variantIds[0]])
                    return feedbackViewModel
                } else if (variantIds != null && variantIds.size > 1) {
                    for (variantId in variantIds) {
                        feedbackViewModel.merge(experimentValueMap[variantId])
                    }
                }
            }
            return feedbackViewModel
        }

        /**
         * Returns the resolved raw data of a theme attribute. If the theme does not define it, an
         * IllegalArgumentException names the feature and the attribute's resource name, so a
         * missing theme setup fails early with a clear message.
         */
        fun requireThemeData(context: Context, attrId: Int, feature: String): Int {
            val value = resolveThemeValue(context, attrId)
                ?: throw IllegalArgumentException(
                    String.format(
                        "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                        feature, context.resources.getResourceName(attrId)
                    )
                )

            return value.data
        }

        fun resolveThemeValue(context: Context, attrId: Int): TypedValue? {
            val value = TypedValue()
            // resolveRefs is true, so an attribute that points to another resource is followed to
            // its final value; a false result from the theme becomes null.
            return if (context.theme.resolveAttribute(attrId, value, true)) {
                value
            } else {
                null
            }
        }

        /**
         * Zero passes; any negative value throws IllegalArgumentException carrying errorMessage.
         */
        fun checkNonNegative(value: Long, errorMessage: String) {
            require(value >= 0) { errorMessage }
        }

        /**
         * wrap sets position to offset and limit to offset + capacity, and slice then makes that
         * window start at index 0 while sharing the same array. Example: offset 4 and capacity 10
         * on a 20-byte array give a view of bytes 4 to 13. A window past the array's end throws
         * IndexOutOfBoundsException.
         */
        fun wrapBuffer(offset: Int, capacity: Int, dataRemaining: ByteArray): BufferSource {
            return BufferSource(ByteBuffer.wrap(dataRemaining, offset, capacity).slice(), 0)
        }

        // Drops the content sync triggers that Room creates for FTS tables.
        fun dropFtsSyncTriggers(writableDatabase: SqlDatabase) {
            // All trigger names are read and the cursor is closed before any DROP runs, so no
            // schema change happens while the sqlite_master cursor is still open.
            val triggers = buildList<String> {
                val query = writableDatabase.query("SELECT name FROM sqlite_master WHERE type = 'trigger'")
                query.use { cursor ->
                    while (cursor.moveToNext()) {
                        add(cursor.getString(0))
                    }
                }
            }
            for (trigger in triggers) {
                // The prefix match is case-sensitive; triggers without this prefix are kept.
                if (trigger.startsWith("room_fts_content_sync_", false)) {
                    writableDatabase.execSQL("DROP TRIGGER IF EXISTS $trigger")
                }
            }
        }

        /**
         * Passes no cancellation signal, so the query cannot be cancelled. The caller owns the
         * returned cursor and must close it.
         */
        fun queryCursor(db: androidx.room.RoomDatabase, statement: androidx.sqlite.db.SupportSQLiteQuery): Cursor {
            val query = db.query(statement,null)
            return query
        }

        /**
         * Turns a Play Services Task into a suspending call. A task that has already finished is
         * handled at once without suspending, and a stored exception takes priority over the
         * cancelled state.
         */
        suspend fun awaitTask(task: Task<out Any?>): Any? {
            if(task.isComplete) {
                val exception = task.exception
                return if (exception != null) {
                    throw exception
                } else if (task.isCanceled) {
                    throw CancellationException("Task $task was cancelled normally.")
                } else {
                    task.result
                }
            } else {
                // The listener runs on the thread that completes the task, because the executor
                // runs it directly. A cancelled task cancels the continuation, which makes the
                // caller see a CancellationException. Cancelling the coroutine does not cancel the
                // Task itself.
                return suspendCancellableCoroutine {cont ->
                    task.addOnCompleteListener(Executor { it.run() }) { done ->
                        val error = done.exception
                        if (error != null) cont.resumeWithException(error)
                        else if (done.isCanceled) cont.cancel()
                        else cont.resume(done.result)
                    }
                }
            }
        }

        /**
         * The callback is enabled from the start and passes itself to onBack, so the handler can
         * disable or remove it. With an owner, the dispatcher ties the callback to that owner's
         * lifecycle; without one, it stays registered until removed.
         */
        fun addBackCallback(onBackPressedDispatcher: OnBackPressedDispatcher, owner: androidx.lifecycle.LifecycleOwner?, onBack: (Any?) -> Unit) {
            val callback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() = onBack(this)
            }
            if (owner != null) {
                onBackPressedDispatcher.addCallback(owner, callback)
            } else {
                onBackPressedDispatcher.addCallback(callback)
            }
        }

        /**
         * The review manager is built from the application context when there is one. The
         * request's completion is handed to MultiCallback along with the manager, the activity and
         * onFinished, so this method returns before the request finishes.
         */
        fun showInAppReview(activity: Activity, onFinished: () -> Unit) {
            Log.e("InAppReview", "call showInAppReview:")
            val context = activity.applicationContext ?: activity
            val reviewManager = ReviewManagerFactory.create(context)
            val task: Task<*> = reviewManager.requestReviewFlow()
            (task as Task<Any?>).addOnCompleteListener(MultiCallback(reviewManager, activity, onFinished, 1));
        }

        /**
         * Locale.US keeps '.' as the separator on every device, and one decimal place is always
         * printed: 60f gives "60.0" and 154.36f gives "154.4".
         */
        @JvmStatic
        fun formatOneDecimal(value: Float): String {
            val locale = Locale.US
            val format = "%.1f"
            val args = arrayOf(value)
            return format.format(locale, *args)
        }

        /** One decimal at most, without a trailing ".0" (154.36 gives "154.4", 60.0 gives "60"). */
        @JvmStatic
        fun formatDecimal(value: Float): String =
            java.text.DecimalFormat("#.#", java.text.DecimalFormatSymbols(Locale.US)).format(value)

        /**
         * Styles only the first match of highlightText with a colour and a font. Example: text
         * "Lose 5 kg" with highlight "5 kg" gives start 5 and end 9. If there is no match, the
         * text is set with no styling. A font that fails to load falls back to Typeface.DEFAULT.
         */
        fun highlightSpan(
            textView: TextView,
            context: Context,
            text: String,
            highlightText: String
        ) {
            val spannable = SpannableString(text);
            val start = text.indexOf(highlightText)
            if (start != -1) {
                val end = start + highlightText.length;
                val typeface =
                    FontLoader.loadFont(context, R.font.montserrat_medium) ?: Typeface.DEFAULT
                val customTypefaceSpan = CustomTypefaceSpan(typeface)
                val textColor = context.getColor(R.color.color_6BB7FF)
                spannable.setSpan(ForegroundColorSpan(textColor), start, end, 33)
                spannable.setSpan(customTypefaceSpan, start, end, 33)
            }
            textView.text = spannable
        }

        /**
         * The same typeface is used for the normal and the selected numbers. Unlike highlightSpan
         * there is no fallback, so a font that fails to load is passed on as null.
         */
        fun setPickerValues(
            numberPicker: NumberPicker,
            valuesArray: Array<String>,
            context: Context
        ) {
            val typeface = FontLoader.loadFont(context, R.font.montserrat_semi_bold);
            numberPicker.typeface = typeface;
            numberPicker.setSelectedTypeface(typeface);
            numberPicker.displayedValues = valuesArray;
        }

        /**
         * True only when the intent exists, its action is not the direct-boot receive action, it
         * has extras, and the extra under that key is exactly "1".
         */
        fun isAnalyticsMessage(intent: Intent?): Boolean {
            return intent != null && !"com.google.firebase.messaging.RECEIVE_DIRECT_BOOT".equals(intent.getAction()) && intent.getExtras() != null && "1" == intent.getExtras()!!.getString("google.c.a.e")
        }

        fun hideView(view: View) {
            view.visibility = View.GONE
        }

        fun showView(view: View) {
            view.visibility = View.VISIBLE
        }

        /**
         * Builds an analytics bundle from a notification's data and logs it under the "fcm"
         * origin. It returns early without logging if the default FirebaseApp or the analytics
         * connector is missing. Null data is treated as an empty bundle. Id and name keys are
         * copied even when empty, label and channel only when not empty, and "from" only for topic
         * senders.
         */
        fun logNotificationEvent(data: Bundle?, event: String) {
            try {
                FirebaseAppProvider.getInstance()
            } catch (e: IllegalStateException) {
                Log.e("FirebaseMessaging", "Default FirebaseApp has not been initialized. Skip logging event to GA.")
                return
            }
            val data = data ?: Bundle()
            val bundle = Bundle()
            var str: String? = data.getString("google.c.a.c_id")
            if (str != null) {
                bundle.putString("_nmid", str)
            }
            str = data.getString("google.c.a.c_l")
            if (str != null) {
                bundle.putString("_nmn", str)
            }
            str = data.getString("google.c.a.m_l")
            if (!TextUtils.isEmpty(str)) {
                bundle.putString("label", str)
            }
            str = data.getString("google.c.a.m_c")
            if (!TextUtils.isEmpty(str)) {
                bundle.putString("message_channel", str)
            }
            str = data.getString("from")
            if (str != null && str.startsWith("/topics/")) {
                bundle.putString("_nt", str)
            }
            // Timestamps must parse as Int. A non-numeric value such as "abc" is logged as a
            // warning and its key is left out, and the other fields are still sent.
            str  = data.getString("google.c.a.ts")
            if (str != null) {
                try {
                    bundle.putInt("_nmt", str.toInt())
                } catch (e: NumberFormatException) {
                    Log.w("FirebaseMessaging", "Error while parsing timestamp in GCM event", e)
                }
            }
            str = if (data.containsKey("google.c.a.udt")) data.getString("google.c.a.udt") else null
            if (str != null) {
                try {
                    bundle.putInt("_ndt", str.toInt())
                } catch (e: NumberFormatException) {
                    Log.w("FirebaseMessaging", "Error while parsing use_device_time in GCM event", e)
                }
            }
            var type = "data"
            if (NotificationBundles.isNotification(data)) {
                type = "display"
            }
            // The display/data type is added only for these two event names; other events carry no
            // type.
            if ("_nr" == event || "_nf" == event) {
                bundle.putString("_nmc", type)
            }
            if (Log.isLoggable("FirebaseMessaging", 3)) {
                Log.d("FirebaseMessaging", "Logging to scion event=$event scionPayload=$bundle")
            }
            val analytics = FirebaseAppProvider.getInstance().get(AnalyticsConnector::class.java) as AnalyticsConnector?
            if (analytics == null) {
                Log.w("FirebaseMessaging", "Unable to log event: analytics library is missing")
                return
            } else {
                (analytics as AnalyticsConnectorImpl).logEvent("fcm", event, bundle);
                return
            }
        }

        fun readDuration() {
            val duration = TimeDefaults.duration
            return
        }

        /**
         * The range is half-open: isInRange(18, 25, 24.9) is true, but isInRange(18, 25, 25.0) is
         * false. When start is not below end, the result is always false.
         */
        fun isInRange(start: Int, end: Int, value: Double): Boolean {
            return value >= start.toDouble() && value < end.toDouble()
        }

        /**
         * Any exception, including a missing view or a wrong root type, is caught and printed, so
         * a failure here simply shows no dialog.
         */
        fun showLoadingDialog(context: Context) {
            try {
                val dialogBuilder = DialogBuilder(context, R.style.MyAlertDialogTheme)
                val inflate = LayoutInflater.from(context).inflate(
                    R.layout.loading_dialog,
                    null as ViewGroup?, false
                )
                val ivLogo = ViewFinder.findView(R.id.iv_loading, inflate) as ImageView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            inflate.resources.getResourceName(
                                R.id.iv_loading
                            )
                        )
                    )

                // The layout's root must be a LinearLayout, or this cast throws; the catch below
                // then handles it.
                dialogBuilder.setView(inflate as LinearLayout)
                val create = dialogBuilder.create()
                DialogUtils.styleDialog(create)
                create.show();
                Glide.with(context).load(R.drawable.app_logo).into(ivLogo)
                // TaskRunner is posted to the main thread 2000 ms after the dialog shows, and it
                // keeps references to the dialog and the context until it runs.
                Handler(Looper.getMainLooper()).postDelayed(TaskRunner(9, create, context), 2000)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Unlike showLoadingDialog, this has no try/catch, so a missing view or a wrong root type
         * throws to the caller. iv_share is only checked for presence and gets no listener;
         * sharing is wired to tv_share.
         */
        fun showShareDialog(
            context: Context,
            linkShare: String,
            title: String,
            content: String,
            onShare: (Any?, Any?, Any?) -> Any?,
            onCancel: () -> Any?
        ) {
            val dialogBuilder = DialogBuilder(context, R.style.MyAlertDialogTheme)
            val inflate = LayoutInflater.from(context).inflate(
                R.layout.share_dialog,
                null as ViewGroup?,
                false
            )
            val imageView = ViewFinder.findView(R.id.iv_close, inflate) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        inflate.resources.getResourceName(R.id.iv_close)
                    )
                )
            if ((ViewFinder.findView(R.id.iv_share, inflate) as ImageView?) == null) {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        inflate.resources.getResourceName(R.id.iv_share)
                    )
                )
            }
            val textView = ViewFinder.findView(R.id.tv_share, inflate) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        inflate.resources.getResourceName(R.id.tv_share)
                    )
                )
            val textView2 = ViewFinder.findView(R.id.tv_cancel, inflate) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        inflate.resources.getResourceName(R.id.tv_cancel)
                    )
                )
            dialogBuilder.setView(inflate as ConstraintLayout)
            val create = dialogBuilder.create()
            DialogUtils.styleDialog(create)
            // Listeners are attached after create() because each one needs the dialog instance.
            // The close icon gets no callback, while cancel runs onCancel.
            imageView.setOnClickListener(DismissClickListener(create, 5))
            textView.setOnClickListener(
                FeedbackClickListener(
                    create,
                    onShare,
                    linkShare,
                    title,
                    content,
                    2
                )
            )
            textView2.setOnClickListener(DialogDismissClickListener(create, onCancel, 4))
            create.show();
        }

        /**
         * Some views are only checked for presence and are never used. onYes is wired to the yes
         * button, and onCancel to the dialog's dismiss listener rather than to a button.
         */
        fun showConfirmDialog(context: Context, onYes: () -> Unit, onCancel: () -> Unit) {
            val dialogBuilder = DialogBuilder(context, R.style.MyAlertDialogTheme)
            val inflate = LayoutInflater.from(context).inflate(
                R.layout.exit_dialog,
                null as ViewGroup?,
                false
            )
            if ((ViewFinder.findView(R.id.cornerBottomLeftId, inflate) as Guideline?) == null) {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        inflate.resources.getResourceName(R.id.cornerBottomLeftId)
                    )
                )
            }
            if ((ViewFinder.findView(R.id.cornerBottomRightId, inflate) as Guideline?) == null) {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        inflate.resources.getResourceName(R.id.cornerBottomRightId)
                    )
                )
            }
            val ivClose = ViewFinder.findView(R.id.iv_close, inflate) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        inflate.resources.getResourceName(R.id.iv_close)
                    )
                )
            val ivLogo = ViewFinder.findView(R.id.iv_logo, inflate) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        inflate.resources.getResourceName(R.id.iv_logo)
                    )
                )
            if ((ViewFinder.findView(R.id.tv_title, inflate) as TextView?) == null) {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        inflate.resources.getResourceName(R.id.tv_title)
                    )
                )
            }
            val tvYes = ViewFinder.findView(R.id.tv_yes, inflate) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        inflate.resources.getResourceName(R.id.tv_yes)
                    )
                )
            dialogBuilder.setView(inflate as ConstraintLayout)
            val create = dialogBuilder.create()
            DialogUtils.styleDialog(create)
            val viewContext = inflate.context
            // 16 dp in pixels, cut down to an Int: at density 2.0 the corner radius is 32 px.
            val dimension =
                dp(16.0f, viewContext).toInt()

            Glide.with(context).load(R.drawable.img_no_data).transform(
                RoundedCorners(dimension)
            ).into(ivLogo)

            tvYes.setOnClickListener(DialogDismissClickListener(create, onYes, 1))
            ivClose.setOnClickListener(DismissClickListener(create, 4))
            create.setOnDismissListener(DismissCallbackListener(onCancel, 1))
            create.show();
        }

        /**
         * Logs "rate_popup_shown" with the upper-cased source as the key and the raw source as the
         * value ("home" gives HOME=home). It then shows the dialog with five stars preselected and
         * the later button dimmed and disabled. The rating listener and the button listener share
         * one flag and one rating value.
         */
        fun showRateDialog(
            context: Context, source: String, onFiveStars: () -> Unit, onMoreStar: (Any?, Any?) -> Unit
        ) {
            val dialogBuilder = DialogBuilder(context, R.style.MyAlertDialogTheme)
            val inflate = LayoutInflater.from(context).inflate(
                R.layout.rate_dialog2,
                null as ViewGroup?,
                false
            )
            if ((ViewFinder.findView(R.id.iv_rate_background, inflate) as ImageView?) == null) {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        inflate.resources.getResourceName(R.id.iv_rate_background)
                    )
                )
            }
            val ivLogo = ViewFinder.findView(R.id.iv_rate, inflate) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        inflate.resources.getResourceName(R.id.iv_rate)
                    )
                )
            val ratingBar = ViewFinder.findView(R.id.rating_bar, inflate) as CustomRatingBar?
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        inflate.resources.getResourceName(R.id.rating_bar)
                    )
                )
            if ((ViewFinder.findView(R.id.tv_rate_note, inflate) as TextView?) == null) {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        inflate.resources.getResourceName(R.id.tv_rate_note)
                    )
                )
            }
            val tvContent = ViewFinder.findView(R.id.tv_content, inflate) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        inflate.resources.getResourceName(R.id.tv_content)
                    )
                )
            val tvLater = ViewFinder.findView(R.id.tv_later, inflate) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        inflate.resources.getResourceName(R.id.tv_later)
                    )
                )
            if ((ViewFinder.findView(R.id.tv_rate_title, inflate) as TextView?) == null) {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        inflate.resources.getResourceName(
                            R.id.tv_rate_title
                        )
                    )
                )
            }
            if ((ViewFinder.findView(R.id.tv_rate_desc, inflate) as TextView?) == null) {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        inflate.resources.getResourceName(
                            R.id.tv_rate_desc
                        )
                    )
                )
            }

            val root = inflate as ConstraintLayout
            val holder = MultiHolder(root, ivLogo, ratingBar, tvContent, tvLater, 14)
            dialogBuilder.setView(root)

            val create = dialogBuilder.create()
            DialogUtils.styleDialog(create)

            val instance = FirebaseAnalytics.getInstance(context)
            val bundle = Bundle()
            val name = source.uppercase(Locale.ROOT)
            bundle.putString(name, source)
            Log.e("TAG", "logEventRateShown: $source")
            instance.logEvent("rate_popup_shown", bundle)


            // Ref boxes let RatingChangeListener and FeedbackClickListener read and write the same
            // mutable flag and rating, so the button click sees the rating last chosen.
            val flag = Ref.BooleanRef()
            val value = Ref.IntRef()
            // It starts at 5 to match the five stars set on the bar after show, so a click with no
            // change reads five.
            value.element = 5;
            tvLater.alpha = 0.3f
            tvLater.isEnabled = false

            root.viewTreeObserver.addOnGlobalLayoutListener(
                LayoutListener(holder, 0)
            )

            ratingBar.setRatingChangeListener(
                RatingChangeListener(flag, value, holder, 5)
            )
            tvLater.setOnClickListener(FeedbackClickListener(create, context, value, onFiveStars, onMoreStar, 1))
            tvContent.setOnClickListener(ClickHandler(1, context, create))
            create.show();
            CustomRatingBar.setRating(ratingBar, 5)
            // AdStateUpdateTask runs on the main thread 2000 ms after the dialog is shown and
            // keeps the holder alive until then.
            Handler(Looper.getMainLooper()).postDelayed(
                AdStateUpdateTask(holder, 9), 2000
            )
        }
    }
}

/**
 * show and visible are the same; hide and gone both use GONE, not INVISIBLE, so the view also
 * gives up its layout space.
 */
fun View.show() = AppUtils.showView(this)

fun View.hide() = AppUtils.hideView(this)

fun View.visible() = AppUtils.showView(this)

fun View.gone() = AppUtils.hideView(this)

/**
 * Same output as AppUtils.formatOneDecimal: always one decimal with a '.' separator.
 */
fun Float.formatOneDecimal(): String = AppUtils.formatOneDecimal(this)

/**
 * The context is passed separately from the TextView's own, and it is the one used to load the
 * font and colour.
 */
fun TextView.highlightSpan(context: Context, text: String, highlightText: String) =
    AppUtils.highlightSpan(this, context, text, highlightText)

/** [value] density-independent pixels in pixels. */
fun dp(value: Float, context: Context): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics)
