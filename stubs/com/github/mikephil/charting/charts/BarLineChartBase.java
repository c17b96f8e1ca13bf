// Stand-in for MPAndroidChart (not served here): a chart with x and y axes, a visible x window that can be dragged, grid and labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

/**
 * The pinch-zoom and scale flags are stored but ignored, so this stub can be dragged but never
 * zoomed, unlike MPAndroidChart. getTransformer ignores its axis argument and always returns the
 * left transformer. The right axis is kept but never drawn, where the library draws it when it is
 * enabled. X labels go at every whole x value in the window, with no regard to the axis
 * granularity or label count that the library applies.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends Chart<T> {
    protected final YAxis mAxisLeft = new YAxis();
    protected final YAxis mAxisRight = new YAxis();
    protected final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected boolean mDragEnabled = true;
    protected boolean mPinchZoomEnabled = false;
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;
    protected float mVisibleXRangeMaximum = Float.MAX_VALUE;
    /** Left end (x value) of the visible window, or NaN for "start of the data". */
    protected float mWindowLeft = Float.NaN;
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) { this(context, null); }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        gridPaint.setColor(Color.LTGRAY);
        gridPaint.setStyle(Paint.Style.STROKE);
    }

    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }
    public Transformer getTransformer(YAxis.AxisDependency axis) { return mLeftAxisTransformer; }
    public void setDragEnabled(boolean enabled) { mDragEnabled = enabled; }
    public void setPinchZoom(boolean enabled) { mPinchZoomEnabled = enabled; }
    public void setScaleEnabled(boolean enabled) { mScaleXEnabled = enabled; mScaleYEnabled = enabled; }
    public void setScaleXEnabled(boolean enabled) { mScaleXEnabled = enabled; }
    public void setScaleYEnabled(boolean enabled) { mScaleYEnabled = enabled; }
    public void setVisibleXRangeMaximum(float range) { mVisibleXRangeMaximum = range; invalidate(); }
    /** Shows the whole x range again. */
    public void fitScreen() { mVisibleXRangeMaximum = Float.MAX_VALUE; mWindowLeft = Float.NaN; invalidate(); }

    /** Scrolls so that x is the left end of the visible window (or as far as the data allows). */
    public void moveViewToX(float x) { mWindowLeft = x; invalidate(); }

    /** Extra x space on each side of the data (half a bar for bar charts). */
    protected float xPadding() { return 0f; }

    protected float dataXMin() { return mData == null || mData.getEntryCount() == 0 ? 0f : mData.getXMin() - xPadding(); }
    protected float dataXMax() { return mData == null || mData.getEntryCount() == 0 ? 1f : mData.getXMax() + xPadding(); }

    protected float visibleXMin() {
        float min = dataXMin(), max = dataXMax();
        float range = Math.min(max - min, mVisibleXRangeMaximum);
        float left = Float.isNaN(mWindowLeft) ? min : mWindowLeft;
        return Math.max(min, Math.min(left, max - range));
    }

    protected float visibleXRange() { return Math.min(dataXMax() - dataXMin(), mVisibleXRangeMaximum); }

    protected float yMin() {
        if (mAxisLeft.isAxisMinCustom()) return mAxisLeft.getAxisMinimum();
        return mData == null || mData.getEntryCount() == 0 ? 0f : Math.min(0f, mData.getYMin());
    }

    protected float yMax() {
        if (mAxisLeft.isAxisMaxCustom()) return mAxisLeft.getAxisMaximum();
        float max = mData == null || mData.getEntryCount() == 0 ? 1f : mData.getYMax() * 1.1f;
        return max <= yMin() ? yMin() + 1f : max;
    }

    @Override
    protected float valueXAt(float px) { return mLeftAxisTransformer.toValueX(px); }

    @Override
    protected boolean onDrag(float dx) {
        if (!mDragEnabled || mData == null) return false;
        float width = mViewPortHandler.getContentRect().width();
        if (width <= 0f) return false;
        mWindowLeft = visibleXMin() - dx / width * visibleXRange();
        invalidate();
        return true;
    }

    protected void prepare() {
        float labelSpace = Utils.convertDpToPixel(14f);
        mViewPortHandler.setContent(
                mMinOffset + mExtraLeftOffset + (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled() ? Utils.convertDpToPixel(28f) : 0f),
                mMinOffset + mExtraTopOffset,
                getWidth() - mMinOffset - mExtraRightOffset,
                getHeight() - mMinOffset - mExtraBottomOffset - (mXAxis.isEnabled() ? labelSpace : 0f));
        mLeftAxisTransformer.prepareMatrix(visibleXMin(), visibleXRange(), yMin(), yMax() - yMin());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) return;
        prepare();
        drawAxes(canvas);
        canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        drawData(canvas);
        canvas.restore();
        drawValues(canvas);
    }

    private void drawAxes(Canvas canvas) {
        float left = mViewPortHandler.contentLeft(), right = mViewPortHandler.contentRight();
        float top = mViewPortHandler.contentTop(), bottom = mViewPortHandler.contentBottom();
        if (mAxisLeft.isEnabled()) {
            gridPaint.setPathEffect(mAxisLeft.getGridDashPathEffect());
            int count = Math.max(1, mAxisLeft.getLabelCount() - 1);
            for (int i = 0; i <= count; i++) {
                float value = yMin() + (yMax() - yMin()) * i / count;
                float y = mLeftAxisTransformer.toPixelY(value);
                if (mAxisLeft.isDrawGridLinesEnabled()) canvas.drawLine(left, y, right, y, gridPaint);
                if (mAxisLeft.isDrawLabelsEnabled()) {
                    ValueFormatter f = mAxisLeft.getValueFormatter();
                    String label = f != null ? f.getAxisLabel(value, mAxisLeft) : String.valueOf(Math.round(value));
                    canvas.drawText(label, mMinOffset + mExtraLeftOffset, y, mTextPaint);
                }
            }
            gridPaint.setPathEffect(null);
            if (mAxisLeft.isDrawAxisLineEnabled()) canvas.drawLine(left, top, left, bottom, gridPaint);
        }
        if (mXAxis.isEnabled()) {
            if (mXAxis.isDrawAxisLineEnabled()) canvas.drawLine(left, bottom, right, bottom, gridPaint);
            if (mXAxis.isDrawLabelsEnabled()) {
                ValueFormatter f = mXAxis.getValueFormatter();
                int first = (int) Math.ceil(visibleXMin()), last = (int) Math.floor(visibleXMin() + visibleXRange());
                for (int x = first; x <= last; x++) {
                    String label = f != null ? f.getAxisLabel(x, mXAxis) : String.valueOf(x);
                    float px = mLeftAxisTransformer.toPixelX(x) - mTextPaint.measureText(label) / 2f;
                    canvas.drawText(label, px, bottom + Utils.convertDpToPixel(12f), mTextPaint);
                }
            }
        }
    }

    /** Draws the series inside the drawing area. */
    protected abstract void drawData(Canvas canvas);

    /** Draws the value labels of the entries. */
    protected abstract void drawValues(Canvas canvas);
}
