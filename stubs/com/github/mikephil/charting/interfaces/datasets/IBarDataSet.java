// Stand-in for MPAndroidChart (not served here): the bar data set interface that renderers read.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import java.util.List;

public interface IBarDataSet {
    int getEntryCount();
    BarEntry getEntryForIndex(int index);
    List<Integer> getColors();
    int getColor();
    int getColor(int index);
    int getBarShadowColor();
    int getBarBorderColor();
    float getBarBorderWidth();
    int getHighLightColor();
    int getHighLightAlpha();
    boolean isHighlightEnabled();
    YAxis.AxisDependency getAxisDependency();
}
