package com.valledex.gymworkout.ui.base

import android.content.Context
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import app.ui.dialog.PreferenceStore

/**
 * Base of the app's screens. onCreate reads the premium flag, then runs the hooks a screen
 * overrides, in this order: content view, data, observers, listeners. The screens name the hooks
 * in several ways, so each name is an open no-op here. Back goes to handleBackPress() /
 * handleBackPressed(); when neither handles it, the default back runs.
 */
abstract class BaseActivity : AppCompatActivity() {

    /** The purchase flag that the billing callbacks store (prefs_premium_key). */
    var isPremium: Boolean = false

    /** Each screen shows the language picked in the app (language_code), from the first start on. */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(language.Language.applyStored(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read directly: a screen may override checkPremiumUser with other work (My profile).
        isPremium = PreferenceStore(this).getPreference(false, "prefs_premium_key")
        initContentView()
        setupContentView()
        initViews()
        initData()
        initObservers()
        observeData()
        initEvents()
        initListeners()
        setupListeners()
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (handleBackPress() || handleBackPressed()) return
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        })
    }

    /** Reads the stored purchase flag into isPremium and returns it. */
    open fun checkPremiumUser(): Boolean {
        isPremium = PreferenceStore(this).getPreference(false, "prefs_premium_key")
        return isPremium
    }

    open fun initContentView() {}
    open fun setupContentView() {}
    open fun initViews() {}
    open fun initData() {}
    open fun initObservers() {}
    open fun observeData() {}
    open fun initEvents() {}
    open fun initListeners() {}
    open fun setupListeners() {}

    /** True when the screen handled back itself. */
    open fun handleBackPress(): Boolean = false
    open fun handleBackPressed(): Boolean = false
}
