package com.valledex.gymworkout.ui.component.setup

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import com.valledex.gymworkout.R
import com.valledex.gymworkout.data.model.User
import com.valledex.gymworkout.ui.base.BaseActivity
import helper.ActivityHelper
import app.myprofile.MyProfileViewModel
import app.ui.dialog.UserDraftHolder
import com.valledex.gymworkout.data.enums.UnitHeight
import android.content.Intent
import setup.EventRecord

/**
 * An abstract base class for individual onboarding steps. It provides standard UI behaviors
 * such as back navigation interception, a skip button, and exit confirmation logic.
 */
abstract class SetupStepActivity : BaseActivity() {
    companion object {
        const val START_POSITION = 0
        const val KEY_TEMP_GOAL = "temp_goal"
        const val KEY_TEMP_HEIGHT = "temp_height"
    }

    /** Whether the step's pager may be swiped by hand; steps with a pager override it. */
    open val swipeEnabled: Boolean = false

    var isLeaving = false
    var isSubmitting = false

    /**
     * Final so subclasses can't skip the Skip button and back handling. It runs after the subclass
     * onCreate, so the content view must already contain R.id.btnSkip, or apply fails on a null
     * view.
     */
    final override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        findViewById<View>(R.id.btnSkip).apply {
            // Skip is shown only when the intent has no user_model extra.
            visibility = if (hasUserModel()) View.GONE else View.VISIBLE
            setOnClickListener { showLeaveConfirmation() }
        }

        // intercept back press only during the onboarding flow
        if (!hasUserModel()) {
            // This callback is tied to this activity's lifecycle and is only added when no user
            // model was passed.
            onBackPressedDispatcher.addCallback(this) {
                if (isFinalStep()) {
                    showLeaveConfirmation()
                } else {
                    finish()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The next step's Next handler sets isLeaving before startActivity. Clearing it when the
        // user comes back lets the leave dialog show again.
        isLeaving = false
    }

    final override fun onSupportNavigateUp(): Boolean {
        // handle back button press based on step position
        if (hasUserModel()) {
            if (isFinalStep()) {
                ActivityHelper.finishFlow(this)
            } else {
                finish()
            }
        } else {
            if (isFinalStep()) {
                showLeaveConfirmation()
            } else {
                finish()
            }
        }
        return true
    }

    // overridden by subclasses
    open fun isFinalStep(): Boolean = false

    /**
     * Keeps a step's value: in onboarding it goes into the draft user (goal as its title, height
     * as "170 cm" or "5.5 ft" stored in cm with its unit), and it is handed back as the result.
     */
    fun saveTempData(key: String, value: String) {
        if (!hasUserModel()) {
            when (key) {
                KEY_TEMP_GOAL -> UserDraftHolder.currentUser.goal = value
                KEY_TEMP_HEIGHT -> {
                    val amount = value.substringBefore(' ').toFloatOrNull()
                    if (amount != null) {
                        val isFeet = value.endsWith("ft")
                        UserDraftHolder.currentUser.height = if (isFeet) amount * 12f * 2.54f else amount
                        UserDraftHolder.currentUser.heightUnit =
                            if (isFeet) UnitHeight.FT.ordinal else UnitHeight.CM.ordinal
                    }
                }
            }
        }
        setResult(RESULT_OK, Intent().putExtra(key, value))
    }

    fun showLeaveConfirmation() {
        // No dialog while moving forward, after state is saved (show would throw), or when one
        // tagged "leave_setup" is already up, as can happen on double taps.
        if (isLeaving || supportFragmentManager.isStateSaved || supportFragmentManager.findFragmentByTag("leave_setup") != null) return

        // show confirmation dialog before leaving the setup
        EventRecord().show(supportFragmentManager, "leave_setup")
    }

    /**
     * check if a user model is passed to determine navigation flow type.
     */
    fun hasUserModel(): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("user_model", User::class.java) != null
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<User>("user_model") != null
        }

    /**
     * saves the user profile through the given view model.
     */
    fun submitUser(
        viewModel: MyProfileViewModel,
        user: User,
        isFinalStep: Boolean,
    ) {
        // Blocks duplicate saves. On success the flag stays set while the screen finishes. The
        // second callback clears it so the user can try again.
        if (isSubmitting) return
        isSubmitting = true

        // disable button to prevent multiple clicks while saving
        findViewById<View>(R.id.tvNext).isEnabled = false
        viewModel.saveUser(
            user, {
                if (isFinalStep) {
                    ActivityHelper.finishFlow(this)
                } else {
                    finish()
                }
            }, {
                findViewById<View>(R.id.tvNext).isEnabled = true
                isSubmitting = false
            })
    }
}
