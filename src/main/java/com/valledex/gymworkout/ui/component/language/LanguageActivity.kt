/*
 * Lets the user pick an app language from a RecyclerView list and apply it from a toolbar done
 * item, while two native ad slots load. Binding, ad loader, back flag and adapter come lazily from
 * LanguageActivityValues cases 0 to 3. The view model's languages, selected language and change
 * event go to LanguageObservers cases 0, 2 and 3. The ad loader is started once in onCreate and
 * released in onDestroy, which cancels its open requests.
 */
package com.valledex.gymworkout.ui.component.language

import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.WindowInsets
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.valledex.gymworkout.ui.base.BaseActivity
import databinding.LanguageBinding
import helper.ActivityHelper
import language.LanguageActivityValues
import language.LanguageNativeAdLoader
import language.LanguageObservers
import language.LanguageViewModel
import language.NativeAdSlot
import app.ui.language.LanguageAdapter
import app.exercise.adapter.ObserverWrapper
import utils.WindowUtils

class LanguageActivity : BaseActivity() {

    /**
     * onCreateOptionsMenu reads this only while it builds the menu, so a change shows only after
     * the menu is rebuilt.
     */
    var isDoneVisible = false

    private val bindingLazy = lazy(LanguageActivityValues(this, 0))

    val viewModel: LanguageViewModel by viewModels()

    /** The binding, as a property for the ad loader and observers. */
    val binding: LanguageBinding
        get() = binding()

    companion object {
        const val defaultTab = 0
    }

    private val adLoaderLazy = lazy(LanguageActivityValues(this, 1))
    private val showBackLazy = lazy(LanguageActivityValues(this, 2))
    private val adapterLazy = lazy(LanguageActivityValues(this, 3))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowUtils.applyFullScreenLayout(window)
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        setSupportActionBar(binding().toolbar)
        // Both calls follow showBack, so the toolbar shows an up arrow only when it is true.
        // onSupportNavigateUp checks the same flag.
        supportActionBar?.setDisplayHomeAsUpEnabled(showBack())
        supportActionBar?.setDisplayShowHomeEnabled(showBack())
        binding().rvLanguage.adapter = adapterLazy.value as LanguageAdapter
        binding().rvLanguage.layoutManager = LinearLayoutManager(this)
        // Without a stored pick, the language the screen shows in is the current one.
        if (viewModel.selectedLanguage.value == null) {
            // locales[0] is the configuration's first locale. A value the view model already
            // holds, such as after a configuration change, is left as it is.
            viewModel.selectedLanguage.value = language.Language.fromCode(resources.configuration.locales[0].language)
        }
        val adLoader = adLoaderLazy.value as LanguageNativeAdLoader
        // isStarted keeps the two loads to one run per loader, and isReleased stops a start after
        // onDestroy has released it.
        if (!adLoader.isStarted && !adLoader.isReleased) {
            adLoader.isStarted = true
            adLoader.load(NativeAdSlot.FIRST)
            adLoader.load(NativeAdSlot.SECOND)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(2131558404, menu)
        val item: MenuItem? = menu?.findItem(2131297121)
        if (item != null) {
            item.isVisible = isDoneVisible
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        val adLoader = adLoaderLazy.value as LanguageNativeAdLoader
        // The loader is marked released before its requests are cancelled. Each pending request's
        // onCancel runs, then the map is emptied, all before super.onDestroy.
        adLoader.isReleased = true
        val requests = adLoader.requests
        for (request in requests.values) {
            request.onCancel.invoke()
        }
        requests.clear()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the done item applies the pick and reports the event as handled; every other item
        // goes to the default handling.
        return if (item.itemId == 2131297121) {
            viewModel.applyLanguage()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Runs each time the window gains focus, so the navigation bar is hidden again every time.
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
            // Case 4 runs only when back is shown; super is called either way.
            ActivityHelper.runAction(this, true, LanguageActivityValues(this, 4))
        }
        return super.onSupportNavigateUp()
    }

    override fun initEvents() {
        print(null)
    }

    override fun initContentView() {
        setContentView(binding().root)
    }

    override fun initObservers() {
        val viewModel = viewModel
        // Each observer is tied to this activity's lifecycle and wrapped in ObserverWrapper case
        // 17.
        viewModel.languages.observe(this, ObserverWrapper(17, LanguageObservers(this, 0)))
        viewModel.selectedLanguage.observe(this, ObserverWrapper(17, LanguageObservers(this, 2)))
        viewModel.changeEvent.observe(this, ObserverWrapper(17, LanguageObservers(this, 3)))
    }

    fun binding(): LanguageBinding {
        return bindingLazy.value as LanguageBinding
    }

    fun showBack(): Boolean {
        return showBackLazy.value as Boolean
    }
}
