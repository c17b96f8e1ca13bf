/*
 * Dispatches clicks from many screens through one View.OnClickListener: the actionId fixed at
 * construction picks a branch, and that branch casts primary and secondary to the exact types it
 * needs. The branches cover several kinds of work. Some dismiss a dialog or sheet and then run a
 * follow-up action. Others keep single-choice selection in adapters, toggle set completion, open
 * popup menus anchored to a row, or update an equipment filter set and log analytics. One builds
 * the premium try-now dialog and its countdown. The handler keeps no state of its own: everything
 * it reads or changes lives in the adapters, view models, bindings and preferences passed in. If
 * actionId and the argument types don't match, the cast throws ClassCastException when the click
 * happens, not at construction.
 */
package app.ui.dialog

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.exercise.adapter.ActionRouter
import app.exercise.adapter.ActionClickListener as PopupActionClickListener
import app.workout.adapter.WorkoutAdapter
import app.billing.SalePopupAction
import app.billing.SalePopupFragment
import app.sheet.SheetDialog as BottomSheetHost
import app.feedback.PhotoViewHolder as SelectedImagesAdapter
import databinding.IntroNewBinding as ActivityIntroNewBinding
import databinding.LanguageFirstOpenBinding as ActivityLanguageFirstOpenBinding
import app.databinding.ActivityHomeBinding
import app.databinding.ExerciseDayPlanBinding
import app.databinding.FragmentPremiumBinding
import databinding.CountdownLayoutBinding as FragmentSalePopupBinding
import app.databinding.ItemExerciseBinding as ItemWorkoutExerciseBinding
import app.databinding.ExerciseItemBinding
import app.common.DialogUtils.styleDialog as fillIntoDialogShowDialog
import app.equipment.EquipmentImageViewHolder
import app.equipment.SingleChoiceAdapter
import v3.SearchExerciseViewModel as EquipmentViewModel
import app.equipmentfilter.SelectItemTask
import app.obmevio.ExerciseViewHolder as ExerciseItemViewHolder
import app.obmevio.ExerciseItemClickListener as ExercisePopupClickListener
import app.ui.detail.ExerciseDetailFragment
import app.exercisedetail.GifLoadListener
import app.exercise.list.ExerciseAdapter
import app.exercise.list.ExerciseListFragment
import app.workout.filter.FilterViewHolder as EquipmentResultViewHolder
import app.workout.filter.EquipmentViewHolder
import app.fitnesslevel.FitnessLevelViewHolder
import app.ui.progress.GoalMonthAdapter as GoalAdapter
import app.ui.progress.GoalViewHolder
import app.ads.AnalyticsHelper
import app.exercise.list.FragmentExerciseListBinding as NativeAdBinding
import app.history.HistoryAction
import app.intro.IntroNewSupplier
import app.language.LanguageAction
import app.home.BillingAction
import app.home.PremiumFragment
import helper.ActivityHelper
import app.myprofile.MyProfileViewModel as SelectionState
import app.popup.PopupMenuBinding
import app.practice.tutorial.PracticeAction
import app.premium.billing.PremiumAction
import app.premium.billing.PremiumPlan
import app.progress.TrainingAdapter
import app.workout.exercise.PopupActionListener as PopupOptionClickListener
import app.workout.exercise.ExerciseViewHolder as WorkoutExerciseViewHolder
import app.workout.exercise.RepSetViewHolder
import app.workout.exercise.RepWeightSetViewHolder
import app.training.TrainingAdapter as TrainingHistoryAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder as TrainingHistoryViewHolder
import app.util.AppUtils.Companion.animatePressAndRun
import app.ui.dialog.AdHolder as TimeActiveInvoker
import app.ui.dialog.ExerciseFilters as FilterSelection
import app.util2.gone
import app.util2.visible
import app.exerciseinfo.ExerciseInfoViewHolder as WorkoutItemViewHolder
import com.airbnb.lottie.LottieAnimationView
import com.valledex.gymworkout.R
import com.valledex.gymworkout.data.model.Equipment
import com.valledex.gymworkout.data.model.EquipmentImage
import com.valledex.gymworkout.data.model.FitnessLevel
import com.valledex.gymworkout.data.model.Goal
import com.valledex.gymworkout.data.model.RecordTraining
import com.valledex.gymworkout.data.model.TrainingExercise
import com.valledex.gymworkout.data.model.WorkoutExercise
import com.valledex.gymworkout.ui.component.detailcustomexercise.DetailCustomExerciseActivity
import com.valledex.gymworkout.ui.component.detailhistory.DetailHistoryActivity
import com.valledex.gymworkout.ui.component.home.HomeActivity
import com.valledex.gymworkout.ui.component.intro.IntroNewActivity
import com.valledex.gymworkout.ui.component.language.LanguageFirstOpenActivity
import com.valledex.gymworkout.ui.component.practiceworkout.PracticeWorkoutsActivity
import com.valledex.gymworkout.ui.component.premium.PremiumActivity
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.inmobi.media.Bj
import com.inmobi.media.ads.network.inmobiJson.model.Image
import com.mbridge.msdk.config.dynamic.baseview.cusview.FeedBackLinerLayout
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.launch

/**
 * One instance is attached per view, and the same class serves every screen. actionId must match
 * the pair of objects given as primary and secondary, and their order matters because each branch
 * casts them by position. Any actionId other than 0 to 27 falls through to the last branch.
 */
class ClickHandler(val actionId: Int, val primary: Any, val secondary: Any) : View.OnClickListener {

    /**
     * Only branch 12 and the fallback branch pass the clicked view on. Every other branch ignores
     * it and works only with primary and secondary.
     */
    override fun onClick(view: View) {
        when (actionId) {
            // The callback runs before the sheet is dismissed, so any work it does happens while
            // the sheet is still showing.
            0 -> {
                val onClickItemBottomSheet = primary as Function0<*>
                val closeSheet = secondary as BottomSheetHost
                onClickItemBottomSheet.invoke()
                closeSheet.dismiss()
            }

            // Logs the rating event under the "maybe later" key first, then closes the rating
            // dialog without any other action.
            1 -> {
                val context = primary as Context
                val dialog = secondary as AlertDialog
                AnalyticsHelper.logEventRateButton(context, "event_maybe_later_rate")
                dialog.dismiss()
            }

            // The dialog is dismissed before confirmEvent is set to true, so whatever observes
            // confirmEvent reacts after the dialog has gone.
            2 -> {
                val alertDialog = primary as AlertDialog
                val activity = secondary as DetailCustomExerciseActivity
                alertDialog.dismiss()
                activity.viewModel.confirmEvent.value = true
            }

            // Closes the confirmation dialog, then hands HistoryAction with code 3 to
            // ActivityHelper.runAction with the flag true.
            3 -> {
                val alertDialog = primary as AlertDialog
                val activity = secondary as DetailHistoryActivity
                alertDialog.dismiss()
                ActivityHelper.runAction(activity, true, HistoryAction(activity, 3))
            }

            // Looks up the tapped exercise by the holder's current absolute position in the
            // adapter's items list, and passes it to the adapter's data callback. The lookup uses
            // the position at click time, not the one at bind time.
            4 -> {
                val listener = primary as WorkoutAdapter
                val listener1 = listener.data as Function1<WorkoutExercise, Unit>
                val viewHolder = secondary as WorkoutItemViewHolder
                listener1.invoke((listener.items as List<*>)[viewHolder.absoluteAdapterPosition] as WorkoutExercise)
            }

            // The play/pause icon's selected state is the toggle. After flipping it, selected
            // means play the animated GIF and unselected means show a still image. Both paths
            // resolve the exercise name in English, so the asset file name is the same whatever
            // the device language is.
            5 -> {
                val binding = primary as ExerciseDayPlanBinding
                val fragment = secondary as ExerciseDetailFragment
                binding.ivPlayPause.isSelected = !binding.ivPlayPause.isSelected
                if (binding.ivPlayPause.isSelected) {
                    val englishLocale = Locale.ENGLISH
                    val localizedName = ExerciseCatalog.getStringInLocale(
                        fragment.requireContext(),
                        fragment.viewModel.workoutExercise.exerciseName,
                        englishLocale
                    )
                    val gifFileName = ExerciseCatalog.toImageSlug(localizedName)
                    val gifUrl = "file:///android_asset/exercise/video/$gifFileName.gif"
                    // Typed as Any because Glide's error() takes either a URL or a drawable
                    // resource. If getExerciseImageUrl returns null, the error drawable is shown
                    // instead.
                    val fallbackImageRes: Any =
                        ExerciseCatalog.getExerciseImageUrl(fragment.requireContext(), localizedName)
                            ?: R.drawable.ic_error_img
                    // GifLoadListener is told about the load result, so the fragment can react
                    // when the GIF loads or fails.
                    fragment.requireContext().let {
                        Glide.with(it).load(gifUrl)
                            .error(fallbackImageRes)
                            .listener(GifLoadListener(fragment, 0))
                            .into(binding.ivExercise)
                    }
                } else {
                    // The pause path builds the same asset URL again from scratch.
                    val englishLocale = Locale.ENGLISH
                    val localizedName = ExerciseCatalog.getStringInLocale(
                        fragment.requireContext(),
                        fragment.viewModel.workoutExercise.exerciseName,
                        englishLocale
                    )
                    val gifFileName = ExerciseCatalog.toImageSlug(localizedName)
                    val gifUrl = "file:///android_asset/exercise/video/$gifFileName.gif"
                    fragment.requireContext().let {
                        // asBitmap() makes Glide decode only the first frame of the GIF, so the
                        // image stops on a still frame.
                        Glide.with(it).asBitmap().load(gifUrl)
                            .into(binding.ivExercise)
                    }
                }
            }

            // Single-choice selection: tapping an item that is already selected does nothing.
            // selectedPosition holds the previously chosen index until the last step, so the old
            // row can be cleared and refreshed first. Example: selectedPosition 2 and a tap on row
            // 4. Row 4 becomes selected and row 2 is cleared, rows 4 and 2 are notified, then
            // selectedPosition becomes 4.
            6 -> {
                val adapter = (primary as SingleChoiceAdapter)
                val item = (adapter.items[(secondary as EquipmentImageViewHolder).absoluteAdapterPosition]) as EquipmentImage
                if (!item.selected) {
                    // The adapter's own selection hook runs before any flags change.
                    adapter.onItemSelected(secondary.absoluteAdapterPosition)
                    (adapter.items[secondary.absoluteAdapterPosition] as EquipmentImage).selected = true
                    // -1 means nothing was selected yet, so there is no old item to clear.
                    if (adapter.selectedPosition != -1)
                        (adapter.items[adapter.selectedPosition] as EquipmentImage).selected = false
                    // The payload true asks for a partial rebind of the row, not a full one.
                    adapter.notifyItemChanged(secondary.absoluteAdapterPosition, true)
                    adapter.notifyItemChanged(adapter.selectedPosition, true)
                    adapter.selectedPosition = secondary.absoluteAdapterPosition
                }
            }

            // Removes one picked image, given as its string, from the view model's list.
            7 -> {
                val viewModel = (primary as SelectedImagesAdapter).viewModel
                val image = secondary as String
                val mutableImages = viewModel.mutableImages
                // If the list has no value yet, the click changes nothing.
                val currentImages = mutableImages.value as List<*>?
                if (currentImages != null) {
                    // The list is copied and the copy is assigned back, so observers receive a new
                    // value instead of an in-place edit. remove() drops only the first equal
                    // entry, so a duplicate string stays in the list.
                    val updatedImages = currentImages.toMutableList()
                    updatedImages.remove(image)
                    mutableImages.value = updatedImages as MutableList<String>
                }
            }

            // Same single-choice steps as branch 6, applied to FitnessLevel items. After the casts
            // in the condition, primary and secondary are smart-cast for the rest of the branch.
            8 -> {
                if (!((primary as SingleChoiceAdapter).items[(secondary as FitnessLevelViewHolder).absoluteAdapterPosition] as FitnessLevel).selected) {
                    primary.onItemSelected(secondary.absoluteAdapterPosition)
                    (primary.items[secondary.absoluteAdapterPosition] as FitnessLevel).selected = true
                    if (primary.selectedPosition != -1)
                        (primary.items[primary.selectedPosition] as FitnessLevel).selected = false
                    primary.notifyItemChanged(secondary.absoluteAdapterPosition, true)
                    primary.notifyItemChanged(primary.selectedPosition, true)
                    primary.selectedPosition = secondary.absoluteAdapterPosition
                }
            }

            // Single-choice selection for Goal items. Here the previously chosen index lives in
            // the bmi field of the adapter's dataSource, not in the adapter.
            9 -> {
                val dataSource = primary as GoalAdapter
                val item = dataSource.items[(secondary as GoalViewHolder).absoluteAdapterPosition] as Goal
                if (!item.selected) {
                    (dataSource.selectedDate as Function1<Int, Unit>).invoke(secondary.absoluteAdapterPosition)
                    (dataSource.items[secondary.absoluteAdapterPosition] as Goal).selected = true
                    val selectionState = primary.dataSource as SelectionState
                    // A bmi of -1 means no goal was chosen before, so nothing needs clearing.
                    if (selectionState.bmi != -1)
                        (dataSource.items[selectionState.bmi] as Goal).selected = false
                    dataSource.notifyItemChanged(secondary.absoluteAdapterPosition, true)
                    dataSource.notifyItemChanged(selectionState.bmi, true)
                    // Stored last, so the notify calls above still refresh the previous row.
                    selectionState.bmi = secondary.absoluteAdapterPosition
                }
            }

            // Writes the flag first and then plays the press animation. apply() saves in the
            // background, so the flag is already in memory by the time ActionRouter code 8 runs
            // after the animation.
            10 -> {
                val activity = primary as HomeActivity
                val shared = activity.getSharedPreferences("app_shared_preference", Context.MODE_PRIVATE)
                val editor = shared.edit()
                editor.putBoolean("is_rotate_wheel_home", true)
                editor.apply()

                val dataToSend = (secondary as ActivityHomeBinding).tvSpin
                // The router receives the home binding and the activity, in that order.
                dataToSend.animatePressAndRun { ActionRouter(8, secondary, activity)() }
            }

            // Plays the subscribe button's press animation, then runs BillingAction code 1 for the
            // premium fragment.
            11 -> {
                val dataToSend = (primary as FragmentPremiumBinding).tvSubscribe
                val fragment = secondary as PremiumFragment
                dataToSend.animatePressAndRun { BillingAction(fragment, 1)() }
            }

            12 -> {
                // Forwards the layout, the radio button and the clicked view unchanged.
                FeedBackLinerLayout.b(primary as FeedBackLinerLayout, secondary as RadioButton, view)
            }

            // secondary is the exercise captured when the row was bound, not one looked up by
            // position. The callback therefore gets whatever item this handler was created with.
            13 -> {
                val feedBackAdapter = primary as ExerciseAdapter
                val feedback = secondary as WorkoutExercise
                feedBackAdapter.callback.onExerciseClick(feedback)
            }

            // Resets the exercise search. The query is cleared and an empty filter selection is
            // applied to the view model. Then the text box is emptied, the keyboard is hidden and
            // focus is dropped.
            14 -> {
                val fragment = primary as ExerciseListFragment
                fragment.viewModel.query = ""
                fragment.viewModel.applySelection(FilterSelection())
                val binding = secondary as NativeAdBinding
                (binding.edtSearch as EditText).text.clear()
                val etQuery = binding.edtSearch as EditText
                // A safe cast is used, so a missing input service just skips hiding the keyboard.
                // hideSoftInputFromWindow needs the text box's window token.
                val imm = fragment.requireContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.hideSoftInputFromWindow(etQuery.windowToken, 0)
                etQuery.clearFocus()
            }

            // Like branch 13: the record captured at bind time goes straight to the adapter's data
            // callback.
            15 -> {
                val reviewAdapter = primary as TrainingAdapter
                (reviewAdapter.data as Function1<RecordTraining, Unit>).invoke(secondary as RecordTraining)
            }

            // Plays the press animation on the sale popup's subscribe button, then runs
            // SalePopupAction code 0.
            16 -> {
                val binding = (primary as FragmentSalePopupBinding).tvSubscribe
                val fragment = secondary as SalePopupFragment
                binding.animatePressAndRun { SalePopupAction(fragment, 0)() }
            }

            17 -> {
                val adapter = primary as TrainingHistoryAdapter
                // getOrNull and the safe cast below mean that a stale position, including
                // NO_POSITION (-1), or an item of another type is ignored instead of throwing.
                val current = adapter.items.getOrNull((secondary as TrainingHistoryViewHolder).absoluteAdapterPosition)
                (current as? TrainingExercise)?.let {
                    adapter.onItemClick.invoke(it)
                }
            }

            // Advances the intro pager or finishes the intro.
            18 -> {
                val fragment = primary as ActivityIntroNewBinding

                // The next page index is compared with a target set by remote config.
                val nextItem: Int = fragment.viewPager.currentItem + 1
                val context = secondary as IntroNewActivity
                // makes sure the view model is created
                context.viewModel.value
                // The target is 2 only when the remote value is exactly 1, and 1 otherwise.
                // Firebase returns 0 for an unknown key, which gives 1. Example with target 2:
                // from page 0 the pager moves to page 1, and from page 1 (next 2, not below 2)
                // IntroNewSupplier code 3 runs. With target 1 the first tap finishes the intro at
                // once.
                val target: Int =
                    if (FirebaseRemoteConfig.getInstance().getLong("enable_rating_onboarding") != 1L) 1 else 2
                if (nextItem < target) {
                    fragment.viewPager.currentItem = nextItem
                } else {
                    ActivityHelper.runAction(context, false, IntroNewSupplier(context, 3))
                }
            }

            // Plays the Next button's press animation, then runs LanguageAction code 1.
            19 -> {
                val binding =
                    (primary as ActivityLanguageFirstOpenBinding).tvNext
                val activity = secondary as LanguageFirstOpenActivity
                binding.animatePressAndRun { LanguageAction(activity, 1)() }
            }

            // Dismisses first, then runs PracticeAction code 6 through ActivityHelper with the
            // flag true.
            20 -> {
                val alertDialog = primary as AlertDialog
                val activity = secondary as PracticeWorkoutsActivity
                alertDialog.dismiss()
                ActivityHelper.runAction(activity, true, PracticeAction(activity, 6))
            }

            // Opens the options popup for a workout exercise row, anchored to its more button. The
            // last PopupWindow argument makes the popup focusable, so touches outside it close it.
            21 -> {
                val adapter = primary as WorkoutExerciseViewHolder
                val binding = secondary as ItemWorkoutExerciseBinding
                val anchorView = binding.ivMore
                val context = adapter.adapter.context
                // The layout is inflated without a parent because PopupWindow supplies its own
                // container.
                val popupView = LayoutInflater.from(context).inflate(R.layout.popup_menu, null)
                val popupWindow = PopupWindow(
                    popupView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true
                )

                val popupBinding = PopupMenuBinding.bind(popupView)

                // The item is read from the adapter's currentList at the holder's current
                // position.
                val item = adapter.adapter.currentList[adapter.absoluteAdapterPosition] as WorkoutExercise
                val reduceSets = popupBinding.tvReduceSets as TextView
                // "Reduce sets" is offered only while the exercise has more than one set, so it
                // can never remove the last set.
                if (item.sets.size > 1) {
                    reduceSets.visible()
                } else {
                    reduceSets.gone()
                }

                val addMemo = popupBinding.tvAddMemo as TextView
                // The memo option's label follows isShowMemo: remove when a memo is shown, add
                // when it isn't.
                when (item.isShowMemo) {
                    true -> addMemo.text =
                        context.getString(R.string.remove_note)

                    false -> addMemo.text = context.getString(R.string.add_note)
                }
                // Every option listener gets the popupWindow, so each one can act on the popup it
                // was opened from.
                addMemo.setOnClickListener(PopupOptionClickListener(item, adapter, popupWindow, adapter.adapter))

                (popupBinding.tvReplaceExercise as TextView).setOnClickListener(
                    PopupActionClickListener(adapter.adapter, adapter, popupWindow, 13)
                )

                (popupBinding.tvRestTime as TextView).setOnClickListener(
                    PopupActionClickListener(adapter.adapter, item, popupWindow, 14)
                )

                (popupBinding.tvDeleteExercise as TextView).setOnClickListener(
                    PopupOptionClickListener(adapter.adapter, item, popupWindow, adapter)
                )

                reduceSets.setOnClickListener(PopupOptionClickListener(item, adapter.adapter, adapter, popupWindow))
                // Measuring with UNSPECIFIED gives the popup's natural height before it is shown,
                // which the placement below needs.
                popupView.measure(
                    View.MeasureSpec.UNSPECIFIED,
                    View.MeasureSpec.UNSPECIFIED
                )
                val popupHeight: Int = popupView.getMeasuredHeight()
                val location = IntArray(2)
                anchorView.getLocationOnScreen(location)
                val anchorY = location[1]
                val anchorBottom = anchorY + anchorView.height
                // Uses the system display's height in pixels and compares it with the anchor's
                // bottom edge on screen.
                val screenHeight = Resources.getSystem().displayMetrics.heightPixels
                val spaceBelow = screenHeight - anchorBottom
                // shows the popup above the anchor when there is no room below it
                if (spaceBelow >= popupHeight) {
                    popupWindow.showAsDropDown(anchorView, 0, 0)
                } else {
                    // showAsDropDown places the popup's top at the anchor's bottom. Shifting it up
                    // by the anchor height plus the popup height puts the popup's bottom at the
                    // anchor's top. Example: screen 2000, anchor bottom 1800, popup 300. Only 200
                    // is free below, so the offset is -anchorHeight-300.
                    popupWindow.showAsDropDown(
                        anchorView,
                        0,
                        -anchorView.height - popupHeight
                    )
                }
            }

            // Toggles one set of an exercise between done and not done. The adapter's data holds
            // the WorkoutExercise and its items holds the parent exercise's view holder.
            22 -> {
                val add = primary as TrainingAdapter
                val set = (add.data as WorkoutExercise).sets[(secondary as RepSetViewHolder).absoluteAdapterPosition]
                // Flipping isSelected and then updating doneIndexes keeps the two in step. The
                // row's position serves as the set index.
                set.isSelected = !set.isSelected
                val exercise = (add.data) as WorkoutExercise
                when (set.isSelected) {
                    true -> exercise.doneIndexes.add(secondary.absoluteAdapterPosition)
                    false -> exercise.doneIndexes.remove(secondary.absoluteAdapterPosition)
                }
                (add.items as WorkoutExerciseViewHolder).bindExercise(exercise)
                add.notifyItemChanged(secondary.absoluteAdapterPosition, true)
            }

            // Same toggle as branch 22, for rows that show reps and weight.
            23 -> {
                val add = primary as TrainingAdapter
                val set = (add.data as WorkoutExercise).sets[(secondary as RepWeightSetViewHolder).absoluteAdapterPosition]
                set.isSelected = !set.isSelected
                val exercise = (add.data) as WorkoutExercise
                when (set.isSelected) {
                    true -> exercise.doneIndexes.add(secondary.absoluteAdapterPosition)
                    false -> exercise.doneIndexes.remove(secondary.absoluteAdapterPosition)
                }
                (add.items as WorkoutExerciseViewHolder).bindExercise(exercise)
                add.notifyItemChanged(secondary.absoluteAdapterPosition, true)
            }

            // Three paths chosen by intent extras. A start from "try now" shows the timed offer
            // dialog. A start from the launcher routes to HomeActivity through ActionRouter code
            // 18. Any other start runs PremiumAction code 2.
            24 -> {
                val activity = primary as PremiumActivity
                if (activity.intent.getBooleanExtra("start_by_try_now", false)) {
                    // Both prices default to empty when unset. currencyCode holds the weekly
                    // price.
                    val priceValue = activity.viewModel.introPrice.value as String? ?: ""
                    val currencyCode = activity.viewModel.weeklyPrice.value as String? ?: ""

                    val binding = secondary as PremiumPlan

                    // ActionRouter code 19 runs whenever the dialog is dismissed. PremiumAction 3
                    // is attached to the close button and PremiumAction 4 to the price text.
                    val confirmAction =
                        ActionRouter(19, activity, binding)
                    val dismissAction =
                        PremiumAction(activity, 3)
                    val offerAction =
                        PremiumAction(activity, 4)
                    val builder = AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                    val dialogView = LayoutInflater.from(activity)
                        .inflate(R.layout.dialog_try_now_premium_new, null, false)

                    // Every required child view must exist in the inflated layout, or this throws
                    // with the view's resource name. Three of the views are looked up only to
                    // check that they exist.
                    fun missingView(id: Int): Nothing =
                        throw NullPointerException(
                            "Missing required view with ID: " + dialogView.resources.getResourceName(id)
                        )

                    val okButton = ViewBindings.findChildViewById<ImageView>(dialogView, R.id.btn_ok_btn)
                        ?: missingView(R.id.btn_ok_btn)
                    val xButton = ViewBindings.findChildViewById<ImageView>(dialogView, R.id.btn_x_btn)
                        ?: missingView(R.id.btn_x_btn)
                    ViewBindings.findChildViewById<LottieAnimationView>(dialogView, R.id.lottie_view)
                        ?: missingView(R.id.lottie_view)
                    val priceTextBefore = ViewBindings.findChildViewById<TextView>(dialogView, R.id.price_text_before)
                        ?: missingView(R.id.price_text_before)
                    val priceTextAfter = ViewBindings.findChildViewById<TextView>(dialogView, R.id.price_text_after)
                        ?: missingView(R.id.price_text_after)
                    val timeLimit = ViewBindings.findChildViewById<TextView>(dialogView, R.id.time_limit)
                        ?: missingView(R.id.time_limit)
                    ViewBindings.findChildViewById<TextView>(dialogView, R.id.item_text_bullet)
                        ?: missingView(R.id.item_text_bullet)
                    ViewBindings.findChildViewById<TextView>(dialogView, R.id.item_text_note)
                        ?: missingView(R.id.item_text_note)

                    val layout = dialogView as ConstraintLayout
                    builder.setView(layout)

                    // With no intro price the plain fallback text is shown. Otherwise the bullet
                    // string is formatted with the weekly price first and the intro price second.
                    if (priceValue.isNotEmpty()) {
                        val bullet = activity.getString(R.string.upgrade_to_premium_bullet)
                        val fmt = String.format(bullet, currencyCode, priceValue)
                        val span = SpannableString(fmt)

                        // Each price is found by its first occurrence in the formatted text. The
                        // weekly price is then coloured and struck through.
                        val beforeStart = fmt.indexOf(currencyCode)
                        val beforeEnd = beforeStart + currencyCode.length

                        val beforeColor = ContextCompat.getColor(activity, R.color.color_txt_premium)
                        span.setSpan(
                            ForegroundColorSpan(beforeColor),
                            beforeStart,
                            beforeEnd,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        val underline = StrikethroughSpan()
                        span.setSpan(
                            underline,
                            beforeStart,
                            beforeEnd,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        // Copying the text keeps the colour and strikethrough spans, and the size
                        // span for the intro price is added to the copy.
                        val spanBackground = SpannableString(span)

                        val afterStart = fmt.indexOf(priceValue)
                        val afterEnd = afterStart + priceValue.length

                        // getDimension already returns pixels, so applyDimension with
                        // COMPLEX_UNIT_PX returns the same value, and toInt() truncates it.
                        // Passing false to AbsoluteSizeSpan means the size is in pixels, not dips.
                        val fontSizeWind = activity.resources.getDimension(R.dimen._8sdp)
                        val fontSizeMetrics = activity.resources.displayMetrics
                        val fontSize =
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, fontSizeWind, fontSizeMetrics).toInt()

                        spanBackground.setSpan(
                            AbsoluteSizeSpan(fontSize, false),
                            afterStart,
                            afterEnd,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        priceTextBefore.text = spanBackground
                    } else {
                        priceTextBefore.text = activity.getString(R.string.dialog_try_now_new)
                    }

                    val priceTextBullet = activity.getString(R.string.dialog_try_now_price_bullet)
                    val priceBullet = SpannableString(priceTextBullet)

                    // The span covers exactly the three characters of "50%", which get their own
                    // colour and size.
                    val priceStart = priceTextBullet.indexOf("50%")
                    val priceEnd = priceStart + 3

                    val priceSp = activity.resources.getDimension(R.dimen._10ssp)
                    val priceDisplayMetrics = activity.resources.displayMetrics
                    val priceSize =
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, priceSp, priceDisplayMetrics).toInt()

                    val priceColor = ContextCompat.getColor(activity, R.color.color_price_bullet)

                    priceBullet.setSpan(
                        ForegroundColorSpan(priceColor),
                        priceStart,
                        priceEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    priceBullet.setSpan(
                        AbsoluteSizeSpan(priceSize, false),
                        priceStart,
                        priceEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    // Two stores over the same activity. prefs holds the "shown once" flag and
                    // prefs2 holds the start time. prefs2 is also what each countdown's finish
                    // handler receives.
                    val prefs = PreferenceStore(activity)
                    val prefs2 = PreferenceStore(activity)
                    val offerDialogFinished = prefs.getPreference(false, "first_active_dialog_sales") as Boolean
                    // On the first showing, the flag and the current time are saved and the
                    // countdown runs for the full 150000 ms. The finish handler uses mode 0.
                    if (!offerDialogFinished) {
                        prefs.putPreference(true, "first_active_dialog_sales")
                        prefs2.putPreference(System.currentTimeMillis(), "time_active_dialog_first")

                        val durationMillis = 150000L
                        val onFinish = TimeActiveInvoker(prefs2, 0)
                        CountdownTextTimer(
                            durationMillis, timeLimit, onFinish
                        ).start()
                    } else {
                        // Later showings resume from the saved start. Example: started 60000 ms
                        // ago gives 90000 ms left. Once more than 150000 ms have passed, the
                        // negative remainder is passed to the timer unchanged. The finish handler
                        // uses mode 1.
                        val lastTime = (prefs2.getPreference(0L, "time_active_dialog_first") as Number).toLong()
                        val elapsed = System.currentTimeMillis() - lastTime
                        val remaining = 150000L - elapsed
                        val onFinish = TimeActiveInvoker(prefs2, 1)
                        CountdownTextTimer(remaining, timeLimit, onFinish).start()
                    }

                    // The dialog is styled after it is created and filled before show().
                    val dialog = builder.create()
                    fillIntoDialogShowDialog(dialog)
                    priceTextAfter.text = priceBullet
                    // Not cancelable, so Back and outside touches don't close it. It closes only
                    // through the handled buttons or code.
                    dialog.setCancelable(false)
                    Glide.with(activity).load(R.drawable.img_premium_try_now).into(okButton)
                    // The dismiss listener fires on every dismissal, so confirmAction runs after
                    // the close-button and offer paths as well.
                    dialog.setOnDismissListener(DismissActionListener(confirmAction, 0))
                    xButton.setOnClickListener(DialogActionClickListener(dialog, dismissAction, 2))
                    priceTextBefore.setOnClickListener(DialogActionClickListener(dialog, offerAction, 3))
                    dialog.show()
                } else if (activity.intent.getBooleanExtra("start_by_launcher", false)) {
                    ActivityHelper.runAction(activity, false, ActionRouter(18, activity,
                        Intent(activity, HomeActivity::class.java)
                    ))
                } else {
                    ActivityHelper.runAction(activity, true, PremiumAction(activity, 2))
                }
            }

            // Popup for an exercise-list row. Rest time, rest time detail and memo are hidden.
            // Replace uses code 18 instead of 13, and the item comes from the adapter's data list.
            25 -> {
                val binding = secondary as ExerciseItemBinding
                val anchorView = binding.btnMore
                val adapter = primary as ExerciseItemViewHolder
                val context = adapter.adapter.context as Context
                val popupView = LayoutInflater.from(context).inflate(R.layout.popup_menu, null)
                val popupWindow = PopupWindow(
                    popupView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true
                )

                val popupBinding = PopupMenuBinding.bind(popupView)

                (popupBinding.tvRestTime as TextView).gone()
                (popupBinding.tvRestTimeDetail as TextView).gone()
                val addMemo = popupBinding.tvAddMemo as TextView
                addMemo.gone()
                val item =
                    (adapter.adapter.data as ArrayList<*>)[adapter.absoluteAdapterPosition] as WorkoutExercise

                val reduceSets = popupBinding.tvReduceSets as TextView
                if (item.sets.size > 1) {
                    reduceSets.visible()
                } else {
                    reduceSets.gone()
                }
                // The memo option is hidden above, but it still gets a listener.
                addMemo.setOnClickListener(ExercisePopupClickListener(item, adapter, popupWindow, adapter.adapter))

                (popupBinding.tvReplaceExercise as TextView).setOnClickListener(
                    PopupActionClickListener(adapter.adapter, adapter, popupWindow, 18)
                )

                (popupBinding.tvDeleteExercise as TextView).setOnClickListener(
                    ExercisePopupClickListener(adapter.adapter, item, popupWindow, adapter)
                )

                reduceSets.setOnClickListener(ExercisePopupClickListener(item, adapter.adapter, adapter, popupWindow))
                // Same above-or-below placement as branch 21: measure first, then shift the popup
                // above the anchor when the space below is smaller than its height.
                popupView.measure(
                    View.MeasureSpec.UNSPECIFIED,
                    View.MeasureSpec.UNSPECIFIED
                )
                val popupHeight: Int = popupView.getMeasuredHeight()
                val location = IntArray(2)
                anchorView.getLocationOnScreen(location)
                val anchorY = location[1]
                val anchorBottom = anchorY + anchorView.height
                val screenHeight = Resources.getSystem().displayMetrics.heightPixels
                val spaceBelow = screenHeight - anchorBottom
                // shows the popup above the anchor when there is no room below it
                if (spaceBelow >= popupHeight) {
                    popupWindow.showAsDropDown(anchorView, 0, 0)
                } else {
                    popupWindow.showAsDropDown(
                        anchorView,
                        0,
                        -anchorView.height - popupHeight
                    )
                }
            }

            // Toggles one equipment type in the filter set, updates the row, logs an event and
            // reports the new set.
            26 -> {
                val viewHolder = primary as EquipmentViewHolder
                val position = viewHolder.bindingAdapterPosition
                // A holder that has been removed or not yet bound reports NO_POSITION, and then
                // nothing happens.
                if (position != RecyclerView.NO_POSITION) {
                    val adapter = secondary as WorkoutAdapter
                    val typeId = ((adapter.items as List<*>)[position] as Equipment).equipment
                    // adapter.context holds the Set<Int> of chosen equipment ids. A tap adds an id
                    // that is missing and removes one that is present.
                    val isSelected = typeId !in (adapter.context as Set<*>)
                    if (isSelected) {
                        // plus and minus build a new set, so the callback below receives a fresh
                        // set instead of one changed in place.
                        adapter.context = (adapter.context as Set<Int>) + typeId
                    } else {
                        adapter.context = (adapter.context as Set<Int>) - typeId
                    }
                    (viewHolder.binding.check as ImageView).isSelected = isSelected
                    val itemLayout = viewHolder.binding.row as LinearLayout
                    itemLayout.isSelected = isSelected
                    val context = itemLayout.context
                    // The equipment id must be a valid resource id, or getResourceEntryName throws
                    // Resources.NotFoundException.
                    val resourceEntryName = itemLayout.resources.getResourceEntryName(typeId)
                    val analytics = FirebaseAnalytics.getInstance(context)
                    val bundle = Bundle()
                    // The event name is the entry name in lower case, with every character outside
                    // a-z, 0-9 and _ replaced by _. Example: "Ez-Bar" becomes "ez_bar", giving
                    // "click_ez_bar_equipment".
                    val lowerName = resourceEntryName.lowercase(Locale.ROOT)
                    val pattern = Pattern.compile("[^a-z0-9_]")
                    val cleanName = pattern.matcher(lowerName).replaceAll("_")
                    val eventName = "click_" + cleanName + "_equipment"
                    Log.e("TAG", "logEventClickFilter: $eventName")
                    // take(40) cuts the name to Firebase Analytics' 40-character limit for event
                    // names.
                    analytics.logEvent(eventName.take(40), bundle)

                    // The callback runs after the row is updated and the event is logged, and it
                    // gets the updated set.
                    val newContextValue = adapter.context as Set<Int>
                    val callbackFun = adapter.data as Function1<Set<Int>, Unit>
                    callbackFun(newContextValue)
                }
            }

            // Picks a filter result. The model comes from the adapter's data list at the holder's
            // position, and adapter.items holds the view model.
            27 -> {
                val adapter = primary as WorkoutAdapter
                val model = (adapter.data as ArrayList<Any>)[(secondary as EquipmentResultViewHolder).absoluteAdapterPosition]
                val vm = adapter.items as EquipmentViewModel
                // SelectItemTask runs in viewModelScope, so it is cancelled when the view model is
                // cleared.
                vm.viewModelScope.launch(block = SelectItemTask(model, vm, null))
            }

            else -> Bj.a(primary as Bj, secondary as Image, view)
        }
    }
}
