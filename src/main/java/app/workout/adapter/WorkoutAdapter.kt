/*
 * Serves eight different list layouts from one RecyclerView adapter, picked once by which
 * constructor runs and recorded in viewKind. The untyped context, data and items fields hold
 * different objects per kind, and every method casts them back according to viewKind.
 * getItemViewType marks the extra header row of kind 1 and the trailing add row of kind 5, and
 * onCreateViewHolder and onBindViewHolder branch on viewKind first and on that view type second.
 * Binding a kind 1 row builds a nested kind 0 adapter for its sets, and binding a kind 3 row
 * builds a nested kind 4 adapter for its grouped sets. Kind 3 starts empty and is filled through
 * submitList.
 */
package app.workout.adapter

import com.bumptech.glide.load.resource.bitmap.CenterCrop as i_2
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as z_2
import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.QuadViewBinding
import app.exerciseinfo.ItemExerciseInfoBinding
import app.workout.record.ItemRecordSetBinding
import app.databinding.ExerciseItemBinding
import app.exercise.ExerciseItemListener
import app.exerciseinfo.ExerciseInfoViewHolder
import app.util2.hide
import app.util2.show
import app.intro.IntroClickHandler
import com.valledex.gymworkout.databinding.ItemAddExerciseBinding
import app.progress.TrainingAdapter
import format.TimeFormatter
import app.ui.dialog.CropLeftHalfTransformation
import app.ui.dialog.ExerciseCatalog
import app.ui.dialog.ExerciseFilterSheetSetup
import app.workout.util.AppUtils
import app.view.ViewFinder as ViewLookup
import app.workout.callback.ExerciseCallback
import app.workout.equipment.ItemEquipmentBinding
import app.workout.exercise.ExerciseItemHolder
import app.workout.filter.EquipmentViewHolder
import app.workout.filter.FilterViewHolder
import app.workout.muscle.ItemMuscleBinding
import app.workout.record.RecordSetViewHolder
import app.workout.record.WorkoutRecordViewHolder
import v3.SearchExerciseViewModel as TrainingViewModel
import com.valledex.gymworkout.R
import com.valledex.gymworkout.data.enums.EquipmentEnum
import com.valledex.gymworkout.data.model.Equipment
import com.valledex.gymworkout.data.model.Muscle
import com.valledex.gymworkout.data.model.RecordTraining
import com.valledex.gymworkout.data.model.RecordWorkout
import com.valledex.gymworkout.data.model.WorkoutExercise
import com.valledex.gymworkout.data.model.Set as WorkoutSet
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.google.firebase.messaging.l_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Locale
import app.obmevio.ExerciseViewHolder as TrainingExerciseViewHolder

/**
 * viewKind never changes after construction, so a single instance always renders one kind; the
 * casts in every method assume the field contents set by the matching constructor.
 */
class WorkoutAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds a Context for every kind except 6, where it holds the set of selected equipment string
     * ids, which the kind 6 binding reads back with a Set<Int> cast.
     */
    var context: Any
    /**
     * Per kind: the WorkoutExercise (0 and 3), an optional RecordTraining header (1), an
     * ExerciseItemListener (2), a text label (4), the list of WorkoutExercise rows (5), the filter
     * sheet setup (6), or the list of filter items (7). It is nullable because kind 1 accepts a
     * null training.
     */
    val data: Any?
    val items: Any

    /*
    * type 0: sets of a workout exercise
    * type 1: exercises of a recorded training, with its summary on top
    * type 2: workout exercises
    * type 3: records of an exercise
    * type 4: grouped sets of a record
    * type 5: training exercises followed by an add item
    * type 6: selectable equipment
    * type 7: equipment and muscle filters
    * */
    val viewKind: Int

    /**
     * Kind 0. The kind 1 binding creates this with only the selected sets, and data's
     * typeEquipment decides how each set row's extra text is filled.
     */
    constructor(context: Context, items: ArrayList<*>, data: WorkoutExercise) {
        this.viewKind = 0
        this.context = context
        this.items = items
        this.data = data
    }

    /**
     * Kind 1. A non-null training adds a header row at position 0 and shifts every exercise down
     * by one position. A null training shows the exercises only.
     */
    constructor(context: Context, data: RecordTraining?, items: ArrayList<*>) {
        this.viewKind = 1
        this.context = context
        this.data = data
        this.items = items
    }

    /**
     * Kind 2. The items are WorkoutExercise rows that the binding reads by position.
     */
    constructor(context: Context, data: ExerciseItemListener, items: ArrayList<*>) {
        this.viewKind = 2
        this.context = context
        this.data = data
        this.items = items
    }

    /**
     * Kind 3. items starts as an empty ArrayList of RecordWorkout. submitList clears and refills
     * this same instance, so it must stay an ArrayList.
     */
    constructor(context: Context, data: WorkoutExercise) {
        this.viewKind = 3
        this.context = context
        this.data = data
        this.items = arrayListOf<RecordWorkout>()
    }

    /**
     * Kind 4. data is the equipment label that the kind 3 binding resolves, and the binding puts
     * it in front of every row's rep text.
     */
    constructor(context: Context, data: String, items: ArrayList<*>) {
        this.viewKind = 4
        this.context = context
        this.data = data
        this.items = items
    }

    /**
     * Kind 5. The callback is kept in items and the rows live in data, which starts empty. The
     * item count is data's size plus one for the add row.
     */
    constructor(context: Context, callBack: ExerciseCallback) {
        this.viewKind = 5
        this.context = context
        this.items = callBack
        this.data = ArrayList<WorkoutExercise>()
    }

    /**
     * Kind 6 has no Context parameter. The selected ids take the context field, and row views get
     * their context from the inflated views.
     */
    constructor(items: ArrayList<*>, selectedEquipment: Set<Int>, data: ExerciseFilterSheetSetup) {
        this.viewKind = 6
        this.items = items
        this.context = selectedEquipment
        this.data = data
    }

    /**
     * Kind 7. The view model is kept in items, and the rows shown are read from data, which starts
     * as an empty list.
     */
    constructor(context: Context, viewModel: TrainingViewModel) {
        this.viewKind = 7
        this.context = context
        this.items = viewModel
        this.data = ArrayList<Any>()
    }

    /**
     * Only kinds 1 and 5 use two view types. Every other kind returns the default from super, and
     * onCreateViewHolder ignores viewType for those kinds.
     */
    override fun getItemViewType(position: Int): Int {
        when (viewKind) {
            1 -> {
                // Type 0 is the training header, used only when a training was given. Every other
                // position in kind 1 is an exercise row.
                if (position == 0 && data as? RecordTraining != null) {
                    return 0
                }
                return 1
            }

            5 -> {
                // getItemCount for kind 5 is size + 1, so the last position is the add row. For
                // example, with 3 exercises, positions 0 to 2 return 1 and position 3 returns 0.
                if (position == (data as ArrayList<WorkoutExercise>).size) {
                    return 0
                }
                return 1
            }


            else -> return super.getItemViewType(position)
        }
    }

    /**
     * Each branch inflates a layout and looks up its required children in order. The first missing
     * child raises a NullPointerException that names that child's resource.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewKind) {
            // sets of a workout exercise
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_set, parent, false)
                // id is moved forward before each lookup, so when a lookup fails it still names
                // the child that was not found. For example, a missing tv_rep leaves id at
                // R.id.tv_rep.
                var id = R.id.tv_number
                val number = ViewLookup.findChildViewById(R.id.tv_number, view) as TextView?
                if (number != null) {
                    id = R.id.tv_rep
                    val rep = ViewLookup.findChildViewById(R.id.tv_rep, view) as TextView?
                    if (rep != null) {
                        id = R.id.tv_detail
                        val memo = ViewLookup.findChildViewById(R.id.tv_detail, view) as TextView?
                        if (memo != null) {
                            val binding = l_2(view as LinearLayout, number, rep, memo, 21)
                            return SetViewHolder(this, binding)
                        }
                    }
                }
                // Reached only when one of the three lookups returned null.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            // recorded training
            1 -> {
                // viewType 0 comes from getItemViewType and means the training header at position
                // 0.
                if (viewType == 0) {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.item_record, parent, false)
                    var id = R.id.layout_header
                    // layout_header, tv_day_label and tv_time_label are only checked for presence.
                    // The binding receives only the date, total time and title texts.
                    if (ViewLookup.findChildViewById<android.view.View>(R.id.layout_header, view) != null) {
                        id = R.id.tv_day_label
                        if ((ViewLookup.findChildViewById(R.id.tv_day_label, view) as TextView?) != null) {
                            id = R.id.tv_day_time
                            val date = ViewLookup.findChildViewById(R.id.tv_day_time, view) as TextView?
                            if (date != null) {
                                id = R.id.tv_time_label
                                if ((ViewLookup.findChildViewById(R.id.tv_time_label, view) as TextView?) != null) {
                                    id = R.id.tv_total_time
                                    val time = ViewLookup.findChildViewById(R.id.tv_total_time, view) as TextView?
                                    if (time != null) {
                                        id = R.id.tv_title
                                        val title = ViewLookup.findChildViewById(R.id.tv_title, view) as TextView?
                                        if (title != null) {
                                            val binding = l_2(view as MaterialCardView, date, time, title, 19)
                                            return RecordTrainingViewHolder(this, binding)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
                }
                // Any other viewType in kind 1 is an exercise row with an image, a nested sets
                // list, a progress text and a name.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_workout, parent, false)
                var id = R.id.iv_exercise
                val image = ViewLookup.findChildViewById(R.id.iv_exercise, view) as ImageView?
                if (image != null) {
                    id = R.id.rv_sets
                    val list = ViewLookup.findChildViewById(R.id.rv_sets, view) as RecyclerView?
                    if (list != null) {
                        id = R.id.tv_count
                        val progress = ViewLookup.findChildViewById(R.id.tv_count, view) as TextView?
                        if (progress != null) {
                            id = R.id.tv_name
                            val title = ViewLookup.findChildViewById(R.id.tv_name, view) as TextView?
                            if (title != null) {
                                val binding = QuadViewBinding(view as ConstraintLayout, image, list, progress, title, 18)
                                return WorkoutExerciseViewHolder(this, binding)
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }

            // workout exercises
            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_exercise_info, parent, false)
                var id = R.id.iv_done
                val done = ViewLookup.findChildViewById(R.id.iv_done, view) as ImageView?
                if (done != null) {
                    id = R.id.iv_image
                    val image = ViewLookup.findChildViewById(R.id.iv_image, view) as ImageView?
                    if (image != null) {
                        id = R.id.tv_info
                        val info = ViewLookup.findChildViewById(R.id.tv_info, view) as TextView?
                        if (info != null) {
                            id = R.id.tv_exercise_name
                            val name = ViewLookup.findChildViewById(R.id.tv_exercise_name, view) as TextView?
                            if (name != null) {
                                val binding = ItemExerciseInfoBinding(view as ConstraintLayout, done, image, info, name, 0)
                                return ExerciseInfoViewHolder(this, binding)
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            // records of an exercise
            3 -> {

                // Rows of past records. The nested list found here is later given a kind 4 adapter
                // during binding.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_record_workout, parent, false)
                var id = R.id.rv_record_sets
                val list = ViewLookup.findChildViewById(R.id.rv_record_sets, view) as RecyclerView?
                if (list != null) {
                    id = R.id.tv_calendar
                    val date = ViewLookup.findChildViewById(R.id.tv_calendar, view) as TextView?
                    if (date != null) {
                        id = R.id.tv_record_time
                        val time = ViewLookup.findChildViewById(R.id.tv_record_time, view) as TextView?
                        if (time != null) {
                            id = R.id.tv_record_name
                            val name = ViewLookup.findChildViewById(R.id.tv_record_name, view) as TextView?
                            if (name != null) {
                                val binding = QuadViewBinding(view as RelativeLayout, list, date, time, name, 16)
                                return WorkoutRecordViewHolder(this, binding)
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            // grouped sets of a record
            4 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_record_set, parent, false)
                var id = R.id.tv_set_count
                val count = ViewLookup.findChildViewById(R.id.tv_set_count, view) as TextView?
                if (count != null) {
                    id = R.id.tv_detail
                    val detail = ViewLookup.findChildViewById(R.id.tv_detail, view) as TextView?
                    if (detail != null) {
                        val binding = ItemRecordSetBinding(view as LinearLayout, count, detail, 0)
                        return RecordSetViewHolder(this, binding)
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            // training exercises and the add item
            5 -> {
                // viewType 1 is an exercise row. Anything else is the trailing add row, which is
                // the only row created with a click listener here.
                if (viewType == 1) {
                    val view =
                        ExerciseItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    TrainingExerciseViewHolder(this, view)
                } else {
                    val binding =
                        ItemAddExerciseBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
                    val holder = ExerciseItemHolder(binding)
                    // The listener goes on the add row's root view, so a tap anywhere on the row
                    // reaches it.
                    binding.setOnClickListener(IntroClickHandler(this, 3))
                    holder
                }

            }
            // selectable equipment
            6 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_equipment_filter, parent, false)
                var id = R.id.check_box
                val check = ViewLookup.findChildViewById(R.id.check_box, view) as ImageView?
                if (check != null) {
                    id = R.id.iv_icon
                    val icon = ViewLookup.findChildViewById(R.id.iv_icon, view) as ImageView?
                    if (icon != null) {
                        id = R.id.tv_equipment
                        val name = ViewLookup.findChildViewById(R.id.tv_equipment, view) as TextView?
                        if (name != null) {
                            val binding = ItemEquipmentBinding(view as LinearLayout, check, icon, name, 19)
                            return EquipmentViewHolder(this, binding)
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }

            // equipment and muscle filters
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_muscle, parent, false)
                // The inflated root is checked before the cast, because the item_muscle root
                // itself is used as the text view.
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                // The root TextView is passed twice to ItemMuscleBinding. The binding's name field
                // is what onBindViewHolder sets.
                val name = view as TextView
                FilterViewHolder(this, ItemMuscleBinding(22, name, name))
            }
        }
    }

    /**
     * Counts must match the positions that getItemViewType and onBindViewHolder expect, including
     * the extra header and add rows.
     */
    override fun getItemCount(): Int {
        return when (viewKind) {
            0 -> {
                (items as List<WorkoutSet>).size
            }

            // With a training, the count is exercises + 1 for the header. For example, 4 exercises
            // give 5 rows.
            1 -> {
                val data: RecordTraining? = data as? RecordTraining
                (items as List<WorkoutExercise>).let { if (data == null) it.size else it.size + 1 }
            }

            2 -> {
                (items as List<WorkoutSet>).size
            }

            3 -> {
                (items as ArrayList<RecordWorkout>).size
            }

            4 -> {
                (items as List<WorkoutSet>).size
            }

            // Kind 5 counts data, not items, plus one for the add row. An empty exercise list
            // still shows one row.
            5 -> {
                (this.data as ArrayList<WorkoutSet>).size + 1
            }

            // Kind 6 counts the equipment list passed to its constructor.
            6 -> {
                (items as List<Equipment>).size
            }

            else -> (this.data as ArrayList<WorkoutSet>).size
        }

    }

    /**
     * Dispatches on viewKind, then on the holder class. The holder's adapter field gives back this
     * adapter's context and data.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (viewKind) {
            0 -> {
                when (holder) {
                    is SetViewHolder -> {
                        val items = items as List<WorkoutSet>
                        val item = items[position]
                        // The reps text is built from the set's own rep value through the
                        // R.string.reps format.
                        val rep = (holder.adapter.context as Context).getString(
                            R.string.reps, item.rep
                        )
                        holder.binding.also {
                            // Rows are numbered from 1 using the holder's absolute adapter
                            // position, so the first set shows 1.
                            val number = (holder.getAbsoluteAdapterPosition() + 1)
                            (it.c as TextView).text = (number).toString()
                            (it.d as TextView).text = rep
                            val data = holder.adapter.data as WorkoutExercise
                            // Exercises with no equipment show the fixed free text. Every other
                            // equipment type fills the row in UpdateSetCoroutine.
                            if (data.typeEquipment.equals(EquipmentEnum.NONE)) {
                                val masFormat = (holder.adapter.context as Context).getString(R.string.free_text)
                                (it.e as TextView).text = masFormat
                            } else {

                                // A new IO coroutine is launched on every bind. It receives the
                                // adapter, the bound set and the row binding.
                                CoroutineScope(Dispatchers.IO).launch(
                                    block = UpdateSetCoroutine(adapter = holder.adapter, item = item, binding = it)
                                )

                            }
                        }
                    }
                }

            }

            1 -> {
                val data = data as? RecordTraining
                when (holder) {
                    is WorkoutExerciseViewHolder -> {
                        // The header takes position 0 when a training is present, so the exercise
                        // index is one less. For example, position 1 reads exercise 0.
                        var pos = position
                        if (data != null) {
                            pos--
                        }
                        val dataTest = (items as List<WorkoutExercise>)[pos]

                        val name = dataTest.exerciseName

                        // The exercise name is resolved in English before the image URL lookup, so
                        // the lookup key does not depend on the device language.
                        val locale = Locale.ENGLISH
                        val nameInLocale = ExerciseCatalog.getStringInLocale(
                            holder.adapter.context as Context, name, locale
                        )

                        val contex: Context = (holder.binding.root as ConstraintLayout).context
                        val urlImage = ExerciseCatalog.getExerciseImageUrl(contex, nameInLocale)

                        val dp = holder.adapter.context as Context

                        // only a loaded image gets cropped and rounded, the placeholder stays as is
                        val image = urlImage?.let {
                            // The corner radius is 8 dp converted to whole pixels. For example, a
                            // density of 1.5 gives 12 px, and 2.625 gives 21 px.
                            Glide.with(dp).load(it).transform(
                                i_2(),
                                CropLeftHalfTransformation(),
                                z_2(
                                    (8 * dp.resources.displayMetrics.density).toInt()
                                )
                            )
                        } ?: run {
                            // Used when no image URL was found for the name.
                            Glide.with(dp).load(R.drawable.placeholder)
                        }
                        image.into(holder.binding.first as ImageView)

                        (holder.binding.fourth as TextView).text = dp.getString(
                            dataTest.exerciseName,
                        )

                        // Progress is done count over total sets, followed by the format_done
                        // string. For example, 2 done of 4 sets gives "2/4" and then that text.
                        val progress = dataTest.doneIndexes.size.toString() + "/" + dataTest.sets.size

                        (holder.binding.third as TextView).text = progress + dp.getString(
                            R.string.format_done,
                        )

                        // Only sets with isSelected set reach the nested kind 0 adapter, which is
                        // rebuilt on every bind with this exercise as its data.
                        val sets = ArrayList(dataTest.sets.filter { it.isSelected })

                        val adapter = WorkoutAdapter(
                            context = dp,
                            items = sets,
                            data = dataTest
                        )

                        (holder.binding.second as RecyclerView).apply {
                            this.adapter = adapter
                            layoutManager = LinearLayoutManager(dp)
                        }
                    }

                    is RecordTrainingViewHolder -> {
                        // The header reads the training from the adapter again. A null value
                        // returns early and leaves the header texts unchanged.
                        val data = holder.adapter.data as? RecordTraining
                        if (data == null) {
                            return
                        }
                        holder.binding.let {
                            (it.e as TextView).text = data.trainingExercise.title
                            (it.d as TextView).text = if (data.totalTime > 3600 * 1000) {
                                TimeFormatter.formatDuration(data.totalTime, "HH:mm:ss")
                            } else {
                                TimeFormatter.formatDuration(data.totalTime, "mm:ss")
                            }
                            (it.c as TextView).text = TimeFormatter.formatDateTime(data.dayTime, "HH:mm MMM dd")
                        }
                    }
                }
            }

            2 -> {
                when (holder) {
                    is ExerciseInfoViewHolder -> {
                        val items = items as List<*>
                        // Logs every bound item under the tag TAG.
                        Log.d("TAG", "onBindViewHolder: ${items.get(position)}")
                        val workoutExercise = items.get(position) as WorkoutExercise
                        val context = holder.adapter.context as Context
                        holder.binding.let {

                            // If resolving the name fails, the exercise's name id is replaced in
                            // the model itself by R.string.run_the_stairs. Later binds and other
                            // readers of this object then see the replacement.
                            it.name.text = try {
                                context.getString(workoutExercise.exerciseName)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                workoutExercise.exerciseName = R.string.run_the_stairs
                                context.getString(workoutExercise.exerciseName)
                            }
                            val set =
                                context.getString(
                                    R.string.sets,
                                    workoutExercise.sets.size.toString()
                                )
                            // The rep text comes from the first set only. An exercise with no sets
                            // gets an empty rep text.
                            val rep = if (workoutExercise.sets.isNotEmpty()) {
                                context.getString(
                                    R.string.format_repeat,
                                    workoutExercise.sets[0].rep.toString()
                                )
                            } else {
                                ""
                            }

                            // The done icon follows isWorked and is set on every bind, so a
                            // recycled row does not keep the previous exercise's state.
                            if (workoutExercise.isWorked) {
                                it.done.show()
                            } else {
                                it.done.hide()
                            }

                            var locale = Locale.ENGLISH
                            val nameInLocale = ExerciseCatalog.getStringInLocale(
                                context, workoutExercise.exerciseName, locale
                            )

                            val contex: Context = it.root.context
                            val urlImage = ExerciseCatalog.getExerciseImageUrl(contex, nameInLocale)
                            val dp = context
                            val image = urlImage?.let {
                                Glide.with(dp).load(it).transform(
                                    i_2(),
                                    CropLeftHalfTransformation(),
                                    z_2(
                                        (8 * dp.resources.displayMetrics.density).toInt()
                                    )
                                )
                            } ?: run {
                                Glide.with(dp).load(R.drawable.placeholder)
                            }
                            image.into(it.image)
                            // Joins the sets text and the rep text with a multiplication sign,
                            // U+00D7, between them.
                            it.info.text = String.format("%1\$s \u00D7 %2\$s", set, rep)
                        }
                    }
                }
            }

            3 -> {
                // Kind 3 creates only WorkoutRecordViewHolder, so this cast matches the holder
                // made in onCreateViewHolder.
                holder as WorkoutRecordViewHolder
                var items: ArrayList<RecordWorkout> = items as ArrayList<RecordWorkout>
                val data = items.get(position)
                holder.binding.let {
                    (it.fourth as TextView).text = data.nameWorkout
                    (it.second as TextView).text = TimeFormatter.formatTime(data.dayTime, "yyyy/MM/dd")
                    (it.third as TextView).text = TimeFormatter.formatTime(data.dayTime, "HH:mm")
                    val sets = data.sets

                    // The adapter's data is the exercise whose records are listed. Its equipment
                    // type picks the label used for every grouped row.
                    val gymEquipment: WorkoutExercise = holder.adapter.data as WorkoutExercise

                    val workoutExerciseDetail =
                        AppUtils.findExerciseDetail(gymEquipment)
                    // When no exercise detail is found, the nested list is left as it was.
                    if (workoutExerciseDetail != null) {
                        // NONE uses the no-equipment label. BASIC and ALL use the first entry of
                        // their list and fall back to the no-equipment label when that list is
                        // empty.
                        val resId: Int = when (gymEquipment.typeEquipment) {
                            EquipmentEnum.NONE -> workoutExerciseDetail.noneEquipment
                            EquipmentEnum.BASIC -> workoutExerciseDetail.basicEquipment.firstOrNull()
                                ?: workoutExerciseDetail.noneEquipment

                            EquipmentEnum.ALL -> workoutExerciseDetail.allEquipment.firstOrNull()
                                ?: workoutExerciseDetail.noneEquipment
                        }
                        // sets with the same rep count are merged into one row
                        val list = ArrayList(
                            sets.groupBy { it.rep }
                                .mapValues { entry ->
                                    entry.value.reduce { acc, workoutSet ->
                                        acc.copy(
                                            set = acc.set + workoutSet.set,
                                            weight = acc.weight + workoutSet.weight,
                                            isSelected = acc.isSelected || workoutSet.isSelected
                                        )
                                    }.copy(0)
                                }
                                .values
                        )

                        val recycler = it.first as RecyclerView
                        val context = recycler.context
                        // The nested adapter is kind 4, with the resolved equipment label as data
                        // and the merged sets as items.
                        val adapter = WorkoutAdapter(
                            context,
                            context.getString(resId),
                            list
                        )
                        recycler.apply {
                            this.adapter = adapter
                            layoutManager = LinearLayoutManager(context)
                        }
                    }
                }
            }

            4 -> {
                when (holder) {
                    is RecordSetViewHolder -> {
                        val dataTest = (items as List<WorkoutSet>)[position]
                        val context = holder.adapter.context as Context

                        // Each row reads as the label, " x ", then the rep text from
                        // R.string.format_rep.
                        val detail = (holder.adapter.data as String) + " x " +
                            context.getString(R.string.format_rep, dataTest.rep.toString())

                        holder.binding.detail.text = detail


                        // The plural string is used only when set is above 1. A merged count of 1
                        // or 0 uses the singular string.
                        val number = if (dataTest.set > 1) {
                            context.getString(R.string.sets, dataTest.set.toString())
                        } else {
                            context.getString(R.string.set, dataTest.set.toString())
                        }

                        holder.binding.count.text = number

                    }
                }
            }

            5 -> {
                when (holder) {
                    is TrainingExerciseViewHolder -> {
                        // The index is checked against data's size because the last position
                        // belongs to the add row.
                        val data = data as ArrayList<WorkoutExercise>
                        if (position < data.size) {
                            val item = data.get(position)
                            // A selected exercise gets a nested TrainingAdapter, shows its group,
                            // and shows its memo only when isShowMemo is set. An unselected one
                            // hides the group, the memo and the clear view.
                            if (item.isSelected) {
                                holder.binding.list.let {
                                    it.adapter = TrainingAdapter(item, null)
                                    it.layoutManager = LinearLayoutManager(it.context)
                                    it.setHasFixedSize(true)
                                }
                                with(holder.binding) {
                                    group.show()
                                    if (item.isShowMemo) {
                                        memo.show()
                                    } else {
                                        memo.hide()
                                    }
                                }
                            } else {
                                with(holder.binding) {
                                    group.hide()
                                    memo.hide()
                                    clear.hide()
                                }
                            }

                            // Same image lookup as kinds 1 and 2: English name, then catalog URL,
                            // then the same transform chain or the placeholder.
                            val locale = Locale.ENGLISH
                            val nameInLocale = ExerciseCatalog.getStringInLocale(
                                holder.adapter.context as Context, item.exerciseName, locale
                            )
                            val dp = holder.adapter.context as Context
                            val urlImage = ExerciseCatalog.getExerciseImageUrl(dp, nameInLocale)
                            val image = urlImage?.let {
                                Glide.with(dp).load(it).transform(
                                    i_2(),
                                    CropLeftHalfTransformation(),
                                    z_2(
                                        (8 * dp.resources.displayMetrics.density).toInt()
                                    )
                                )
                            } ?: run {
                                Glide.with(dp).load(R.drawable.placeholder)
                            }
                            image.into(holder.binding.image)

                            holder.binding.also{
                                val dp = holder.adapter.context as Context
                                it.title.text = dp.getString(
                                    item.exerciseName
                                )
                                // The set count text is plural only for more than one set, so zero
                                // or one set uses the singular string.
                                it.count.text = if (item.sets.size > 1) {
                                    dp.getString(R.string.sets, item.sets.size.toString())
                                } else {
                                    dp.getString(R.string.set, item.sets.size.toString())
                                }
                            }


                        }
                    }

                }

            }

            6 -> {
                holder as EquipmentViewHolder
                // Each Equipment supplies a string id for its name and a drawable id for its icon.
                val items = items as List<Equipment>
                val equipment = items[position]
                (holder.binding.name as TextView).setText(equipment.equipment)
                val row = holder.binding.row as LinearLayout
                // The content description repeats the visible name, so the row is announced by
                // name.
                row.contentDescription =
                    row.context.getString(equipment.equipment)
                // In kind 6, the context field holds the selected ids. A row is selected when that
                // set contains the equipment's name string id.
                val strings = holder.adapter.context as Set<Int>
                val check = holder.binding.check as ImageView
                check.isSelected = strings.contains(equipment.equipment)
                // The row's selected state copies the check's, so both views always show the same
                // state.
                row.isSelected = check.isSelected
                (holder.binding.icon as ImageView).setImageResource(equipment.image)
            }

            else -> {
                if (holder is FilterViewHolder) {
                    // Kind 7 binds from data, not items. An item that is neither Equipment nor
                    // Muscle leaves the recycled text unchanged.
                    val t = data as ArrayList<*>
                    val item = t[position]

                    if (item is Equipment) {
                        val equipment = item
                        (holder.binding.name as TextView).text =
                            (holder.adapter.context as Context).getString(equipment.equipment)
                    } else if (item is Muscle) {
                        val muscle = item
                        (holder.binding.name as TextView).text =
                            (holder.adapter.context as Context).getString(muscle.muscle)
                    }
                }
            }


        }

    }

    /** Kind 3: shows [records] as the exercise's past records. */
    @SuppressLint("NotifyDataSetChanged")
    fun submitList(records: List<RecordWorkout>?) {
        // The same ArrayList created by the kind 3 constructor is cleared and refilled in place,
        // so the casts in getItemCount and onBindViewHolder keep working.
        val list = items as ArrayList<RecordWorkout>
        list.clear()
        // A null argument empties the list.
        list.addAll(records ?: emptyList())
        // Every row is rebound, because there is no item-level diff.
        notifyDataSetChanged()
    }
}
