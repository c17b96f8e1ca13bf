/*
 * Displays Language items in a RecyclerView whose rows are CardView layouts and diffs lists on
 * this file's shared two-thread pool. Creating a holder requires four children: a
 * ConstraintLayout, an icon, a radio button and a label. Only then is the binding wrapped in a
 * HandlerFactory holder. Binding swaps the holder's previous pair of observers for new ones on
 * selectedLanguage and languageSelected, then loads the icon, sets the localized name and attaches
 * debounced click handlers. Unlike DefaultLanguageAdapter, this adapter pre-selects no row.
 */
package app.ui.language

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner as v_2
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.exercise.adapter.ObserverWrapper
import language.Language
import language.LanguageViewModel
import app.layout.ViewInflater
import app.ui.dialog.WorkoutDiffCallback
import app.util.setDebouncedClickListener
import app.view.ViewFinder as ViewLookup
import com.bumptech.glide.Glide
import databinding.ItemLanguageBinding
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Each instance takes a shared fixed pool of two threads and passes it, with the diff callback,
 * into the base class.
 */
class LanguageAdapter(
    val viewModel: LanguageViewModel,
    val lifecycleOwner: v_2,
) : ListAdapter<Language, RecyclerView.ViewHolder>(createExecutor().let { executor ->
    @Suppress("UNCHECKED_CAST")
    AsyncDifferConfig.Builder(WorkoutDiffCallback(3) as DiffUtil.ItemCallback<Language>).setBackgroundThreadExecutor(executor).build()
}) {

    // One detach lambda per holder, replaced on each bind, so observers from an earlier bind never
    // stay attached to the same holder.
    private val observerRemovals = HashMap<RecyclerView.ViewHolder, () -> Unit>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val view = ViewInflater.inflate(parent, 2131493071, parent, false)
        // Tracks which required child is being looked up, for the error message
        var missingId = 2131296461
        // The ConstraintLayout child is only checked for presence; the binding itself is built
        // from the CardView root.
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
                        val binding = ItemLanguageBinding.bind(view as CardView)
                        return HandlerFactory(this, binding)
                    }
                }
            }
        }
        // missingId is advanced before each lookup, so a missing radio button, for example, puts
        // its resource name in the message.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val vh = holder as HandlerFactory
        val language = getItem(position)
        
        // Both observers are registered again on every bind and are scoped to lifecycleOwner,
        // after the holder's previous pair is removed.
        observerRemovals.remove(vh)?.invoke()
        // Both observers wrap a QueryConfig built from the same language and holder in opposite
        // argument order; the locals let the removal lambda target exactly these instances.
        val selectedObserver = ObserverWrapper(19, QueryConfig(language, vh))
        val languageSelectedObserver = ObserverWrapper(19, QueryConfig(vh, language))
        vh.adapter.viewModel.selectedLanguage.observe(vh.adapter.lifecycleOwner, selectedObserver)
        vh.adapter.viewModel.languageSelected.observe(vh.adapter.lifecycleOwner, languageSelectedObserver)
        observerRemovals[vh] = {
            vh.adapter.viewModel.selectedLanguage.removeObserver(selectedObserver)
            vh.adapter.viewModel.languageSelected.removeObserver(languageSelectedObserver)
        }
        with(vh.binding) {
            val root = root as CardView
            val context = root.context
            // Loading into the same ImageView replaces the request from the holder's previous
            // bind, so a recycled row does not end up with a stale icon.
            Glide
                .with(root)
                .load(language.iconUrl)
                .circleCrop()
                .into(icon as ImageView)
            
            (label as TextView).setText(context.getString(language.nameRes))
            
            // The row uses handler argument 0 and the radio button uses 1; both go through the
            // debounced listener.
            root.setDebouncedClickListener(LanguageClickHandler(vh.adapter, language, 0))
            (radioButton as RadioButton).setDebouncedClickListener(LanguageClickHandler(vh.adapter, language, 1))
        }
    }
}

/**
 * Created by the lazy delegate on first access and never recreated, so every adapter from this
 * file diffs on the same two threads.
 */
private val sharedExecutor: ExecutorService by lazy { Executors.newFixedThreadPool(2) }

/**
 * Called once per adapter construction; every adapter shares the same pool.
 */
private fun createExecutor(): ExecutorService {
    return sharedExecutor
}
