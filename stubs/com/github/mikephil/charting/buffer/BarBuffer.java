// Stand-in for MPAndroidChart (not served here): the corner values (left, top, right, bottom) of each bar of a data set.
package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarBuffer {
    public float[] buffer = new float[0];
    private float barWidth = 0.85f;

    public void setBarWidth(float width) { barWidth = width; }

    public void feed(IBarDataSet data) {
        int count = data.getEntryCount();
        buffer = new float[count * 4];
        float half = barWidth / 2f;
        for (int i = 0; i < count; i++) {
            BarEntry e = data.getEntryForIndex(i);
            float y = e.getY();
            buffer[i * 4] = e.getX() - half;
            buffer[i * 4 + 1] = Math.max(y, 0f);
            buffer[i * 4 + 2] = e.getX() + half;
            buffer[i * 4 + 3] = Math.min(y, 0f);
        }
    }
}
