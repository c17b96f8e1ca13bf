/*
 * Picks each row's layout from the item's class and inflates a matching holder. Each row's image,
 * texts and highlight are bound from the item itself. Each bind attaches a new ClickHandler
 * carrying this adapter and the holder, so the tap handling runs outside this class.
 */
package app.equipment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.fitnesslevel.FitnessLevelViewHolder
import app.ui.dialog.ClickHandler
import com.valledex.gymworkout.data.model.EquipmentImage
import com.valledex.gymworkout.data.model.FitnessLevel
import databinding.ItemEquipmentBinding
import databinding.ItemFitnessLevelBinding

/**
 * A single-choice list of setup cards: EquipmentImage rows (equipment step) or FitnessLevel rows
 * (level step). A tap goes through ClickHandler (6 for equipment, 8 for levels), which selects
 * the row and hands its position to [onItemSelected].
 */
class SingleChoiceAdapter(
    val context: Context,
    val items: List<Any>,
    val onItemSelected: (Int) -> Any?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Position of the selected row; -1 while none is selected. */
    var selectedPosition = -1

    /**
     * Items must be FitnessLevel or EquipmentImage. Any other item gets type 0 and is later cast
     * to EquipmentImage.
     */
    override fun getItemViewType(position: Int): Int = if (items[position] is FitnessLevel) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Type 1 pairs with FitnessLevelViewHolder. onBindViewHolder dispatches on the holder
        // class, so both branches must stay in step with getItemViewType.
        return if (viewType == 1) {
            FitnessLevelViewHolder(this, ItemFitnessLevelBinding.inflate(inflater, parent, false))
        } else {
            EquipmentImageViewHolder(this, ItemEquipmentBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FitnessLevelViewHolder -> {
                val item = items[position] as FitnessLevel
                // The highlight follows the item's own selected flag, not selectedPosition. A
                // rebind after that flag changes is what redraws the selection.
                holder.binding.root.isSelected = item.selected
                holder.binding.ivImage.setImageResource(item.image)
                // title and subTitle are string resource ids, resolved through the adapter's
                // context.
                holder.binding.tvTitle.text = context.getString(item.title)
                holder.binding.tvDesc.text = context.getString(item.subTitle)
                // The listener is replaced on every bind, so it always holds the holder that now
                // shows this position.
                holder.binding.root.setOnClickListener(ClickHandler(8, this, holder))
            }
            is EquipmentImageViewHolder -> {
                val item = items[position] as EquipmentImage
                holder.binding.root.isSelected = item.selected
                holder.binding.ivImage.setImageResource(item.image)
                // equipment is a string resource id, resolved like the level texts above.
                holder.binding.tvTitle.text = context.getString(item.equipment)
                holder.binding.root.setOnClickListener(ClickHandler(6, this, holder))
            }
        }
    }

    override fun getItemCount(): Int = items.size
}
