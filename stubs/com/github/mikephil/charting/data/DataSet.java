// Stand-in for MPAndroidChart (not served here): the entries of one series and how they are drawn.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {
    protected final List<T> mEntries;
    private final String label;
    private List<Integer> colors = new ArrayList<>();
    private List<Integer> valueColors = new ArrayList<>();
    private float valueTextSize = 10f;
    private Typeface valueTypeface;
    private ValueFormatter valueFormatter;
    private boolean drawValues = true;
    private boolean highlightEnabled = true;
    private int highLightColor = Color.rgb(255, 187, 115);

    public DataSet(List<T> entries, String label) {
        // Entries are copied here, so later changes to the caller's list do not show in the set;
        // the library keeps the given list itself.
        this.mEntries = entries == null ? new ArrayList<>() : new ArrayList<>(entries);
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
        valueColors.add(Color.BLACK);
    }

    public List<T> getEntries() { return mEntries; }
    public int getEntryCount() { return mEntries.size(); }
    public T getEntryForIndex(int index) { return mEntries.get(index); }
    public String getLabel() { return label; }
    /**
     * Always LEFT in this stub, with no setter; the library lets a set be placed on the right
     * axis.
     */
    public YAxis.AxisDependency getAxisDependency() { return YAxis.AxisDependency.LEFT; }

    public List<Integer> getColors() { return colors; }
    public int getColor() { return colors.get(0); }
    public int getColor(int index) { return colors.get(index % colors.size()); }
    public void setColor(int color) { colors = new ArrayList<>(); colors.add(color); }
    public void setColors(List<Integer> colors) { this.colors = new ArrayList<>(colors); }

    public void setValueTextColor(int color) { valueColors = new ArrayList<>(); valueColors.add(color); }
    public int getValueTextColor() { return valueColors.get(0); }
    /**
     * Stored as given; the library converts this size from dp to pixels.
     */
    public void setValueTextSize(float size) { valueTextSize = size; }
    public float getValueTextSize() { return valueTextSize; }
    public void setValueTypeface(Typeface typeface) { valueTypeface = typeface; }
    public Typeface getValueTypeface() { return valueTypeface; }
    /**
     * A null formatter is stored here, unlike the library, which ignores null and falls back to a
     * default formatter.
     */
    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }
    public ValueFormatter getValueFormatter() { return valueFormatter; }
    public void setDrawValues(boolean enabled) { drawValues = enabled; }
    public boolean isDrawValuesEnabled() { return drawValues; }
    public void setHighlightEnabled(boolean enabled) { highlightEnabled = enabled; }
    public boolean isHighlightEnabled() { return highlightEnabled; }
    public void setHighLightColor(int color) { highLightColor = color; }
    public int getHighLightColor() { return highLightColor; }

    public float getYMax() { float m = -Float.MAX_VALUE; for (T e : mEntries) m = Math.max(m, e.getY()); return m; }
    public float getYMin() { float m = Float.MAX_VALUE; for (T e : mEntries) m = Math.min(m, e.getY()); return m; }
    public float getXMax() { float m = -Float.MAX_VALUE; for (T e : mEntries) m = Math.max(m, e.getX()); return m; }
    public float getXMin() { float m = Float.MAX_VALUE; for (T e : mEntries) m = Math.min(m, e.getX()); return m; }
}
