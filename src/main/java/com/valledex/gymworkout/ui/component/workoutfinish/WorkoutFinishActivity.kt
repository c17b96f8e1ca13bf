/*
 * Shows the end-of-workout screen: it reads the finished RecordTraining from the intent, logs the
 * completion, passes the exercise list to the view model on an IO coroutine and lists it in a
 * RecyclerView. Depending on stored preferences it plays a finish sound, and on the first
 * completed workout it asks the Play in-app review API for a review after 3 s, while the app's own
 * rate prompt is started every time. onPause and onResume share the isPause and isFinishHome
 * flags, so a resume that follows a pause with isFinishHome set opens HomeActivity on page 3 in a
 * cleared task. The back key also clears the two AnalyticsState flags and restarts HomeActivity in
 * a fresh task.
 */
package com.valledex.gymworkout.ui.component.workoutfinish

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.AnalyticsHelper
import tracking.EventTracker
import app.click.ClickHandler
import app.workout.adapter.WorkoutAdapter
import com.valledex.gymworkout.R
import com.valledex.gymworkout.data.model.RecordTraining
import com.valledex.gymworkout.ui.base.BaseActivity
import com.valledex.gymworkout.ui.component.home.HomeActivity
import com.bumptech.glide.Glide
import com.facebook.appevents.j
import com.google.android.play.core.review.ReviewManagerFactory
import databinding.ActivityWorkoutFinishBinding
import feedback.CompletionSoundListener
import feedback.RatePromptJob
import feedback.WorkoutFinishViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import helper.ActivityHelper
import app.state.AnalyticsState
import utils.LocaleUtils
import java.util.Locale

class WorkoutFinishActivity : BaseActivity() {
    /**
     * Lazy, so the layout is inflated on first use rather than while the activity is being
     * constructed.
     */
    private val binding by lazy { ActivityWorkoutFinishBinding.inflate(layoutInflater) }
    val model: WorkoutFinishViewModel by viewModels()
    /**
     * Set by onPause and reset at the end of each onResume; together with isFinishHome it decides
     * whether a resume redirects home.
     */
    var isPause = false
    var isFinishHome = false
    /**
     * Assigned only when the sound effect preference is on, which is why onDestroy checks
     * isInitialized before releasing it.
     */
    private lateinit var mediaPlayer: MediaPlayer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33 and later use the typed getParcelableExtra, and older versions use the untyped
        // call with a cast; a missing extra gives null and skips the whole list setup below.
        val recordTraining =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                intent.getParcelableExtra("record_training", RecordTraining::class.java)
            else
                @Suppress("DEPRECATION") intent.getParcelableExtra("record_training") as RecordTraining?

        binding.apply {
            Glide.with(this@WorkoutFinishActivity)
                .load(R.drawable.ic_success)
                .into(imgComplete)

            recordTraining?.let { training ->
                val exs = training.trainingExercise.workoutExercises.toList().toMutableList()
                val titleRaw = training.trainingExercise.title
                // Built-in exercise names, compared with the title in the current locale; for
                // example, a title equal to getString(R.string.plank) is logged as the English
                // plank string, and a custom title is logged unchanged.
                val defaultExercises = listOf(
                    R.string.push_ups,
                    R.string.dumbbell_push_ups,
                    R.string.leg_stretch,
                    R.string.dance,
                    R.string.bent_knee,
                    R.string.plank_crunch,
                    R.string.plank,
                    R.string.push_ups_exercise,
                    R.string.cobra,
                    R.string.arm_stretch,
                    R.string.the_contour,
                    R.string.skater
                )

                // Default exercises are logged under their English title
                val englishTitle = defaultExercises
                    .firstOrNull { getString(it) == titleRaw }
                    ?.let { resId -> LocaleUtils.getStringInLocale(this@WorkoutFinishActivity, resId, Locale.ENGLISH) }
                    ?: titleRaw

                AnalyticsHelper.logEventCompleteExercise(this@WorkoutFinishActivity, englishTitle)


                // Runs in the view model's scope, so a configuration change that recreates the
                // activity does not cancel the update.
                model.viewModelScope.launch(Dispatchers.IO) {
                    model.updateWorkoutExercises(exs)
                }

                rvWorkoutList.adapter = WorkoutAdapter(this@WorkoutFinishActivity, training, ArrayList(exs))
                rvWorkoutList.layoutManager =
                    LinearLayoutManager(this@WorkoutFinishActivity, LinearLayoutManager.VERTICAL, false)
            }
        }

        val sharedPreferences = getSharedPreferences("app_shared_preference", Context.MODE_PRIVATE)
        // The sound is off unless the preference has been set to true.
        if (sharedPreferences.getBoolean("sound_effect_key", false)) {
            val sharedPreferences = application.getSharedPreferences("app_shared_preference", Context.MODE_PRIVATE)
            // The stored volume is 0 to 100 (default 100) and is divided by 100 for MediaPlayer's
            // 0.0 to 1.0 range; for example, 60 becomes 0.6 on both channels.
            val volume = sharedPreferences.getInt("sound_effect_volume", 100).toFloat()

            mediaPlayer = MediaPlayer.create(this, R.raw.finish)
            mediaPlayer.setVolume(volume / 100, volume / 100)
            mediaPlayer.setOnCompletionListener(CompletionSoundListener())
            mediaPlayer.start()
        }

        val appSharedPreferences = getSharedPreferences("app_shared_preference", Context.MODE_PRIVATE)

        // The flag is false until it is written below, so only the first finished workout reaches
        // the Play review request.
        if (!appSharedPreferences.getBoolean("first_complete_workout", false)) {
            lifecycleScope.launch {
                // lifecycleScope cancels the wait if the activity is destroyed within 3 s, and
                // then no review is requested.
                delay(3000)
                withContext(Dispatchers.Main) {
                    val reviewManager = ReviewManagerFactory.create(this@WorkoutFinishActivity)
                    // A ReviewInfo must be obtained before the flow can be launched; a failed
                    // request is silently dropped, and nothing is done when the flow ends.
                    reviewManager.requestReviewFlow().addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            val reviewInfo = task.result
                            val flow = reviewManager.launchReviewFlow(this@WorkoutFinishActivity, reviewInfo)
                            flow.addOnCompleteListener {}
                        }
                    }
                }
            }
        }

        // The app's rate prompt (rate dialog, then feedback for 1-3 stars) shows 2 s after opening.
        lifecycleScope.launch { RatePromptJob(this@WorkoutFinishActivity) }

        // Written right after the delayed review is scheduled, so later finishes skip the review
        // even if this screen was left before the 3 s passed.
        val editor = appSharedPreferences.edit()
        editor.putBoolean("first_complete_workout", true)
        editor.apply()
        j.h(this)
        j.D(window)

        EventTracker.logScreen(this, null, "screen_finish_workout")
    }

    public override fun onPause() {
        isPause = true
        super.onPause()
    }

    public override fun onResume() {
        super.onResume()
        // Both flags must be true: the activity paused and isFinishHome was set before it came
        // back.
        if (isPause && isFinishHome) {
            AnalyticsState.skipAdOnNextStart = false
            AnalyticsState.isAdShown = false

            Intent(this, HomeActivity::class.java).apply {
                putExtra("page_home", 3)
                // Clearing the task removes this finish screen, so back from home cannot return to
                // it.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                ActivityHelper.startActivity(this@WorkoutFinishActivity, this)
            }
        }
        // Reset on every resume, so the redirect happens at most once per pause.
        isPause = false
        isFinishHome = false
    }

    override fun initViews() {
        setContentView(binding.root)
    }

    override fun initData() {
        binding.btnHome.setOnClickListener(ClickHandler(this, 1))
    }

    override fun setupListeners() = Unit

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the first key-down (repeatCount 0) acts, so a held back key does not start
        // HomeActivity repeatedly; returning true consumes the event, so the default back handling
        // does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == DEFAULT_VALUE) {
            AnalyticsState.skipAdOnNextStart = false
            AnalyticsState.isAdShown = false

            val intent = Intent(this, HomeActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }

            startActivity(intent)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only present when the sound was played; releasing frees the native player.
        if (this::mediaPlayer.isInitialized) {
            mediaPlayer.release()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
