/*
 * Shows and edits the user's profile. The screen observes the view model's editUser, and each
 * field row and the save button gets a ProfileClickListener with its own integer code. Saving goes
 * through viewModel.updateUser with two ProfileTask callbacks. Opening another screen only
 * proceeds through NavigationHelper once editUser holds a value. Results from screens started
 * through resultLauncher come back to MyProfileResultCallback.
 */
package com.valledex.gymworkout.ui.component.myprofile

import android.os.Bundle
import android.view.Window
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.activity.result.contract.ActivityResultContracts
import com.valledex.gymworkout.R
import com.valledex.gymworkout.data.model.User
import com.valledex.gymworkout.ui.base.BaseActivity
import com.facebook.appevents.j
import app.myprofile.MyProfileResultCallback
import app.myprofile.MyProfileHandler
import app.exercise.adapter.ActionRouter as DeferredAction
import app.exercise.adapter.ObserverWrapper
import databinding.MyProfileBinding
import helper.ActivityHelper as NavigationHelper
import app.myprofile.MyProfileViewModel
import profile.ProfileClickListener
import app.myprofile.MyProfileCallback as ProfileTask

class MyProfileActivity : BaseActivity() {

    /**
     * Scoped to this activity by viewModels(), so the same instance survives configuration changes
     * and keeps the edited user.
     */
    val viewModel: MyProfileViewModel by viewModels()

    /**
     * Inflated on first access and then reused, so the toolbar wired in onCreate and the root
     * passed to setContentView come from the same layout instance.
     */
    val binding by lazy { MyProfileBinding.inflate(layoutInflater) }

    // Pounds in one kilogram
    val poundsToKilograms: Float = 2.20462f
    /**
     * Starts at DEFAULT_CODE, which is 0.
     */
    var selectedIndex: Int = DEFAULT_CODE

    /** The age shown, never below 18. */
    var age: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        // The bar is registered and then hidden, and up navigation is still enabled on it.
        supportActionBar?.hide()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        window.setStatusBarColor(getColor(R.color.md_theme_background))
        j.u(this)
        val currentWindow: Window = window
        j.D(currentWindow)
        val toolbar: Toolbar = binding.toolbar
        j.F(toolbar, j.I(this))
    }

    override fun initViews() {
        setContentView(binding.root)
    }

    override fun initData() {
        // Lifecycle-bound to this activity, so the handler stops receiving editUser updates once
        // the activity is destroyed.
        viewModel.editUser.observe(this, ObserverWrapper(21, MyProfileHandler(0, this)))
    }

    override fun setupListeners() {
        binding.apply {
            // Each row shares one listener class, and the integer selects the action: 1 to 7 for
            // the fields and 0 for save.
            layoutName.setOnClickListener(ProfileClickListener(this@MyProfileActivity, 1))

            layoutGender.setOnClickListener(ProfileClickListener(this@MyProfileActivity, 2))

            layoutAge.setOnClickListener(ProfileClickListener(this@MyProfileActivity, 3))

            layoutHeight.setOnClickListener(ProfileClickListener(this@MyProfileActivity, 4))

            layoutWeight.setOnClickListener(ProfileClickListener(this@MyProfileActivity, 5))

            layoutGoal.setOnClickListener(ProfileClickListener(this@MyProfileActivity, 6))

            layoutUnit.setOnClickListener(ProfileClickListener(this@MyProfileActivity, 7))

            tvSave.setOnClickListener(ProfileClickListener(this@MyProfileActivity, 0))
        }
    }

    @Suppress("DEPRECATION")
    override fun checkPremiumUser(): Boolean {
        NavigationHelper.goBack(this)
        return true
    }

    fun saveUser(user: User) {
        viewModel.updateUser(user, ProfileTask(this, 2), ProfileTask(this, 4))
    }

    fun openActivity(activityOpen: Class<*>) {
        val activityClass = activityOpen
        // A click that comes before editUser first emits does nothing, because there is no user to
        // pass on yet.
        if (viewModel.editUser.value == null) return
        NavigationHelper.proceed(this, true, DeferredAction(16, this, activityClass))
    }

    /**
     * Registered in a property initializer, so it runs during construction and before the activity
     * reaches STARTED. The Activity Result API requires this and throws IllegalStateException for
     * a later registration.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MyProfileResultCallback(this))

    companion object {
        private const val DEFAULT_CODE = 0
        const val defaultCode = DEFAULT_CODE
    }
}
