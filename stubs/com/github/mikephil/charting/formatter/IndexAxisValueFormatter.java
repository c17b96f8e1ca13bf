// Stand-in for MPAndroidChart (not served here): axis labels taken from a list by x index.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class IndexAxisValueFormatter extends ValueFormatter {
    private final List<String> values;

    public IndexAxisValueFormatter(Collection<String> values) { this.values = new ArrayList<>(values); }

    /**
     * getValues hands back the stored List here, unlike MPAndroidChart, which returns a String
     * array.
     */
    public List<String> getValues() { return values; }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        return index >= 0 && index < values.size() && index == (int) value ? values.get(index) : "";
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) { return getFormattedValue(value); }
}
