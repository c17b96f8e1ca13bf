/*
 * At process start, sets up preferences, then Firebase, then the analytics instance that
 * AnalyticsHelper holds, then the app-open ad manager.
 */
package com.valledex.gymworkout

import android.app.Application
import app.ads.AnalyticsHelper
import app.ads.ConsentHolder
import app.task.TaskRunner
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import prefs.AppPrefs

class MyApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        AppPrefs.init(this)
        // FirebaseAnalytics uses the default FirebaseApp, so this runs first.
        FirebaseApp.initializeApp(this)
        AnalyticsHelper.firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // Registers the app-open ad manager for this Application (TaskRunner kind 10).
        TaskRunner(10, ConsentHolder.instance, this).run()
    }
}
