package app.picker

import com.shawnlin.numberpicker.NumberPicker

/** A number picker listener that only needs the newly selected index. */
interface ValueChangeListener : NumberPicker.OnValueChangeListener {
    fun onValueChanged(index: Int)

    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) = onValueChanged(newVal)
}
