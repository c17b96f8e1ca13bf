// Stand-in for MPAndroidChart (not served here): a bar series.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    private int barShadowColor = Color.rgb(215, 215, 215);
    private int barBorderColor = Color.BLACK;
    private float barBorderWidth = 0f;
    private int highLightAlpha = 120;
    private String[] stackLabels = new String[] {"Stack"};

    /**
     * The highlight colour keeps the DataSet default here, while the library's BarDataSet
     * constructor sets it to black.
     */
    public BarDataSet(List<BarEntry> entries, String label) { super(entries, label); }

    @Override public int getBarShadowColor() { return barShadowColor; }
    public void setBarShadowColor(int color) { barShadowColor = color; }
    @Override public int getBarBorderColor() { return barBorderColor; }
    public void setBarBorderColor(int color) { barBorderColor = color; }
    @Override public float getBarBorderWidth() { return barBorderWidth; }
    public void setBarBorderWidth(float width) { barBorderWidth = width; }
    @Override public int getHighLightAlpha() { return highLightAlpha; }
    public void setHighLightAlpha(int alpha) { highLightAlpha = alpha; }
    public String[] getStackLabels() { return stackLabels; }
    public void setStackLabels(String[] labels) { stackLabels = labels; }
}
