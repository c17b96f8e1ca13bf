// Stand-in for MPAndroidChart (not served here): a bar chart: bars drawn by its renderer (replaceable), value labels above them.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Utils;

/**
 * The chart draws its value labels itself, each 4dp above the entry's y, and does not go through
 * its renderer as MPAndroidChart does. So a negative bar's label is not moved below the bar, and a
 * renderer set with setRenderer never draws values.
 */
public class BarChart extends BarLineChartBase<BarData> implements BarDataProvider {
    protected BarChartRenderer mRenderer;
    private boolean drawBarShadow = false;
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) { this(context, null); }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
    }

    public BarChartRenderer getRenderer() { return mRenderer; }
    public void setRenderer(BarChartRenderer renderer) { mRenderer = renderer; }

    @Override public BarData getBarData() { return mData; }
    @Override public boolean isDrawBarShadowEnabled() { return drawBarShadow; }
    public void setDrawBarShadow(boolean enabled) { drawBarShadow = enabled; }

    @Override
    protected float xPadding() { return mData == null ? 0.5f : mData.getBarWidth() / 2f + 0.05f; }

    @Override
    protected float valueXAt(float px) { return mLeftAxisTransformer.toValueX(px); }

    @Override
    protected void drawData(Canvas canvas) {
        mRenderer.drawData(canvas);
        mRenderer.drawHighlighted(canvas, getHighlighted());
    }

    @Override
    protected void drawValues(Canvas canvas) {
        for (BarDataSet set : mData.getDataSets()) {
            if (!set.isDrawValuesEnabled()) continue;
            ValueFormatter f = set.getValueFormatter();
            valuePaint.setColor(set.getValueTextColor());
            valuePaint.setTextSize(set.getValueTextSize());
            if (set.getValueTypeface() != null) valuePaint.setTypeface(set.getValueTypeface());
            for (BarEntry e : set.getEntries()) {
                float x = mLeftAxisTransformer.toPixelX(e.getX());
                if (x < mViewPortHandler.contentLeft() - 1f || x > mViewPortHandler.contentRight() + 1f) continue;
                String label = f != null ? f.getBarLabel(e) : String.valueOf(e.getY());
                if (label == null || label.isEmpty()) continue;
                float y = mLeftAxisTransformer.toPixelY(e.getY()) - Utils.convertDpToPixel(4f);
                canvas.drawText(label, x - valuePaint.measureText(label) / 2f, y, valuePaint);
            }
        }
    }
}
