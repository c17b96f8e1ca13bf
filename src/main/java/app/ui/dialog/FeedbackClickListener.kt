/*
 * Handles clicks for the star-rating dialog and the feedback form it opens; the variant picks the
 * behavior and the untyped fields are cast back to match it. Variant 1 logs the star choice, runs
 * the extra action for ratings above 3, and otherwise builds the form, putting a
 * FeedbackOptionClickListener on each option and a variant 0 listener on Send. Variant 0 logs the
 * chosen options, composes a body with device details and the picked reasons, passes subject and
 * body to the FunctionDispatcher and closes the form. Any other variant dismisses and forwards
 * three strings.
 */
package app.ui.dialog

import app.ads.AnalyticsHelper
import tracking.EventTracker
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBindings
import feedback.FunctionDispatcher
import com.valledex.gymworkout.R
import com.google.firebase.analytics.FirebaseAnalytics
import app.common.DialogUtils
import rating.RateFeedbackBinding
import state.TrainingSelectionStateFlag
import app.util2.AppUtils
import app.callbacks.MultiplexTextWatcher
import java.io.Serializable
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * Field roles depend on variant. For 0, target is the Context, data the option list, extra the
 * binding and callback the FunctionDispatcher. For 1, target is the Context, data an IntRef with
 * the star count, extra a no-argument action and callback a (String, String) -> Unit. Otherwise
 * target is a three-string function. A field of the wrong type fails only when onClick casts it.
 */
class FeedbackClickListener private constructor(
    private val variant: Int,
    private val dialog: AlertDialog,
    private val target: Any?,
    private val callback: Any?,
    private val data: Any?,
    private val extra: Any?
) : View.OnClickListener {

    /**
     * Always yields variant 0; context becomes target, onSendFeedback callback, options data and
     * views extra.
     */
    internal constructor(
        context: Context,
        options: List<Pair<TextView, String>>,
        views: RateFeedbackBinding,
        onSendFeedback: FunctionDispatcher,
        dialog: AlertDialog
    ) : this(0, dialog, context, onSendFeedback, options, views)

    constructor(
        dialog: AlertDialog,
        target: Any?,
        data: Serializable?,
        extra: Any?,
        callback: Any?,
        variant: Int
    ) : this(variant, dialog, target, callback, data, extra)

    override fun onClick(v: View?) {
        when (variant) {
            0 -> {
                val ctx = target as Context
                EventTracker.logEvent(ctx, null, "event_send_feedback")
                val opts = data as List<Pair<TextView, String>>
                // Every selected option, Others included, is logged by its label.
                opts.forEachIndexed { _, opt ->
                    if (opt.first.isSelected) {
                        AnalyticsHelper.logEventRateFeedbackOption(ctx, opt.second)
                    }
                }
                // The last option ("Others") is reported through its typed text
                val selected = opts.dropLast(1).filter { it.first.isSelected }.map { it.second }
                val views = extra as RateFeedbackBinding
                // The typed text is used only while Others is selected; otherwise other stays null
                // and listOfNotNull drops it from the list below.
                val otherText = if (views.tvOthers.isSelected) views.edtFeedback.text.toString() else null
                val other = otherText?.let { "Other: $it" }
                val appInfo = buildString {
                    append("\n----------App info----------\n")
                    append("App Version: 46\n")
                    append("Device: ${Build.MODEL}\n")
                    append("OS Version: Android ${Build.VERSION.RELEASE}\n")
                    append("Country (Locale): ${Locale.getDefault().language}\n")
                    // Typed text comes first, then the other selected labels; for example, Others
                    // with "slow" plus the variety option gives bracketed lines "Other: slow" then
                    // "Not enough exercise variety".
                    append("[\n" + (listOfNotNull(other) + selected).joinToString("\n") + "\n]\n")
                }
                val subject = "Feedback - ${ctx.getString(R.string.app_name)} - Version 46"
                (callback as FunctionDispatcher).invoke(subject, appInfo)
                dialog.dismiss()
                TrainingSelectionStateFlag.enabled = false
                AppUtils.showLoadingDialog(ctx)
            }
            1 -> {
                dialog.dismiss()
                val starRating = data as Ref.IntRef
                // Example: 4 stars gives the param Star_4, logged under the key STAR_4 with the
                // value Star_4.
                val param = "Star_" + starRating.element
                val ctx = target as Context
                val analytics = FirebaseAnalytics.getInstance(ctx)
                val bundle = Bundle().apply {
                    putString(param.uppercase(), param)
                }
                Log.e("TAG", "logEventRateStar: $param")
                analytics.logEvent("rate_star_click", bundle)
                // Ratings above 3 skip the feedback form
                if (starRating.element > 3) {
                    (extra as () -> Unit).invoke()
                    dialog.dismiss()
                    return
                }
                EventTracker.logEvent(ctx, null, "event_rate_us")
                // callback must be a (String, String) -> Unit; once wrapped, it goes to the Send
                // listener built below, which invokes the dispatcher with the subject and body.
                val onSendFeedback = FunctionDispatcher(callback as (String, String) -> Unit, 1)
                val builder = AlertDialog.Builder(ctx, R.style.AppTheme_FullScreenDialogTheme)
                val view = LayoutInflater.from(ctx).inflate(R.layout.dialog_feedback, null, false)
                val rId = view.resources
                // Each required view is looked up by ID, and a missing one throws
                // NullPointerException naming the resource, so a layout lacking any of these nine
                // views fails before the dialog is built.
                val edtFeedback = ViewBindings.findChildViewById<EditText>(view, R.id.edtFeedback) ?: run {
                    throw NullPointerException("Missing required view with ID: ${rId.getResourceName(R.id.edtFeedback)}")
                }
                val tvDifficulty = ViewBindings.findChildViewById<TextView>(view, R.id.tvDifficulty) ?: run {
                    throw NullPointerException("Missing required view with ID: ${rId.getResourceName(R.id.tvDifficulty)}")
                }
                val tvInstructions = ViewBindings.findChildViewById<TextView>(view, R.id.tvInstructions) ?: run {
                    throw NullPointerException("Missing required view with ID: ${rId.getResourceName(R.id.tvInstructions)}")
                }
                val tvLayout = ViewBindings.findChildViewById<TextView>(view, R.id.tvLayout) ?: run {
                    throw NullPointerException("Missing required view with ID: ${rId.getResourceName(R.id.tvLayout)}")
                }
                val tvVariety = ViewBindings.findChildViewById<TextView>(view, R.id.tvVariety) ?: run {
                    throw NullPointerException("Missing required view with ID: ${rId.getResourceName(R.id.tvVariety)}")
                }
                val tvOthers = ViewBindings.findChildViewById<TextView>(view, R.id.tvOthers) ?: run {
                    throw NullPointerException("Missing required view with ID: ${rId.getResourceName(R.id.tvOthers)}")
                }
                val tvSend = ViewBindings.findChildViewById<TextView>(view, R.id.tvSend) ?: run {
                    throw NullPointerException("Missing required view with ID: ${rId.getResourceName(R.id.tvSend)}")
                }
                val tvTooManyAds = ViewBindings.findChildViewById<TextView>(view, R.id.tvTooManyAds) ?: run {
                    throw NullPointerException("Missing required view with ID: ${rId.getResourceName(R.id.tvTooManyAds)}")
                }
                val tvTooManySteps = ViewBindings.findChildViewById<TextView>(view, R.id.tvTooManySteps) ?: run {
                    throw NullPointerException("Missing required view with ID: ${rId.getResourceName(R.id.tvTooManySteps)}")
                }
                // The cast requires the layout root to be a LinearLayout.
                val layout = view as LinearLayout
                val viewBinding = RateFeedbackBinding.bind(layout)
                builder.setView(layout)
                val feedbackDialog = builder.create()
                DialogUtils.setupDialog(feedbackDialog)
                // Order matters: Others must stay last, because the Send listener and
                // FeedbackOptionClickListener treat the final entry, through dropLast(1) and index
                // == size - 1, as the free-text option.
                val options = listOf(
                    Pair(tvVariety, "Not enough exercise variety"),
                    Pair(tvInstructions, "Exercise instructions are unclear"),
                    Pair(tvTooManySteps, "Too many steps to log a workout"),
                    Pair(tvDifficulty, "Difficulty level doesn’t match my fitness level"),
                    Pair(tvLayout, "Layout design feels confusing"),
                    Pair(tvTooManyAds, "Too many ads interruptions"),
                    Pair(tvOthers, "Others")
                )
                // Send starts disabled and dimmed until an option click or typed text enables it.
                tvSend.isEnabled = false
                tvSend.alpha = 0.3f
                // Whitespace-only input counts as empty, so typing only spaces keeps Send
                // disabled; any other text enables it on every change.
                edtFeedback.addTextChangedListener(MultiplexTextWatcher({ charSeq: String ->
                    val validText = charSeq?.trim()
                    if (validText.isNullOrEmpty()) {
                        viewBinding.tvSend.alpha = 0.3f
                        viewBinding.tvSend.isEnabled = false
                    } else {
                        viewBinding.tvSend.alpha = 1.0f
                        viewBinding.tvSend.isEnabled = true
                    }
                }, 0))
                // ADJUST_RESIZE shrinks the window for the keyboard so the text field is not
                // covered.
                feedbackDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                // Each option gets its index so its listener can tell whether it is the last
                // (Others) entry.
                options.forEachIndexed { index, option ->
                    option.first.setOnClickListener(
                        FeedbackOptionClickListener(option, viewBinding, index, options)
                    )
                }
                // This Send listener holds feedbackDialog, not the rating dialog, so its dismiss
                // closes the form.
                viewBinding.tvSend.setOnClickListener(
                    FeedbackClickListener(
                        ctx,
                        options,
                        viewBinding,
                        onSendFeedback,
                        feedbackDialog
                    )
                )
                feedbackDialog.show()
                dialog.dismiss()
            }
            else -> {
                // Arguments go out as data, extra, callback, each cast to a nullable String.
                dialog.dismiss()
                (target as (String?, String?, String?) -> Unit).invoke(
                    data as String?,
                    extra as String?,
                    callback as String?
                )
            }
        }
    }
}
