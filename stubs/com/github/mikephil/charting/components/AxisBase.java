// Stand-in for MPAndroidChart (not served here): an axis: range, labels and grid lines.
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;
import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * setLabelCount stores any count, where MPAndroidChart clamps it to between 2 and 25. On the y
 * axis, a count of 1 or less still draws one interval, so it gives two labels.
 */
public abstract class AxisBase extends ComponentBase {
    private ValueFormatter valueFormatter;
    private int labelCount = 6;
    private float granularity = 1f;
    private boolean granularityEnabled = false;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private boolean drawLabels = true;
    private DashPathEffect gridDashPathEffect;
    private boolean customAxisMin = false;
    private boolean customAxisMax = false;
    private float axisMinimum = 0f;
    private float axisMaximum = 0f;

    public ValueFormatter getValueFormatter() { return valueFormatter; }
    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }
    public int getLabelCount() { return labelCount; }
    public void setLabelCount(int count) { labelCount = count; }
    public float getGranularity() { return granularity; }
    public void setGranularity(float granularity) { this.granularity = granularity; granularityEnabled = true; }
    public void setGranularityEnabled(boolean enabled) { granularityEnabled = enabled; }
    public boolean isGranularityEnabled() { return granularityEnabled; }
    public boolean isDrawGridLinesEnabled() { return drawGridLines; }
    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }
    public boolean isDrawAxisLineEnabled() { return drawAxisLine; }
    public void setDrawAxisLine(boolean enabled) { drawAxisLine = enabled; }
    public boolean isDrawLabelsEnabled() { return drawLabels; }
    public void setDrawLabels(boolean enabled) { drawLabels = enabled; }
    public DashPathEffect getGridDashPathEffect() { return gridDashPathEffect; }
    public void setGridDashedLine(DashPathEffect effect) { gridDashPathEffect = effect; }
    public boolean isAxisMinCustom() { return customAxisMin; }
    public boolean isAxisMaxCustom() { return customAxisMax; }
    public float getAxisMinimum() { return axisMinimum; }
    public void setAxisMinimum(float min) { customAxisMin = true; axisMinimum = min; }
    public float getAxisMaximum() { return axisMaximum; }
    public void setAxisMaximum(float max) { customAxisMax = true; axisMaximum = max; }
    public float getAxisRange() { return Math.abs(axisMaximum - axisMinimum); }
}
