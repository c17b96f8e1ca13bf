package app.ui.language

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.v_2
import androidx.recyclerview.widget.A0_2
import androidx.recyclerview.widget.I0_2
import androidx.recyclerview.widget.L_2
import app.exercise.adapter.ObserverWrapper
import app.language.Language
import app.language.LanguageViewModel
import app.layout.ViewInflater
import app.ui.dialog.WorkoutDiffCallback
import app.util.setDebouncedClickListener
import app.views.ViewLookup
import com.bumptech.glide.b_2
import com.google.firebase.messaging.l_2
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Each instance creates its own fixed pool of two threads and passes it, with the diff callback,
 * into the base class.
 */
class LanguageAdapter(
    val viewModel: LanguageViewModel,
    val lifecycleOwner: v_2,
) : L_2<Language, A0_2>(createExecutor().let { executor -> I0_2(executor, WorkoutDiffCallback(4)) }) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): A0_2 {
        // attachToRoot is false because the RecyclerView attaches the view itself.
        val view = ViewInflater.inflate(parent, 2131493071, parent, false)
        // Tracks which required child is being looked up, for the error message
        var missingId = 2131296461
        // Required children are checked in order. The first missing one ends the chain, and its id
        // goes into the error.
        if (ViewLookup.findChildViewById(2131296461, view) as ConstraintLayout? != null) {
            missingId = 2131296707
            val icon = ViewLookup.findChildViewById(2131296707, view) as ImageView?
            if (icon != null) {
                missingId = 2131297183
                val radioButton = ViewLookup.findChildViewById(2131297183, view) as RadioButton?
                if (radioButton != null) {
                    missingId = 2131297552
                    val label = ViewLookup.findChildViewById(2131297552, view) as TextView?
                    if (label != null) {
                        val binding = l_2(view as CardView, icon, radioButton, label, 20)
                        return HandlerFactory(this, binding)
                    }
                }
            }
        }
        // Reached only when a required child is missing. The resource name of missingId says which
        // one.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

    override fun onBindViewHolder(
        holder: A0_2,
        position: Int,
    ) {
        val vh = holder as HandlerFactory
        val language = getItem(position)
        
        // Both observers are registered again on every bind and are scoped to lifecycleOwner.
        vh.adapter.viewModel.selectedLanguage.e(vh.adapter.lifecycleOwner, ObserverWrapper(19, QueryConfig(language, vh))
        )
        vh.adapter.viewModel.languageSelected.e(vh.adapter.lifecycleOwner, ObserverWrapper(19, QueryConfig(vh, language))
        )
        with(vh.binding) {
            val root = b as CardView
            val context = root.context
            b_2
                .f(root)
                .k(language.iconUrl)
                .b()
                .D(c as ImageView)
            
            (e as TextView).setText(context.getString(language.nameRes))
            
            // The whole card and the radio button both handle the click. The root passes 0 and the
            // radio button passes 1.
            root.setDebouncedClickListener(LanguageClickHandler(vh.adapter, language, 0))
            (d as RadioButton).setDebouncedClickListener(LanguageClickHandler(vh.adapter, language, 1))
        }
    }
}

/**
 * Called once per adapter construction, so every adapter gets a separate pool.
 */
private fun createExecutor(): ExecutorService {
    return Executors.newFixedThreadPool(2)
}
