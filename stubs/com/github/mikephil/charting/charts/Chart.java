// Stand-in for MPAndroidChart (not served here): a View that keeps its data and draws it plainly; a tap selects the nearest entry.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * The legend and description are kept but never drawn here, where MPAndroidChart draws both. A tap
 * selects the nearest entry only if it lies within one x unit, instead of going through the
 * library's highlighter and its pixel distance limit. mMinOffset is used as raw pixels, while the
 * library treats it as dp. The friction coefficient is stored as given, without the library's
 * clamping to between 0 and just under 1.
 */
public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {
    protected T mData;
    protected Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected final XAxis mXAxis = new XAxis();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final ChartAnimator mAnimator = new ChartAnimator();
    protected OnChartValueSelectedListener mSelectionListener;
    protected Highlight[] mIndicesToHighlight;
    protected float mExtraLeftOffset, mExtraTopOffset, mExtraRightOffset, mExtraBottomOffset;
    protected float mMinOffset = 15f;
    protected boolean mTouchEnabled = true;
    protected float mDragDecelerationFrictionCoef = 0.9f;
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String noDataText = "No chart data available.";

    public Chart(Context context) { this(context, null); }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setColor(Color.DKGRAY);
        mTextPaint.setTextSize(Utils.convertDpToPixel(10f));
    }

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        if (data != null) data.calcMinMax();
        invalidate();
    }

    public T getData() { return mData; }
    public void clear() { mData = null; mIndicesToHighlight = null; invalidate(); }
    public void notifyDataSetChanged() { if (mData != null) mData.calcMinMax(); }
    public Description getDescription() { return mDescription; }
    public void setDescription(Description description) { mDescription = description; }
    public Legend getLegend() { return mLegend; }
    public XAxis getXAxis() { return mXAxis; }
    public ViewPortHandler getViewPortHandler() { return mViewPortHandler; }
    public ChartAnimator getAnimator() { return mAnimator; }
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) { mSelectionListener = listener; }
    public void setExtraLeftOffset(float offset) { mExtraLeftOffset = Utils.convertDpToPixel(offset); }
    public void setExtraTopOffset(float offset) { mExtraTopOffset = Utils.convertDpToPixel(offset); }
    public void setExtraRightOffset(float offset) { mExtraRightOffset = Utils.convertDpToPixel(offset); }
    public void setExtraBottomOffset(float offset) { mExtraBottomOffset = Utils.convertDpToPixel(offset); }
    public void setMinOffset(float offset) { mMinOffset = offset; }
    public void setTouchEnabled(boolean enabled) { mTouchEnabled = enabled; }
    public void setNoDataText(String text) { noDataText = text; }
    /** How fast a fling slows down (0 stops at once, 1 never); drags here do not fling. */
    public void setDragDecelerationFrictionCoef(float coef) { mDragDecelerationFrictionCoef = coef; }
    public Highlight[] getHighlighted() { return mIndicesToHighlight; }

    /** Selects the entry, or clears the selection for null, and tells the listener. */
    public void highlightValue(Highlight high, boolean callListener) {
        Entry e = null;
        if (high != null && mData != null) {
            DataSet<? extends Entry> set = mData.getDataSetByIndex(high.getDataSetIndex());
            if (set != null) {
                for (Entry candidate : set.getEntries()) {
                    if (candidate.getX() == high.getX()) { e = candidate; break; }
                }
            }
        }
        mIndicesToHighlight = e == null ? null : new Highlight[] {high};
        if (callListener && mSelectionListener != null) {
            if (e == null) mSelectionListener.onNothingSelected();
            else mSelectionListener.onValueSelected(e, high);
        }
        invalidate();
    }

    /** The x value at pixel px, used to find the tapped entry. */
    protected abstract float valueXAt(float px);

    /** Whether a gesture moves the visible window; true when it was used. */
    protected boolean onDrag(float dx) { return false; }

    private float downX, lastX;
    private boolean dragged;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - downX) > Utils.convertDpToPixel(8f)) dragged = true;
                if (dragged) onDrag(event.getX() - lastX);
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragged) {
                    performClick();
                    selectNearest(valueXAt(event.getX()));
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() { return super.performClick(); }

    private void selectNearest(float x) {
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            for (Entry e : mData.getDataSetByIndex(i).getEntries()) {
                float d = Math.abs(e.getX() - x);
                if (d < bestDistance) { bestDistance = d; best = new Highlight(e.getX(), e.getY(), i); }
            }
        }
        highlightValue(bestDistance <= 1f ? best : null, true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            float w = mTextPaint.measureText(noDataText);
            canvas.drawText(noDataText, (getWidth() - w) / 2f, getHeight() / 2f, mTextPaint);
        }
    }
}
