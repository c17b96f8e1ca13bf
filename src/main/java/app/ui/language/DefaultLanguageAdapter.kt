package app.ui.language

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.v_2
import androidx.recyclerview.widget.A0_2
import androidx.recyclerview.widget.I0_2
import androidx.recyclerview.widget.L_2
import app.billing.BillingConnectionListener
import app.config.RemoteConfig
import app.exercise.adapter.ObserverWrapper
import app.language.Language
import app.language.LanguageViewModel
import app.layout.ViewInflater
import app.ui.dialog.WorkoutDiffCallback
import app.util.setDebouncedClickListener
import app.views.ViewLookup
import com.bumptech.glide.b_2
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class DefaultLanguageAdapter(
    val viewModel: LanguageViewModel,
    val lifecycleOwner: v_2,
) : L_2<Language, A0_2>(createExecutor().let { executor -> I0_2(executor, WorkoutDiffCallback(4)) }) {

    // Starts true and is cleared the first time English is bound, so the default is applied at
    // most once per adapter.
    var pendingDefaultSelection = true

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): A0_2 {
        val view = ViewInflater.inflate(parent, 2131493072, parent, false)
        // The inflated root must be a ConstraintLayout. Otherwise the cast fails before any child
        // lookup.
        val layout = view as ConstraintLayout
        // Tracks which required child is being looked up, for the error message
        var missingId = 2131296707
        val icon = ViewLookup.findChildViewById(2131296707, view) as ImageView?
        if (icon != null) {
            missingId = 2131297183
            val radioButton = ViewLookup.findChildViewById(2131297183, view) as RadioButton?
            if (radioButton != null) {
                missingId = 2131297552
                val label = ViewLookup.findChildViewById(2131297552, view) as TextView?
                if (label != null) {
                    val binding = BillingConnectionListener(layout, icon, radioButton, label, 21)
                    return ClickActionListener(this, binding)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

    override fun onBindViewHolder(
        holder: A0_2,
        position: Int,
    ) {
        val vh = holder as ClickActionListener
        val language = getItem(position)
        
        // Both observers are registered again on every bind and are scoped to lifecycleOwner.
        vh.adapter.viewModel.selectedLanguage.e(vh.adapter.lifecycleOwner, ObserverWrapper(20, ChartUpdateAction(language, vh))
        )
        vh.adapter.viewModel.languageSelected.e(vh.adapter.lifecycleOwner, ObserverWrapper(20, ChartUpdateAction(vh, language))
        )
        with(vh.binding) {
            // English is pre-selected only once, the first time it is bound
            if (language == Language.English && vh.adapter.pendingDefaultSelection) {
                // The remote flag only decides whether the radio button starts checked. The root
                // is selected whether or not the flag is set.
                val isSelectDefaultEnglishLanguage = RemoteConfig.getInstance().getBoolean("is_select_default_english_language")
                if (isSelectDefaultEnglishLanguage) {
                    (radioButton as RadioButton).isEnabled = true
                    (radioButton as RadioButton).isChecked = true
                }
                // Cleared even when the flag is false, so the remote config is read at most once
                // per adapter.
                vh.adapter.pendingDefaultSelection = false
                (root as ConstraintLayout).isSelected = true
            }
        }
        // Runs after the default-selection block, so every bind still refreshes the icon, the
        // label and the click handlers.
        with(vh.binding) {
            val rootLayout = root as ConstraintLayout
            val context = rootLayout.context
            b_2
                .f(rootLayout)
                .k(language.iconUrl)
                .b()
                .D(icon as ImageView)
            
            (label as TextView).setText(context.getString(language.nameRes))
            
            // The root passes 0 and the radio button passes 1. Both select the same language.
            rootLayout.setDebouncedClickListener(DefaultLanguageClickHandler(vh.adapter, language, 0))
            (radioButton as RadioButton).setDebouncedClickListener(DefaultLanguageClickHandler(vh.adapter, language, 1))
        }
    }
}

/**
 * Each adapter construction creates its own pool of two threads.
 */
private fun createExecutor(): ExecutorService {
    return Executors.newFixedThreadPool(2)
}
