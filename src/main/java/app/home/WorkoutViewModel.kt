/*
 * Holds the home screen's state as LiveData fields that fragments observe: the current user, the
 * exercise list filtered by muscle and equipment, today's training records, notification
 * permission results and subscription prices. Callers push changes in through updateUser,
 * applySelection and handleProductDetails. Each of these updates its own fields and then sets or
 * posts the matching LiveData. A user or filter change cascades into a training refresh or a
 * re-filter of the exercise list. Billing screens feed product details in and read the prices and
 * chosen plan back out.
 */
package app.home

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ads.ConsentHolder
import app.notification.NotificationChannels
import app.ui.dialog.ExerciseCatalog
import app.ui.dialog.ExerciseFilters as FilterSelection
import app.ui.dialog.PreferenceStore
import app.ui.dialog.UserProfileStore
import app.ui.dialog.filterExercises
import com.android.billingclient.api.ProductDetails
import com.github.mikephil.charting.data.Entry
import com.valledex.gymworkout.data.local.AppDatabase
import com.valledex.gymworkout.data.local.records.LocalRecordDataSource
import com.valledex.gymworkout.data.local.training.LocalTrainingDataSource
import com.valledex.gymworkout.data.model.LogWeight
import com.valledex.gymworkout.data.repository.records.RecordsRepository
import com.valledex.gymworkout.data.repository.training.TrainingsRepository
import com.valledex.gymworkout.R
import com.valledex.gymworkout.data.enums.FirstDayEnum
import com.valledex.gymworkout.data.model.RecordTraining
import com.valledex.gymworkout.data.model.TrainingExercise
import com.valledex.gymworkout.data.model.User
import com.valledex.gymworkout.data.model.WorkoutExercise
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.feedback.FeedbackViewModel
import java.util.Calendar
import java.util.Locale

class WorkoutViewModel(application: Application) : AndroidViewModel(application) {

    /* ============================================================
     * 0. SHARED / APP-SCOPED DATA
     * ============================================================
     */

    private val application = application

    /** Custom workouts (Training table). */
    val repository = TrainingsRepository(LocalTrainingDataSource(AppDatabase.getDatabase(application).localTrainingDao()))

    /** Recorded sessions (RecordTraining and RecordWorkout tables). */
    val recordRepository = RecordsRepository(LocalRecordDataSource(AppDatabase.getDatabase(application).localRecordDao()))

    /** The profile (User table) and its weight log. */
    val userProfileStore = UserProfileStore(application)

    val userLiveData = MutableLiveData<User?>()
    /**
     * Backing copy of the user that getUser returns; only updateUser replaces it, and userLiveData
     * is set to the same object.
     */
    private var currentUser: User? = null

    /**
     * Mixed list: getWorkoutExercises keeps only its WorkoutExercise entries, so elements of any
     * other type never reach the filtered list.
     */
    private var exercises = ArrayList<Any>()
    var selectedExercise: TrainingExercise? = null

    /** The plan last tapped in the plans tab; the detail screen's result replaces it. */
    var trainingActive: TrainingExercise? = null

    /** The catalog exercises of the library tab, sorted and grouped by their first letter. */
    var allExercises: MutableList<WorkoutExercise>
        get() = getWorkoutExercises()
        set(value) {
            exercises = ArrayList<Any>(value)
        }

    /** Localized names of the library exercises, by name resource. */
    var allExercisesMap: Map<Int, String> = emptyMap()

    val workoutLiveData = MutableLiveData<List<Any>>()
    val pendingLiveData = MutableLiveData<List<TrainingExercise>>()

    val statsLiveData = MutableLiveData<List<Any>>()
    val weightLiveData = MutableLiveData<List<LogWeight>>()
    val recordsLiveData = MutableLiveData<List<RecordTraining>?>()

    /** The running weight-chart build; a new build cancels it. */
    var weightChartJob: Job? = null

    /** The running weekly-sessions computation; a new one cancels it. */
    var updateJob: Job? = null

    /* ============================================================
     * 1. HOME / WORKOUT SCREEN STATE
     * ============================================================
     */

    val positionLiveData = MutableLiveData<Int?>()

    val tabLiveData = MutableLiveData<Int>()

    private val permissionGrantedLazy = lazy { MutableLiveData<Boolean?>() }
    /**
     * Reading the lazy's value here creates the LiveData as soon as the view model is built, so
     * later !! uses always find an object.
     */
    val permissionGrantedLiveData: MutableLiveData<Boolean?> = permissionGrantedLazy.value

    private val permissionDeniedLazy = lazy { MutableLiveData<Boolean?>() }
    val permissionDeniedLiveData: MutableLiveData<Boolean?> = permissionDeniedLazy.value

    /* ============================================================
     * 2. WORKOUT: FILTERS/SEARCH
     * ============================================================
     */

    val selectedMusclesLiveData = MutableLiveData<List<*>?>()
    /**
     * Catalog entries carry a mutable selected flag that applySelection rewrites on every call.
     */
    private val muscles = ExerciseCatalog.buildMuscles()

    private val equipments = ExerciseCatalog.buildEquipment()
    val selectedEquipmentLiveData = MutableLiveData<List<*>?>()

    // Selected equipment followed by selected muscles
    val selectedFiltersLiveData = MutableLiveData<List<Any>?>()

    /**
     * Both coroutines start on viewModelScope when the view model is created and are cancelled
     * when it is cleared.
     */
    init {
        viewModelScope.launch {
            LoadDataCoroutine()
        }
        viewModelScope.launch {
            ObserveDataCoroutine()
        }
    }

    /**
     * Starts with a default FilterSelection so refreshExercises and observers have a value before
     * any selection is applied.
     */
    val selectionLiveData = MutableLiveData<FilterSelection?>(FilterSelection())

    var query: String = ""

    val searchQuery: String
        get() = query
    /** Localized exercise names by name resource (the same map as allExercisesMap). */
    val extras: Map<Int, String>
        get() = allExercisesMap

    val subscriptionLazy = lazy { MutableLiveData<Boolean?>() }
    val subscriptionLiveData : MutableLiveData<Boolean?> = subscriptionLazy.value

    /**
     * Holds the last non-empty product list given to handleProductDetails; updateProductForPlan
     * picks from it.
     */
    val productDetailsList: ArrayList<ProductDetails> = ArrayList<ProductDetails>()
    private val productDetailsLazy = lazy { MutableLiveData<ProductDetails?>() }
    val productDetailsLiveData : MutableLiveData<ProductDetails?> = productDetailsLazy.value

    private val priceLazy = lazy { MutableLiveData<String?>() }
    val priceLiveData : MutableLiveData<String?> = priceLazy.value

    /** The sale-offer price shown in the sale popup; the same value as priceLiveData. */
    val premiumLiveData: MutableLiveData<String?>
        get() = priceLiveData

    private val salePriceLazy = lazy { MutableLiveData<String?>() }
    val salePriceLiveData : MutableLiveData<String?> = salePriceLazy.value

    private val networkAvailableLazy = lazy { MutableLiveData<Boolean?>() }
    val networkAvailableLiveData : MutableLiveData<Boolean?> = networkAvailableLazy.value

    /**
     * Only one training refresh runs at a time because refreshLocalizedContent cancels this job
     * before starting a new one.
     */
    private var contextJob : Job? = null
    var loadJob: Job? = null
    var refreshJob: Job? = null

    /* ============================================================
     * 3. FUNCTIONS (Grouped)
     * ============================================================
     */

    /* ----------------------------
     * 3.1 SHARED: USER + TRAINING SELECTION
     * ---------------------------- */

    fun updateUser(userRep: User) {
        // getUser is null on the first call, and in that case the branch below always refreshes.
        val userOrg = getUser() ?: null
        if (userOrg != userRep) {
            // Copying muscleFocusMul into a new list keeps later changes to the caller's list from
            // reaching the stored user.
            currentUser = userRep.copy(muscleFocusMul = userRep.muscleFocusMul.toList())
            userLiveData.setValue(currentUser)

            // The refresh is skipped only when a previous user existed and both equipment and
            // muscleFocus are equal; any other change, such as a new weight unit, updates the
            // LiveData without reloading training.
            if (
                userOrg != null &&
                userOrg.equipment == currentUser!!.equipment &&
                userOrg.muscleFocus == currentUser!!.muscleFocus
            ) {
                // Same Training profile → no refresh needed
            } else {
                refreshLocalizedContent(application)
            }
        }
    }

    fun refreshLocalizedContent(context: Context) {
        // Without a user there is nothing to localize, so the call does nothing.
        val currentUser = getUser() ?: return

        val appContext = context.applicationContext

        // Copying the configuration and applying Locale.getDefault() gives a context whose
        // resources follow the current default locale, even if the passed context was built with
        // another one.
        val config = Configuration(context.resources.configuration)
        config.setLocale(Locale.getDefault())

        val localeContext = appContext.createConfigurationContext(config)

        //update All Training related Stuff
        contextJob?.cancel()
        contextJob = viewModelScope.launch {
            refreshTrainingCoroutine(currentUser, localeContext)
        }
    }

    suspend fun fetchWorkoutPlan(
        name: String,
        goal: String,
        equipment: String,
        experience: String,
        muscle: String,
    ): Result<String> {
        // The work runs on the IO dispatcher, so callers may suspend from the main thread; note
        // that muscle is passed second, ahead of goal.
        return withContext(Dispatchers.IO) {
            WorkoutPlanCoroutine(name, muscle, goal, equipment, experience)
        }
    }

    fun getTodayRecords(): ArrayList<RecordTraining> {
        // Midnight at the start of today in the device time zone becomes start, and the next
        // midnight becomes end; the until range excludes end, so a record at exactly the next
        // midnight belongs to tomorrow.
        val calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        val start = calendar.getTimeInMillis();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        val end = calendar.getTimeInMillis();
        // With no records loaded yet, the result is an empty list.
        val recordsAll = recordsLiveData.value ?: ArrayList<RecordTraining>()
        return ArrayList<RecordTraining>(
            recordsAll.filter { it.dayTime in start until end },
        )
    }

    /* ----------------------------
     * 5.1 EXERCISE ACCESSORS / FILTERING
     * ---------------------------- */

    fun getWorkoutExercises(): ArrayList<WorkoutExercise> {
        val list: MutableList<WorkoutExercise> = ArrayList<WorkoutExercise>()

        for (any in exercises) {
            if (any is WorkoutExercise) {
                list.add(any)
            }
        }
        // A fresh list is returned on each call, so callers may change it without touching
        // exercises.
        return ArrayList<WorkoutExercise>(list)
    }

    /* ----------------------------
     * 5.2 UNITS
     * ---------------------------- */

    val weightUnitFactor: Float
        get() {
            val user = getUser()
            // The user's own unit takes priority; without a user, the stored lbs_unit preference
            // is read with 0 as its default.
            val unit = if (user != null) user.weightUnit else
                (PreferenceStore(application).getPreference(
                    0,
                    "lbs_unit"
                ) as Int)

            // Example: unit 1 gives 2.2046225, so buildWeightValues turns 30 into 66 and 250 into
            // 551 after truncation.
            return if (unit == 0) 1f else 2.2046225f // 0 = kg, 1 = lb
        }

    val firstDayOfWeek: Int
        get() {
            // The stored value defaults to 1 and is compared with FirstDayEnum ordinals; any value
            // that matches neither SUNDAY nor SATURDAY yields Monday.
            val day =
                PreferenceStore(application).getPreference(
                    1,
                    "first_day"
                ) as Int

            return when (day) {
                FirstDayEnum.SUNDAY.ordinal -> Calendar.SUNDAY
                FirstDayEnum.SATURDAY.ordinal -> Calendar.SATURDAY
                else -> Calendar.MONDAY
            }
        }

    /* ============================================================
     * 6. WORKOUT: HOME UI EVENTS (Grouped)
     * ============================================================
     */

    fun setSelectedTab(index: Int) {
        tabLiveData.setValue(index)
    }

    fun getUser(): User? {
        return currentUser
    }

    fun refreshExercises() {
        val workoutExercises = getWorkoutExercises()
        // Falls back to a default FilterSelection when none is set, and the query field is matched
        // together with the selection.
        val sel = selectionLiveData.value ?: FilterSelection()

        workoutLiveData.setValue(
            filterExercises(application, workoutExercises, sel, query).toMutableList()
        )
    }

    fun checkNotificationPermission() {
        // Below API 33 neither LiveData is posted, since notifications need no runtime permission
        // on those versions.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    application,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // Already granted

                permissionGrantedLiveData!!.postValue(true)
            } else {
                permissionDeniedLiveData!!.postValue(true)
            }
        }
    }

    fun applySelection(selection: FilterSelection) {
        // apply to catalogs
        // update observers...
        val selMuscles = selection.muscles
        // Every catalog entry is reassigned, so entries missing from the selection are cleared
        // rather than left selected from an earlier call.
        for (m in muscles) {
            m.selected = selMuscles.contains(m.muscle)
        }

        val selEquipment = selection.equipment
        for (e in equipments) {
            e.selected = selEquipment.contains(e.equipment)
        }

        selectedMusclesLiveData.setValue(selMuscles.toMutableList())
        selectedEquipmentLiveData.setValue(selEquipment.toMutableList())
        val checkedMuscles = muscles.filter { it.selected }
        val checkedEquipment = equipments.filter { it.selected }
        // Lists checked equipment before checked muscles, each in catalog order rather than in the
        // order held by the selection.
        selectedFiltersLiveData.setValue((checkedEquipment + checkedMuscles).toMutableList())
        // This must be set before refreshExercises, which reads selectionLiveData, so that the
        // filter uses the new selection.
        selectionLiveData.setValue(selection)
        refreshExercises()
    }

    fun handleProductDetails(productDetailList: List<ProductDetails>) {
        var salePrice: String? = null
        // An empty response leaves the earlier products and prices untouched.
        if (productDetailList.isEmpty()) return;

        productDetailsList.clear()
        productDetailsList.addAll(productDetailList)

        var fll = false
        var salesFound = false
        for (productDetails in productDetailList) {
            productDetails.subscriptionOfferDetails?.forEach { offerDetails ->

                val basePlanId = offerDetails.basePlanId
                val offerId = offerDetails.offerId

                // Only offers on the SUB_ID base plan, or on the flagship monthly plan when
                // isFlagship is set, are priced; return@forEach skips to the next offer.
                if ( (!basePlanId.equals(SUB_ID) && !ConsentHolder.instance.isDeviceConfig) || (!basePlanId.equals(
                        "gym-monthly-flagship"
                    ) && ConsentHolder.instance.isDeviceConfig) ) {
                    return@forEach
                }

                val pricingPhases = offerDetails.pricingPhases
                val pricingPhase =
                    pricingPhases.pricingPhaseList.firstOrNull() ?: return@forEach
                // Only the first pricing phase is read, so for an offer with several phases the
                // price of its first phase is used.
                val price = pricingPhase.formattedPrice ?: return@forEach

                val saleOffer=if (!ConsentHolder.instance.isDeviceConfig)
                SUB_ID_OFF else
                "gym-monthly-sale50-flagship"
                // The first matching-plan offer whose id differs from the sale offer id, including
                // an offer with no id, supplies salePrice and salePriceLiveData.
                if (!salesFound && offerId != saleOffer) {
                    salesFound = true

                        salePrice = price
                    salePriceLiveData.postValue(price)
                }
                // The first offer whose id equals the sale offer id supplies priceLiveData.
                if(!fll && offerId == saleOffer){
                    Log.e("TAG", "setProduct: $saleOffer  : $price")
                    priceLiveData.postValue(price)
                    fll = true
                }

                if(salesFound && fll){
                    // A plain return inside the inline forEach leaves handleProductDetails itself,
                    // so nothing after it runs once both prices are known.
                    return
                }
            }

        }

        // When no sale offer was found, priceLiveData falls back to the same price that was posted
        // as the sale price.
        if (!fll && salePrice != null) {
            Log.e("TAG", "setProduct: $salePrice")
            priceLiveData.postValue(salePrice)
        }
    }
    fun updateProductForPlan(context: Context, tagPlanId: String) {
        // No active network, or one without capabilities, posts false and leaves
        // productDetailsLiveData unchanged.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetwork
        val caps = activeNetwork?.let { cm.getNetworkCapabilities(it) }

        if (activeNetwork == null || caps == null) {
            networkAvailableLiveData!!.postValue(false)
        } else {
            // Prefers a product with an offer on tagPlanId, otherwise the first stored product;
            // with an empty list nothing is posted.
            val productDetails = productDetailsList.firstOrNull { pd ->
                pd.subscriptionOfferDetails?.any { it.basePlanId == tagPlanId } == true
            } ?: productDetailsList.firstOrNull()

            productDetails?.let {
                networkAvailableLiveData!!.postValue(true)
                // setValue here needs the main thread, unlike the postValue calls around it.
                productDetailsLiveData!!.setValue(it)
            }
        }
    }


    /** Shows the whole library again: no muscle or equipment filter. */
    fun clearFilters() {
        applySelection(FilterSelection())
    }

    /** Filters the library with the current selection and search text. */
    fun filterExercise() {
        refreshExercises()
    }

    /** Keeps the last vertical scroll step of a tab's list; a step is not a tab index. */
    fun onScrolled(dy: Int) {
        positionLiveData.value = dy
    }

    fun weightFactor(): Float = weightUnitFactor

    fun getWeightFactor(): Float = weightUnitFactor

    fun weightValues(factor: Float): Array<String> = buildWeightValues(factor)

    fun currentUser(): User? = getUser()

    /** Loads the custom workouts into pendingLiveData (set on the main thread). */
    suspend fun getAllCustomExercise() = withContext(Dispatchers.Main) {
        LoadAllTraining(this@WorkoutViewModel).run()
    }

    /** Loads every recorded session into recordsLiveData (set on the main thread). */
    suspend fun loadAllRecordTraining() = withContext(Dispatchers.Main) {
        LoadAllRecordTraining(this@WorkoutViewModel).run()
    }

    /**
     * Builds the month weight chart from the logs and hands the entries and the axis top (highest
     * value plus 10) to [chartUpdater].
     */
    suspend fun buildWeightChart(chartUpdater: (List<Entry>, Float) -> Unit, weights: List<LogWeight>, factor: Float) {
        WeightChartLoader({ value ->
            @Suppress("UNCHECKED_CAST")
            val entries = (value as Pair<List<Entry>, List<String>>).first
            chartUpdater(entries, (entries.maxOfOrNull { it.y } ?: 0f) + 10f)
        }, weights, this, factor).run()
    }

    /** Sends one mail (sender, its app password, recipient, subject, body) the feedback screen's way. */
    private suspend fun WorkoutPlanCoroutine(fromEmail: String, appPassword: String, toEmail: String, subject: String, body: String): Result<String> =
        FeedbackViewModel(getApplication()).sendFeedback(fromEmail, toEmail, subject, body, appPassword)
            .map { toEmail }

    /** Keeps the user (and with it the plans) in step with the stored profile. */
    private suspend fun LoadDataCoroutine() {
        HomeStateCollector(this).collectState()
    }

    /** Keeps weightLiveData in step with the weight log. */
    private suspend fun ObserveDataCoroutine() {
        SyncAndCollect(this).run()
    }

    companion object {
        const val SUB_ID: String = "gym-workout-monthly-cost"
        const val SUB_ID_OFF: String = "gym-workout-monthly-cost-sale50"

        /**
         * Produces 221 strings for 30 through 250, each scaled by factor and truncated; with
         * factor 1 they are simply 30 through 250.
         */
        fun buildWeightValues(factor: Float): Array<String> {
            val list = ArrayList<String>()
            for (i in 30..250) {
                val v = (i * factor).toInt()
                list.add(v.toString())
            }
            return list.toTypedArray<String>()
        }


        fun ensureNotificationChannel(activity: Activity) {
            val nm = activity
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // A channel can only be created from API 26. One is created only when findChannel
            // returns null, and createChannel receives the app name string.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (NotificationChannels.findChannel(nm) == null) {
                    val channel = activity.getString(
                        R.string.app_name
                    )
                    nm.createNotificationChannel(
                        NotificationChannels.createChannel(channel)
                    )
                }
            }
        }
    }
}
