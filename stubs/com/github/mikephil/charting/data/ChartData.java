// Stand-in for MPAndroidChart (not served here): the data sets of a chart and their bounds.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ChartData<T extends DataSet<? extends Entry>> {
    protected final List<T> mDataSets;
    private float yMax, yMin, xMax, xMin;

    @SafeVarargs
    protected ChartData(T... sets) {
        mDataSets = new ArrayList<>(Arrays.asList(sets));
        calcMinMax();
    }

    /**
     * Only the overall x and y bounds are kept here; the library's ChartData also keeps separate y
     * bounds for the left and right axis.
     */
    public void calcMinMax() {
        yMax = -Float.MAX_VALUE; yMin = Float.MAX_VALUE; xMax = -Float.MAX_VALUE; xMin = Float.MAX_VALUE;
        for (T set : mDataSets) {
            if (set.getEntryCount() == 0) continue;
            yMax = Math.max(yMax, set.getYMax()); yMin = Math.min(yMin, set.getYMin());
            xMax = Math.max(xMax, set.getXMax()); xMin = Math.min(xMin, set.getXMin());
        }
    }

    public List<T> getDataSets() { return mDataSets; }
    public int getDataSetCount() { return mDataSets.size(); }
    public T getDataSetByIndex(int index) { return index >= 0 && index < mDataSets.size() ? mDataSets.get(index) : null; }
    public int getEntryCount() { int n = 0; for (T s : mDataSets) n += s.getEntryCount(); return n; }
    public float getYMax() { return yMax; }
    public float getYMin() { return yMin; }
    public float getXMax() { return xMax; }
    public float getXMin() { return xMin; }
}
