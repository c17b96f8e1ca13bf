// Stand-in for MPAndroidChart (not served here): maps values (x, y) to pixels in the drawing area, for the visible x window.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class Transformer {
    private final ViewPortHandler viewPortHandler;
    private float xMin, xRange = 1f, yMin, yRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) { this.viewPortHandler = viewPortHandler; }

    public void prepareMatrix(float xMin, float xRange, float yMin, float yRange) {
        this.xMin = xMin;
        this.xRange = xRange <= 0f ? 1f : xRange;
        this.yMin = yMin;
        this.yRange = yRange <= 0f ? 1f : yRange;
    }

    public float toPixelX(float x) {
        RectF r = viewPortHandler.getContentRect();
        return r.left + (x - xMin) / xRange * r.width();
    }

    public float toPixelY(float y) {
        RectF r = viewPortHandler.getContentRect();
        return r.bottom - (y - yMin) / yRange * r.height();
    }

    public float toValueX(float px) {
        RectF r = viewPortHandler.getContentRect();
        return xMin + (px - r.left) / (r.width() <= 0f ? 1f : r.width()) * xRange;
    }

    /** Values given as x, y pairs become pixel positions in place. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = toPixelX(pts[i]);
            pts[i + 1] = toPixelY(pts[i + 1]);
        }
    }

    /** A rect given in values (left/right = x, top/bottom = y) becomes pixels in place. */
    public void rectValueToPixel(RectF rect) {
        float left = toPixelX(rect.left), right = toPixelX(rect.right);
        float top = toPixelY(rect.top), bottom = toPixelY(rect.bottom);
        rect.set(left, Math.min(top, bottom), right, Math.max(top, bottom));
    }
}
