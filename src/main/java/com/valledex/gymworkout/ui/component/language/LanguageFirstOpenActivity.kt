/*
 * Runs the first-open language picker: a RecyclerView of languages, a Next button handled by
 * ClickHandler case 19, hint animations chosen by Remote Config, and two native ad containers.
 * Each resume clears both loaded flags, shows the first container and hides the second. It then
 * requests an ad for each container, with LanguageFirstOpenCallbacks cases 6 and 0.
 * updateNativeAdViews turns the flags into what is visible: either nothing or exactly one
 * container. The view model's streams go to callback cases 3, 4 and 5.
 */
package com.valledex.gymworkout.ui.component.language

import app.ads.NativeAdsUtilHolder
import android.os.Build
import android.os.Bundle
import android.view.WindowInsets
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import callbacks.SimpleCallbacks
import app.ui.dialog.ClickHandler as ScreenClickListener
import com.valledex.gymworkout.ui.base.BaseActivity
import app.util2.hide
import app.util2.show
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import databinding.LanguageFirstOpenBinding
import helper.ActivityHelper
import language.LanguageFirstOpenCallbacks
import language.LanguageFirstOpenValues
import language.LanguageViewModel
import app.ui.language.DefaultLanguageAdapter as LanguageFirstOpenAdapter
import app.exercise.adapter.ObserverWrapper
import utils.WindowUtils

class LanguageFirstOpenActivity : BaseActivity() {

    var isItemSelected = false
    var isFirstNativeLoaded = false
    var isSecondNativeLoaded = false
    /**
     * Kept between updateNativeAdViews calls: when both ads have loaded, the container chosen last
     * time stays.
     */
    var showFirstNative = false

    private val bindingLazy = lazy(LanguageFirstOpenValues(this, 2))

    val viewModel: LanguageViewModel by viewModels()

    companion object {
        const val requestCode = 0
    }

    private val showBackLazy = lazy(LanguageFirstOpenValues(this, 3))
    private val adapterLazy = lazy(LanguageFirstOpenValues(this, 4))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = binding()
        // Case 1 shows one item animation, picked by is_select_default_english_language, and case
        // 2 hides the next animation. Any other value, including 0 for an unset key, leaves the
        // layout as inflated.
        val caseShowUi = FirebaseRemoteConfig.getInstance().getLong("case_show_ui_language")
        if (caseShowUi == 1L) {
            if (FirebaseRemoteConfig.getInstance().getBoolean("is_select_default_english_language")) {
                binding.lavAnimItemEn.show()
            } else {
                binding.lavAnimItem.show()
            }
        } else if (caseShowUi == 2L) {
            binding.lavAnimNext.hide()
        }
        WindowUtils.applyFullScreenLayout(window)
        window.statusBarColor = ContextCompat.getColor(this, 2131034933)
        com.facebook.appevents.j.u(this)
        setSupportActionBar(binding().toolbar)
        // Both follow showBack, so the up arrow appears only when it is true.
        supportActionBar?.setDisplayHomeAsUpEnabled(showBack())
        supportActionBar?.setDisplayShowHomeEnabled(showBack())
        binding().rvLanguage.adapter = adapterLazy.value as LanguageFirstOpenAdapter
        binding().rvLanguage.layoutManager = LinearLayoutManager(this)
    }

    override fun onResume() {
        super.onResume()
        // Cleared on every resume before the two new requests, so flags from an earlier resume are
        // not carried over.
        isFirstNativeLoaded = false
        isSecondNativeLoaded = false
        binding().constraint.show()
        binding().layoutNative.root.show()
        binding().layoutNativeSecond.root.hide()
        val nativeAds = NativeAdsUtilHolder.instance
        // Each container gets its own placement name and callback case: 6 for the first and 0 for
        // the second.
        nativeAds.showLanguageAdWithCallback(this, binding().layoutNative.root, "screen_language", LanguageFirstOpenCallbacks(this, 6))
        nativeAds.showLanguageAdWithCallback(this, binding().layoutNativeSecond.root, "screen_language_second", LanguageFirstOpenCallbacks(this, 0))
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            val window = window
            // Hides the navigation bar
            if (Build.VERSION.SDK_INT >= 30) {
                window.insetsController?.hide(WindowInsets.Type.navigationBars())
            } else {
                @Suppress("DEPRECATION")
                window.decorView.systemUiVisibility = 12290
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        if (showBack()) {
            // LanguageFirstOpenValues case 0 runs only when back is shown; super is called either
            // way.
            ActivityHelper.runAction(this, true, LanguageFirstOpenValues(this, 0))
        }
        return super.onSupportNavigateUp()
    }

    override fun initEvents() {
        val binding = binding()
        binding.btnNext.setOnClickListener(ScreenClickListener(19, binding, this))
    }

    override fun initContentView() {
        setContentView(binding().root)
    }

    override fun initObservers() {
        val viewModel = viewModel
        viewModel.languages.observe(this, ObserverWrapper(18, LanguageFirstOpenCallbacks(this, 3)))
        viewModel.selectedLanguage.observe(this, ObserverWrapper(18, LanguageFirstOpenCallbacks(this, 4)))
        viewModel.changeEvent.observe(this, ObserverWrapper(18, LanguageFirstOpenCallbacks(this, 5)))
        // adEvent is handled by SimpleCallbacks case 15, which gets no reference to this activity.
        viewModel.adEvent.observe(this, ObserverWrapper(18, SimpleCallbacks(15)))
    }

    fun binding(): LanguageFirstOpenBinding {
        return bindingLazy.value as LanguageFirstOpenBinding
    }

    fun showBack(): Boolean {
        return showBackLazy.value as Boolean
    }

    /**
     * Hides the native ad area when no ad has loaded, otherwise shows one of the two
     * native ad containers, preferring the one that has loaded.
     */
    fun updateNativeAdViews() {
        // Does nothing once the activity is finishing or destroyed, so no view is touched after
        // that.
        if (!isDestroyed && !isFinishing) {
            val firstLoaded = isFirstNativeLoaded
            // With neither ad loaded, both containers and the constraint around them are hidden
            // and the method stops.
            if (!firstLoaded && !isSecondNativeLoaded) {
                binding().layoutNative.root.hide()
                binding().layoutNativeSecond.root.hide()
                binding().constraint.hide()
                return
            }
            // Example: only the first loaded sets showFirstNative true, and only the second loaded
            // sets it false. With both loaded it stays as it was, so on a first call with both
            // loaded it is still false and the second container shows.
            if (!isSecondNativeLoaded) {
                showFirstNative = true
            }
            if (!firstLoaded) {
                showFirstNative = false
            }
            binding().constraint.show()
            if (showFirstNative) {
                binding().layoutNative.root.show()
                binding().layoutNativeSecond.root.hide()
            } else {
                binding().layoutNative.root.hide()
                binding().layoutNativeSecond.root.show()
            }
        }
    }
}
