/*
 * Shows the workout progress page: current body weight with its change and a line chart, a strip
 * of this week's days, the training history list and a two-state summary card. onCreateView checks
 * that each listed child view exists before binding, and onViewCreated fills the static parts,
 * wires the click listeners and starts the records load. The records, user and weight LiveData of
 * the shared view model are observed through wrapped HistoryObserver instances. refreshWeightChart
 * reads the user and weight logs, updates the header, then starts a chart build on the view model
 * that calls back into the fragment. The binding lives only between onCreateView and
 * onDestroyView, so callbacks that may run later check viewBinding for null first.
 */
package app.progress

import kotlin.math.roundToInt
import kotlin.math.abs
import databinding.DialogUpdateWeightBinding
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.exercise.adapter.ObserverWrapper
import app.exercise.detail2.ChipAdapter
import app.home.WorkoutViewModel
import app.util2.toDisplayText
import base.BaseFragment
import com.valledex.gymworkout.R
import com.valledex.gymworkout.utils.RoundedBarChart
import com.bumptech.glide.Glide
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import databinding.FragmentProgressBinding
import com.google.android.material.bottomsheet.BottomSheetDialog as BottomSheetHost
import format.formatDate
import format.roundDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import layouts.RulerLayoutBinding
import app.view.ViewFinder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ProgressFragment : BaseFragment() {

    var viewBinding: FragmentProgressBinding? = null
    /**
     * Throws IllegalArgumentException when read before onCreateView binds or after onDestroyView
     * clears viewBinding; code that may run outside that window reads viewBinding instead.
     */
    val binding: FragmentProgressBinding get() = requireNotNull(viewBinding)

    /**
     * Scoped to the host activity, so its data outlives this fragment's view and is shared with
     * other fragments of that activity.
     */
    val viewModel: WorkoutViewModel by activityViewModels()

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var historyRecordAdapter: TrainingAdapter

    /**
     * Dismissed and cleared in onDestroyView so a sheet never outlives the view it was opened
     * from.
     */
    var dialog: BottomSheetHost? = null

    /** The summary card counts today's records (with the today hints). */
    var enabled = true

    override val isAutoSetStatusBar = true

    /** Opens a record (DetailHistoryActivity) or the history; on return the records are loaded again. */
    val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The result code is ignored, so the records reload on any return, including a
            // cancelled one.
            viewModel.viewModelScope.launch { viewModel.loadAllRecordTraining() }
        }

    /** The open update-weight sheet, while it shows. */
    var weightSheet: DialogUpdateWeightBinding? = null

    /**
     * The sheet's unit changed (0 kg, 1 lb). The weight it shows is read in the old unit now; once
     * the pickers hold the new unit's values, that weight is selected again in the new unit.
     */
    fun onUnitChanged() {
        // Does nothing unless the update-weight sheet is open.
        val sheet = weightSheet ?: return
        val npWeight = sheet.npWeight
        // The whole part comes from the label at the picker's offset from minValue and the tenths
        // from the decimal picker: label "70" with decimal 5 gives 70.5.
        val shown = npWeight.displayedValues[npWeight.value - npWeight.minValue].toFloat() + sheet.npDecimal.value / 10f
        // npUnit already holds the new unit, so 1 means convert to pounds (times 2.2046225) and
        // anything else means back to kilograms.
        val toNewUnit = if (sheet.npUnit.value == 1) 2.2046225f else 1f / 2.2046225f
        // Posting defers the selection until after work already queued on the view, so
        // displayedValues is read again inside and gives the new unit's labels.
        npWeight.post {
            // Example: 70.5 kg to lb is 155.426, so tenths is 1554.
            val tenths = (shown * toNewUnit * 10f).roundToInt()
            val values = npWeight.displayedValues
            // tenths / 10 is integer division (155 in the example), and the label closest to it is
            // chosen; if there are no labels the first index is used.
            val match = values.indices.minByOrNull { abs(values[it].toFloat() - tenths / 10) } ?: 0
            npWeight.value = npWeight.minValue + match
            // The remainder gives the decimal digit, 4 in the example.
            sheet.npDecimal.value = tenths % 10
        }
    }

    fun refreshWeightChart() {
        // Stops silently when there is no user or no view.
        val user = viewModel.getUser() ?: return
        val binding = viewBinding ?: return

        // weightUnit 0 keeps kilograms; any other value converts to pounds. Both user.weight and
        // the record's weightKg are treated as kilograms.
        val unitFactor = if (user.weightUnit == 0) 1f else 2.2046225f
        val currentWeight = user.weight

        val lastRecord = viewModel.weightLiveData.value?.firstOrNull()
        // The first entry of the weight logs is the comparison point; with no logs the user's own
        // weight is used, so the difference is 0.
        val lastWeight = lastRecord?.weightKg ?: user.weight

        // Calculate Diff
        val weightDisplay = roundDecimal(currentWeight * unitFactor)
        val lastWeightDisplay = roundDecimal(lastWeight * unitFactor)

        binding.tvWeight.setText(weightDisplay.toString())

        // The difference is taken between the rounded display values, so it matches the two
        // numbers as shown. Example: 80 now against 81.5 gives -1.5, shown in red with the down
        // arrow.
        val weightDiff = weightDisplay - lastWeightDisplay
        val diffDisplay = weightDiff.toDisplayText()
        binding.tvDiff.setText(diffDisplay)

        val diffValue = weightDiff
        // Zero counts as a gain, so an unchanged weight is green with the up arrow.
        if (diffValue >= 0) {
            binding.tvDiff.setTextColor(requireContext().getColor(R.color.green))
            binding.ivDiffArrow.setImageResource(R.drawable.ic_progress_up)
        } else {
            binding.tvDiff.setTextColor(requireContext().getColor(R.color.red))
            binding.ivDiffArrow.setImageResource(R.drawable.ic_progress_down)
        }

        // The chart style is reapplied on every refresh; only the data changes inside the callback
        // below.
        with(binding.chart) {

            setPinchZoom(false)
            description.isEnabled = false
            setDragEnabled(true)
            legend.isEnabled = false
            setScaleEnabled(true)

            axisRight.isEnabled = false
            axisLeft.apply {
                // The left axis always starts at zero; its top is set from maxVal when the data
                // arrives.
                axisMinimum = 0f
                setDrawGridLines(true)
                setDrawAxisLine(false)
                setGridDashedLine(DashPathEffect(floatArrayOf(30f, 10f), 0f))
            }
            xAxis.apply {
                setDrawGridLines(false)
                setDrawAxisLine(true)
                position = XAxis.XAxisPosition.BOTTOM
            }
            // Resets any zoom or scroll from an earlier visit before new data is shown.
            fitScreen()
            setMinOffset(1f)
            setHorizontalScrollBarEnabled(true)
            setDragDecelerationFrictionCoef(1f)
        }

        // Fills the chart once the view model has prepared the entries
        val chartUpdater: (List<Entry>, Float) -> Unit = updater@{ entries, maxVal ->
            val chartBinding = viewBinding ?: return@updater
            // Built fresh on each callback with the entries from the view model, labelled with the
            // bodyweight string.
            val set =
                LineDataSet(entries, requireActivity().getString(R.string.bodyweight)).apply {
                    lineWidth = 3f
                    mode = LineDataSet.Mode.LINEAR
                    setDrawCircles(true)
                    setDrawFilled(true)
                    valueTextColor = Color.WHITE
                    valueTextSize = 10f
                    // The area under the line fades from the accent color to transparent.
                    fillDrawable = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(
                            requireContext().getColor(R.color.colorAccent),
                            Color.TRANSPARENT
                        )
                    )
                }

            chartBinding.chart.run {
                data = LineData(set)
                // maxVal comes from the view model along with the entries and caps the left axis.
                axisLeft.axisMaximum = maxVal
                // The chart must recompute its ranges from the new data before invalidate redraws
                // it.
                notifyDataSetChanged()
                invalidate()
                // Scrolls to the newest point; skipped when empty because last() would throw
                // NoSuchElementException.
                if (entries.isNotEmpty()) {
                    moveViewToX(entries.last().x)
                }
            }
        }

        // Restart the chart job with the latest weight logs
        val workoutViewModel = viewModel
        // The logs and factor are read now, so the build works on this snapshot even if the
        // LiveData changes while it runs.
        val weights = workoutViewModel.weightLiveData.value ?: emptyList()
        val weightFactor = workoutViewModel.getWeightFactor()
        // Cancels a build still in progress so that, once it reaches a suspension point, it stops
        // instead of passing older entries to the chart.
        workoutViewModel.weightChartJob?.cancel(null)
        workoutViewModel.weightChartJob = workoutViewModel.viewModelScope.launch {
            workoutViewModel.buildWeightChart(chartUpdater, weights, weightFactor)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; the container only supplies layout parameters.
        val root = inflater.inflate(R.layout.fragment_progress, container, false)

        // Every required child view must be present, otherwise report the first missing id
        var missingId = 2131296588
        // Each step sets missingId before its lookup, so a null result leaves it naming the view
        // that was absent. Reaching the end binds and returns from onCreateView, so the lines
        // after this block run only on failure. Lookups whose result is unused still act as
        // presence checks, and a view of the wrong type makes the cast throw ClassCastException.
        run {
            if (ViewFinder.findChild(2131296588, root) as Guideline? == null) return@run
            missingId = 2131296593
            if (ViewFinder.findChild(2131296593, root) as Guideline? == null) return@run
            missingId = 2131296602
            if (ViewFinder.findChild(2131296602, root) as Guideline? == null) return@run
            missingId = 2131296627
            val group = ViewFinder.findChild(2131296627, root) as Group? ?: return@run
            missingId = 2131296777
            val ivAvatar = ViewFinder.findChild(2131296777, root) as ImageView? ?: return@run
            missingId = 2131296780
            if (ViewFinder.findChild(2131296780, root) as ImageView? == null) return@run
            missingId = 2131296800
            val ivRight = ViewFinder.findChild(2131296800, root) as ImageView? ?: return@run
            missingId = 2131296801
            val ivRight2 = ViewFinder.findChild(2131296801, root) as ImageView? ?: return@run
            missingId = 2131296817
            if (ViewFinder.findChild(2131296817, root) as ImageView? == null) return@run
            missingId = 2131296818
            val ivPhoto = ViewFinder.findChild(2131296818, root) as ImageView? ?: return@run
            missingId = 2131296837
            val chart = ViewFinder.findChild(2131296837, root) as LineChart? ?: return@run
            missingId = 2131297106
            val layoutRuler = ViewFinder.findChild<View>(2131297106, root) ?: return@run
            RulerLayoutBinding.bind(layoutRuler)
            missingId = 2131297186
            val barChart = ViewFinder.findChild(2131297186, root) as RoundedBarChart? ?: return@run
            missingId = 2131297192
            val rvHistory = ViewFinder.findChild(2131297192, root) as RecyclerView? ?: return@run
            missingId = 2131297200
            val rvDays = ViewFinder.findChild(2131297200, root) as RecyclerView? ?: return@run
            missingId = 2131297452
            val tvWeight = ViewFinder.findChild(2131297452, root) as TextView? ?: return@run
            missingId = 2131297498
            val tvDiff = ViewFinder.findChild(2131297498, root) as TextView? ?: return@run
            missingId = 2131297519
            if (ViewFinder.findChild(2131297519, root) as TextView? == null) return@run
            missingId = 2131297520
            if (ViewFinder.findChild(2131297520, root) as TextView? == null) return@run
            missingId = 2131297532
            if (ViewFinder.findChild(2131297532, root) as TextView? == null) return@run
            missingId = 2131297535
            val btnFilter = ViewFinder.findChild(2131297535, root) as TextView? ?: return@run
            missingId = 2131297543
            if (ViewFinder.findChild(2131297543, root) as TextView? == null) return@run
            missingId = 2131297558
            if (ViewFinder.findChild(2131297558, root) as TextView? == null) return@run
            missingId = 2131297609
            val ivDiffArrow = ViewFinder.findChild(2131297609, root) as ImageView? ?: return@run
            missingId = 2131297610
            val tvSummarySub = ViewFinder.findChild(2131297610, root) as TextView? ?: return@run
            missingId = 2131297611
            val tvSummaryTitle = ViewFinder.findChild(2131297611, root) as TextView? ?: return@run
            missingId = 2131297625
            val tvMonth = ViewFinder.findChild(2131297625, root) as TextView? ?: return@run
            missingId = 2131297626
            if (ViewFinder.findChild(2131297626, root) as TextView? == null) return@run
            missingId = 2131297654
            if (ViewFinder.findChild(2131297654, root) as TextView? == null) return@run
            missingId = 2131297655
            val tvNow = ViewFinder.findChild(2131297655, root) as TextView? ?: return@run
            missingId = 2131297662
            val tvSummary = ViewFinder.findChild(2131297662, root) as TextView? ?: return@run
            missingId = 2131297665
            val tvSummary2 = ViewFinder.findChild(2131297665, root) as TextView? ?: return@run
            missingId = 2131297666
            val tvUnit = ViewFinder.findChild(2131297666, root) as TextView? ?: return@run
            missingId = 2131297667
            val tvUnit2 = ViewFinder.findChild(2131297667, root) as TextView? ?: return@run
            missingId = 2131297683
            if (ViewFinder.findChild(2131297683, root) as TextView? == null) return@run
            missingId = 2131297685
            val btnPrev = ViewFinder.findChild(2131297685, root) as TextView? ?: return@run
            missingId = 2131297686
            if (ViewFinder.findChild(2131297686, root) as TextView? == null) return@run
            missingId = 2131297690
            if (ViewFinder.findChild(2131297690, root) as TextView? == null) return@run
            missingId = 2131297695
            if (ViewFinder.findChild(2131297695, root) as TextView? == null) return@run
            missingId = 2131297731
            if (ViewFinder.findChild<View>(2131297731, root) == null) return@run
            missingId = 2131297735
            if (ViewFinder.findChild<View>(2131297735, root) == null) return@run
            missingId = 2131297750
            val btnNext = ViewFinder.findChild<View>(2131297750, root) ?: return@run
            missingId = 2131297755
            if (ViewFinder.findChild(2131297755, root) as ImageView? == null) return@run
            missingId = 2131297756
            if (ViewFinder.findChild<View>(2131297756, root) == null) return@run
            missingId = 2131297758
            if (ViewFinder.findChild<View>(2131297758, root) == null) return@run
            missingId = 2131297759
            if (ViewFinder.findChild<View>(2131297759, root) == null) return@run

            // The layout's root must be a ScrollView, otherwise this cast throws.
            root as ScrollView
            viewBinding = FragmentProgressBinding.bind(root)
            return binding.root
        }
        // The numeric id is turned into its resource name so the error message identifies the
        // view.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        // The sheet is tied to this view, so it is closed before the view goes away.
        dialog?.dismiss()
        dialog = null
        // Cancels pending image loads so they do not finish into views being released.
        Glide.with(this).clear(binding.muscleFocusImage)
        Glide.with(this).clear(binding.bodyImage)
        // Detaching the adapters makes both lists drop their adapters along with the view.
        binding.rvHistory.setAdapter(null)
        binding.rvDays.setAdapter(null)
        // Cleared only after the cleanup above, because binding throws once this is null.
        viewBinding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Full month name of the current date, first letter uppercased because some locales
            // format month names in lowercase.
            val monthName =
                formatDate(
                    System.currentTimeMillis(),
                    "MMMM"
                ).replaceFirstChar { it.uppercaseChar() }
            tvMonth.setText(monthName)

        }

        //--- Calendar days strip ---
        val context = requireContext()
        // Builds a seven-day strip for the current week, starting on the view model's first
        // weekday.
        val cal = Calendar.getInstance()
        val loc = Locale.getDefault()
        val dfDow = SimpleDateFormat("E", loc)
        val days = mutableListOf<Pair<String, Int>>()

        val first = viewModel.firstDayOfWeek
        cal.firstDayOfWeek = first
        // Steps back one day at a time until the weekday matches, at most six steps. Example: on a
        // Thursday with Monday first it goes back three days; if today is the first day it does
        // not move.
        while (cal.get(Calendar.DAY_OF_WEEK) != first) cal.add(Calendar.DAY_OF_WEEK, -1)

        for (i in 0 until 7) {
            val dow = dfDow.format(cal.time)

            // Each chip gets the short weekday name and the day of the month, so a week crossing
            // months reads like 29, 30, 1, 2.
            days.add(Pair(dow, cal.get(Calendar.DATE)))
            cal.add(Calendar.DATE, 1)
        }
        val chipAdapter = ChipAdapter(context, days)
        binding.rvDays.adapter = chipAdapter
        // Seven spans place all seven chips in one row.
        binding.rvDays.layoutManager = GridLayoutManager(requireContext(), 7)

        //--- Training history list ---
        historyRecordAdapter = TrainingAdapter { record -> HistoryObserver(this, 1).invoke(record) }
        // Each tap on a record passes it to a new HistoryObserver in mode 1.
        binding.rvHistory.adapter = historyRecordAdapter

        binding.rvHistory.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        val workoutViewModel = viewModel
        // Runs on the IO dispatcher to keep the load off the main thread; the reload in launcher
        // uses viewModelScope's default main dispatcher.
        workoutViewModel.viewModelScope.launch(Dispatchers.IO) {
            workoutViewModel.loadAllRecordTraining()
        }

        // Remembers the last scroll position of the page
        var lastScrollY = 0
        binding.root.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            lastScrollY = scrollY
        }

        // The three buttons share one listener type, told apart by the values 0, 1 and 2.
        binding.btnPrev.setOnClickListener(DialogClickListener(this, 0))
        binding.btnNext.setOnClickListener(DialogClickListener(this, 1))
        binding.btnFilter.setOnClickListener(DialogClickListener(this, 2))

        // --- Buttons for Summary Card --
        binding.ivRight2.setOnClickListener(
            StatsClickListener(
                mode = 0, fragment = this,
                binding = binding
            )
        )
        // ivRight2 runs mode 0 (today's record count, then shows ivRight), and ivRight runs mode 1
        // (the week's daily average, then shows ivRight2). The two arrows therefore flip the card
        // back and forth.
        binding.ivRight.setOnClickListener(
            StatsClickListener(
                mode = 1, fragment = this,
                binding = binding
            )
        )
        // Bound to viewLifecycleOwner, so these observers are removed in onDestroyView and not
        // stacked when the view is created again. Each LiveData gets its own HistoryObserver mode.
        viewModel.recordsLiveData.observe(
            viewLifecycleOwner,
            ObserverWrapper(13, HistoryObserver(this, 0))
        )
        viewModel.userLiveData.observe(
            viewLifecycleOwner,
            ObserverWrapper(13, HistoryObserver(this, 2))
        )
        viewModel.weightLiveData.observe(
            viewLifecycleOwner,
            ObserverWrapper(13, HistoryObserver(this, 3))
        )
    }
}
