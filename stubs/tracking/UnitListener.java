// Stand-in for the unit picker's value-change listener (renamed): a new picker value is the selected unit (not served here): plain, with only the members the app calls.
package tracking;

import com.shawnlin.numberpicker.NumberPicker;

public interface UnitListener extends NumberPicker.OnValueChangeListener {

    void onUnitSelected(int unit);

    @Override
    default void onValueChange(NumberPicker picker, int oldVal, int newVal) { onUnitSelected(newVal); }
}
