/*
 * Displays Language items in a RecyclerView and computes list diffs on a two-thread pool that
 * every adapter built from this file shares. Each new row inflates a layout, requires an icon, a
 * radio button and a label child, and wraps the binding in a ClickActionListener holder. Each bind
 * first detaches the holder's previous pair of observers. It then observes selectedLanguage and
 * languageSelected under lifecycleOwner and sets the icon, the name and debounced click handlers.
 * English gets a one-time default selection, controlled by pendingDefaultSelection and a remote
 * config flag.
 */
package app.ui.language

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner as v_2
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.config.RemoteConfig
import app.exercise.adapter.ObserverWrapper
import language.Language
import language.LanguageViewModel
import app.layout.ViewInflater
import app.ui.dialog.WorkoutDiffCallback
import app.util.setDebouncedClickListener
import app.view.ViewFinder as ViewLookup
import com.bumptech.glide.Glide
import databinding.ItemLanguageFirstOpenBinding
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class DefaultLanguageAdapter(
    val viewModel: LanguageViewModel,
    val lifecycleOwner: v_2,
) : ListAdapter<Language, RecyclerView.ViewHolder>(createExecutor().let { executor ->
    @Suppress("UNCHECKED_CAST")
    AsyncDifferConfig.Builder(WorkoutDiffCallback(3) as DiffUtil.ItemCallback<Language>).setBackgroundThreadExecutor(executor).build()
}) {

    // Starts true, and the first bind of English clears it, so the default selection runs at most
    // once unless other code sets it back.
    var pendingDefaultSelection = true

    // Holds, for each holder, a lambda that detaches the observers from that holder's latest bind;
    // entries are replaced rather than dropped, so the map keeps one entry per holder ever bound.
    private val observerRemovals = HashMap<RecyclerView.ViewHolder, () -> Unit>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val view = ViewInflater.inflate(parent, 2131493072, parent, false)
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
                    // Reached only when all three lookups succeeded, so every holder's icon,
                    // radioButton and label are non-null.
                    val binding = ItemLanguageFirstOpenBinding.bind(layout)
                    return ClickActionListener(this, binding)
                }
            }
        }
        // missingId still names the lookup that failed: if the icon and radio button are found but
        // the label is not, the message carries the label's resource name.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val vh = holder as ClickActionListener
        val language = getItem(position)
        
        // Both observers are registered again on every bind and are scoped to lifecycleOwner,
        // after the holder's previous pair is removed.
        observerRemovals.remove(vh)?.invoke()
        // Kept in locals so that the removal lambda below detaches exactly these two instances on
        // the holder's next bind.
        val selectedObserver = ObserverWrapper(20, ChartUpdateAction(language, vh))
        val languageSelectedObserver = ObserverWrapper(20, ChartUpdateAction(vh, language))
        vh.adapter.viewModel.selectedLanguage.observe(vh.adapter.lifecycleOwner, selectedObserver)
        vh.adapter.viewModel.languageSelected.observe(vh.adapter.lifecycleOwner, languageSelectedObserver)
        observerRemovals[vh] = {
            vh.adapter.viewModel.selectedLanguage.removeObserver(selectedObserver)
            vh.adapter.viewModel.languageSelected.removeObserver(languageSelectedObserver)
        }
        with(vh.binding) {
            // English is pre-selected only once, the first time it is bound
            if (language == Language.English && vh.adapter.pendingDefaultSelection) {
                val isSelectDefaultEnglishLanguage = RemoteConfig.getInstance().getBoolean("is_select_default_english_language")
                if (isSelectDefaultEnglishLanguage) {
                    (radioButton as RadioButton).isEnabled = true
                    (radioButton as RadioButton).isChecked = true
                }
                // Cleared even when the flag is false, so a later bind of English never touches
                // the radio button; the root is marked selected either way.
                vh.adapter.pendingDefaultSelection = false
                (root as ConstraintLayout).isSelected = true
            }
        }
        with(vh.binding) {
            val rootLayout = root as ConstraintLayout
            val context = rootLayout.context
            Glide
                .with(rootLayout)
                .load(language.iconUrl)
                .circleCrop()
                .into(icon as ImageView)
            
            (label as TextView).setText(context.getString(language.nameRes))
            
            // The row and the radio button get separate handlers that differ only in the final
            // argument, 0 for the row and 1 for the button.
            rootLayout.setDebouncedClickListener(DefaultLanguageClickHandler(vh.adapter, language, 0))
            (radioButton as RadioButton).setDebouncedClickListener(DefaultLanguageClickHandler(vh.adapter, language, 1))
        }
    }
}

/**
 * All adapters share one pool of two threads.
 */
private val sharedExecutor: ExecutorService by lazy { Executors.newFixedThreadPool(2) }

/**
 * The lazy delegate builds the pool on first use, during construction of the first adapter, and
 * returns that same pool on every later call.
 */
private fun createExecutor(): ExecutorService {
    return sharedExecutor
}
