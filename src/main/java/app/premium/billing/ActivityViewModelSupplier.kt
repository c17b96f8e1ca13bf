package app.premium.billing

import android.os.Bundle
import androidx.activity.ComponentActivity
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Zero-argument supplier for the activity's view-model parts. From 0 to 14, indices cycle in
 * threes: 0 gives the factory, 1 the store and 2 the creation extras (the intent's extras, which
 * the saved-state factory reads as default arguments), so 7 gives the store. Any other index gives
 * the extras.
 */
class ActivityViewModelSupplier(private val activity: ComponentActivity, private val index: Int) :
    Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        return when (index) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            2, 5, 8, 11, 14 -> (activity.intent?.extras ?: Bundle())
            3 -> activity.defaultViewModelProviderFactory
            4 -> activity.viewModelStore
            6 -> activity.defaultViewModelProviderFactory
            7 -> activity.viewModelStore
            9 -> activity.defaultViewModelProviderFactory
            10 -> activity.viewModelStore
            12 -> activity.defaultViewModelProviderFactory
            13 -> activity.viewModelStore
            else -> (activity.intent?.extras ?: Bundle())
        }
    }
}
