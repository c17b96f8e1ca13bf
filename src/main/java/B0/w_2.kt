/*
 * Pairs an integer code a with a target b and implements many single-method callback interfaces.
 * Each callback casts b to the type it needs, and where one interface method serves several
 * behaviours it switches on a. Both fields are set once in a constructor and never change. The
 * callbacks cover media player events, codec matching and track selection, content inserted by an
 * input method, activity and fragment results that update view models through coroutines,
 * finishing an activity after an ad, WebView startup, network response start and a task
 * continuation.
 */
package B0

import I7.A0_2
import app.ads.AdClosedListener
import android.app.Activity
import android.content.ClipData
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.media3.common.Metadata
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewStartUpResult
import b.g5_2
import com.adjust.sdk.sig.g2_2
import com.adjust.sdk.sig.p2_2
import com.valledex.gymworkout.data.model.BodyDetailField
import com.valledex.gymworkout.data.model.RecordTraining
import com.valledex.gymworkout.ui.component.bodydetail.BodyDetailActivity
import com.valledex.gymworkout.ui.component.feedback.FeedbackActivity
import com.valledex.gymworkout.ui.component.history.HistoryActivity
import com.valledex.gymworkout.ui.component.home.HomeActivity
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import app.exercise.list.ExerciseListFragment
import history.SaveRecordTask
import java.io.IOException
import app.ui.dialog.UserDraftHolder
import workout.AddExerciseTask
import workout.RefreshExercisesTask
import workout.UpdateExercisesTask
import app.home.WorkoutViewModel
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class w_2 : v0.j, G0.A_2, AdClosedListener,
    com.mbridge.msdk.config.component.info.provider.listener.a_2, K0.m_2, WebViewCompat.WebViewStartUpCallback,
    Rb.Z_2, O0.f_2, ActivityResultCallback<Any?>, SuccessContinuation<X8.e_2?, X8.g_2?>, a6.d_2, g5_2,
    com.adjust.sdk.sig.s0_2 {

    /**
     * Chooses the behaviour in the methods that switch on it; the five-argument constructor fixes
     * it at 7.
     */
    @JvmField
    val a: Int

    @JvmField
    val b: Any?

    constructor(
        eventTime: C0.a_2?,
        loadEventInfo: I0.r_2?,
        mediaLoadData: I0.w_2?,
        error: IOException?,
        wasCanceled: Boolean
    ) {
        // Only mediaLoadData is kept; with code 7, invoke copies its a into the listener's v.
        a = 7
        b = mediaLoadData
    }

    constructor(eventTime: C0.a_2?, target: Any?, type: Int) {
        a = type
        b = target
    }

    constructor(target: Any?, type: Int) {
        a = type
        b = target
    }

    /**
     * Code 28 passes arg with b to d_2.a. Any other code treats arg as an Int and passes it with b
     * to g2_2.a.
     */
    override fun a(arg: Any?): Any? {
        return when (a) {
            28 -> com.adjust.sdk.sig.d_2.a(b as com.adjust.sdk.sig.d_2, arg)
            else -> {
                val intValue = arg as Int
                g2_2.a(b as p2_2, intValue)
            }
        }
    }

    /**
     * "field" is an ordinal into BodyDetailField.entries, so a missing key reads as 0, the first
     * entry, and an out-of-range value throws. The updated draft goes to the activity and to
     * UserDraftHolder before selection moves to the next empty field, if there is one.
     */
    fun a(bundle: Bundle, requestKey: String) {
        val field = BodyDetailField.entries[bundle.getInt("field")]
        val activity = b as BodyDetailActivity
        val updated = activity.draft.withValue(field, bundle.getFloat("value"), bundle.getInt("unit"))
        activity.draft = updated
        UserDraftHolder.applyDraft(updated)
        activity.maybeShowForeground()

        val next = activity.draft.nextEmptyAfter(field)
        if (next != null) activity.selectField(next)
    }

    override fun a(info: Map<*, *>?) {
        com.mbridge.msdk.config.component.info.provider.a_2.a(
            b as com.mbridge.msdk.config.component.info.provider.a_2,
            info
        )
    }

    /**
     * Serializes the session event to text, logs it and returns its bytes in the charset held by
     * bb.a_2.a.
     */
    override fun apply(message: Any?): ByteArray {
        val sessionEventString: String = Y8.r_2.a.s(message as Y8.q_2?)
        Log.d("EventGDTLogger", "Session Event: ".plus(sessionEventString))
        return sessionEventString.toByteArray(bb.a_2.a)
    }

    /**
     * Returns 1 only when the codec's b_4 equals the format's n or the value G0.B_2.b derives from
     * it, and c(format, false) accepts the format. Otherwise returns 0.
     */
    override fun b(arg: Any?): Int {
        val codecInfo = arg as G0.m_2
        val trackFormat = b as androidx.media3.common.b_2
        if ((codecInfo.b_4 != trackFormat.n && codecInfo.b_4 != G0.B_2.b(trackFormat)) || !codecInfo.c(trackFormat, false)) {
            return 0
        }
        return 1
    }

    /**
     * Builds one K0.f_2 for each track 0 to song.a - 1, pairing track i with selections[i], so
     * selections must hold at least song.a entries.
     */
    override fun c(
        rendererIndex: Int,
        song: s0.N_2,
        selections: IntArray
    ): A0_2 {
        val trackGroups = I7.T_2.o()
        for (i in 0 until song.a) {
            val support = selections[i]
            val parameters = b as K0.i_2
            trackGroups.a(K0.f_2(rendererIndex, song, i, parameters, support))
        }
        return trackGroups.h()
    }

    /**
     * Scales microseconds by rate e per second and passes the result to v0.v_2.j with bounds 0 and
     * j - 1. Example: e = 44100 and timeUs = 500000 give 22050.
     */
    override fun d(timeUs: Long): Long {
        val renderer = b as O0.u_2
        return v0.v_2.j(timeUs * renderer.e / 1000000L, 0L, renderer.j - 1L)
    }

    /**
     * Turns content from an input method into a ClipData payload and returns true only when
     * S.c0_2.i returns null for it.
     */
    override fun e(contentInfo: R3.B_2, flags: Int, opts: Bundle?): Boolean {
        val sdkInt = Build.VERSION.SDK_INT
        var committed = false
        var extras = opts
        // On API 25 and up with flag bit 1 set, permission is requested first; if that fails, it
        // logs and returns false. The info then goes into a copy of opts, so the caller's bundle
        // stays unchanged.
        if (sdkInt >= 25 && (flags and 1) != 0) {
            try {
                (contentInfo.b as V.g_2).j()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return committed
            }
            val lp = (contentInfo.b as V.g_2).f() as Parcelable?
            extras = if (extras == null) Bundle() else Bundle(extras)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", lp)
        }
        val description = (contentInfo.b as V.g_2).getDescription()
        val inputContentInfo = contentInfo.b as V.g_2
        val clip = ClipData(description, ClipData.Item(inputContentInfo.i()))
        val builder: S.d_2
        // API 31 and up use the R3.B_2 builder, while older levels fill S.e_2 directly; both get
        // source value 2.
        if (sdkInt >= 31) {
            builder = R3.B_2(clip, 2)
        } else {
            val compatBuilder = S.e_2()
            builder = compatBuilder
            compatBuilder.b = clip
            compatBuilder.c = 2
        }
        builder.d(inputContentInfo.k())
        builder.setExtras(extras)
        val payload = builder.build()
        if (S.c0_2.i(b as View, payload) == null) {
            committed = true
        }
        return committed
    }

    /**
     * Codes 0 to 3 forward metadata, cues or metadata changes, 5 stores a value and 6 adds
     * counters. Every other code, 7 included, copies the load data's a into v.
     */
    override fun invoke(arg: Any?) {
        val target = b
        when (a) {
            0 -> (arg as s0.G_2).onMediaMetadataChanged(target as s0.z_2)
            1 -> (arg as s0.G_2).onCues(target as u0.c_2)
            2 -> (arg as s0.G_2).onMediaMetadataChanged((target as H_2).a.J)
            3 -> (arg as s0.G_2).onMetadata(target as Metadata)
            5 -> (arg as C0.n_2).n = target as s0.C_2
            // Adds instead of replacing: x = 3 and g = 2 leave x at 5, and y grows by e the same
            // way.
            6 -> {
                val listener = arg as C0.n_2
                val skipped = listener.x
                val counters = target as g_2
                listener.x = skipped + counters.g
                listener.y += counters.e
            }
            else -> {
                val listener = arg as C0.n_2
                listener.v = (target as I0.w_2).a
            }
        }
    }

    /**
     * Code 20 adds a picked image URI, 24 saves a returned training record and 25 handles a
     * permission answer. Any other code handles the exercise list's results.
     */
    override fun onActivityResult(arg: Any?) {
        val target = b
        when (this.a) {
            20 -> {
                val uri = arg as Uri?
                if (uri != null) {
                    val uriString = uri.toString()
                    val imageUris = (target as FeedbackActivity).viewModel.images
                    val list = imageUris.value
                    if (list != null) {
                        val updatedList = list.toMutableList()
                        // Skips duplicates, and adds nothing while the LiveData holds null.
                        if (!updatedList.contains(uriString)) {
                            updatedList.add(uriString)
                            imageUris.value = updatedList
                        }
                    }
                }
            }
            24 -> {
                val result = arg as ActivityResult
                // Only -1 (RESULT_OK) with data is used; the record is saved on the IO dispatcher.
                if (result.resultCode == -1) {
                    val data = result.data
                    if (data != null) {
                        val training: RecordTraining? = if (Build.VERSION.SDK_INT >= 33) {
                            data.getParcelableExtra("record_training", RecordTraining::class.java)
                        } else {
                            data.getParcelableExtra<RecordTraining>("record_training")
                        }
                        if (training != null) {
                            val viewModel = (target as HistoryActivity).viewModel
                            viewModel.viewModelScope.launch(Dispatchers.IO, block = SaveRecordTask(viewModel, training, null))
                        }
                    }
                }
            }
            25 -> {
                val granted = arg as Boolean
                val activity = target as HomeActivity
                activity.onPermissionResult()
                // onPermissionResult runs for either answer; the grant steps and notification
                // channel setup run only when granted.
                if (granted) {
                    activity.onPermissionGranted()
                    WorkoutViewModel.ensureNotificationChannel(activity)
                }
            }
            else -> {
                val result = arg as ActivityResult
                val resultCode = result.resultCode
                val fragment = target as ExerciseListFragment
                val data = result.data
                // RESULT_OK adds the exercise unless the list already holds it, and a null list
                // counts as not holding it. RESULT_CANCELED (0) with data updates a non-null list.
                // Code 999 with a readable exercise refreshes on the Main dispatcher.
                if (resultCode != -1) {
                    if (resultCode != 0) {
                        if (resultCode == 999 && data != null) {
                            if (fragment.readExercise(data) != null) {
                                val viewModel = fragment.viewModel
                                viewModel.viewModelScope.launch(Dispatchers.Main, block = RefreshExercisesTask(viewModel, null))
                            }
                        }
                    } else if (data != null) {
                        val exercise = fragment.readExercise(data)
                        if (exercise != null) {
                            val viewModel = fragment.viewModel
                            val list = viewModel.workoutLiveData.value as List<*>?
                            if (list != null) {
                                viewModel.viewModelScope.launch(Dispatchers.IO, block = UpdateExercisesTask(viewModel, exercise, list, null))
                            }
                        }
                    }
                } else if (data != null) {
                    val exercise = fragment.readExercise(data)
                    if (exercise != null) {
                        val list = fragment.viewModel.workoutLiveData.value as List<*>?
                        if (if (list != null) !list.contains(exercise) else true) {
                            val viewModel = fragment.viewModel
                            viewModel.viewModelScope.launch(Dispatchers.IO, block = AddExerciseTask(viewModel, exercise, null))
                        }
                    }
                }
            }
        }
    }

    /**
     * Finishes the activity in b, so b must be an Activity for this path.
     */
    override fun onAdClosed() {
        (b as Activity).finish()
    }

    /**
     * Reposts the result to the main thread, wrapped with the callback in b under code 20.
     */
    override fun onSuccess(status: WebViewStartUpResult) {
        Handler(Looper.getMainLooper()).post(A1.f_2(20, b as WebViewCompat.WebViewStartUpCallback, status))
    }

    @Throws(IOException::class)
    override fun run() {
        // Code 17 closes the target. Otherwise onResponseStarted fires only if the request state
        // moves atomically from 1 to 4, so it runs at most once and never from another state.
        when (a) {
            17 -> (b as Pb.a_2).close()
            else -> {
                val callbackRunner = b as Rb.V_2
                val request = callbackRunner.d
                if (request.f.compareAndSet(1, 4)) {
                    val responseInfo = request.o
                    callbackRunner.a.onResponseStarted(request, responseInfo)
                }
            }
        }
    }

    /**
     * Ignores the input and returns an already completed task holding b.
     */
    override fun then(arg: X8.e_2?): Task<X8.g_2?> {
        return Tasks.forResult(b as X8.g_2?)
    }
}
