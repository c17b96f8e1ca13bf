// Stand-in for MPAndroidChart (not served here): the drawing area of a chart.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    private final RectF contentRect = new RectF();

    public RectF getContentRect() { return contentRect; }
    public void setContent(float left, float top, float right, float bottom) { contentRect.set(left, top, right, bottom); }
    public float contentTop() { return contentRect.top; }
    public float contentBottom() { return contentRect.bottom; }
    public float contentLeft() { return contentRect.left; }
    public float contentRight() { return contentRect.right; }
    /** True when x (pixels) is not left of the drawing area. */
    public boolean isInBoundsLeft(float x) { return contentRect.left <= x + 1f; }
    /** True when x (pixels) is not right of the drawing area. */
    public boolean isInBoundsRight(float x) { return contentRect.right >= x - 1f; }
}
