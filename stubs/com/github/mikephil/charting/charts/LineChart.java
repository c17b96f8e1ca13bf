// Stand-in for MPAndroidChart (not served here): a line chart: straight segments between the entries, optional fill, circles and value labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;
import java.util.List;

/**
 * Segments are always drawn straight. Circles get half the set's circle radius, where
 * MPAndroidChart uses the full radius, and the same holds for holes. The fill reaches the bottom
 * of the drawing area rather than the line given by the library's fill formatter. A highlight is
 * drawn only as a vertical line, in the last set's line colour and width, instead of the library's
 * highlight colour and its horizontal and vertical indicators.
 */
public class LineChart extends BarLineChartBase<LineData> {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) { this(context, null); }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStyle(Paint.Style.FILL);
    }

    public LineData getLineData() { return mData; }

    @Override
    protected void drawData(Canvas canvas) {
        for (LineDataSet set : mData.getDataSets()) {
            List<Entry> entries = set.getEntries();
            if (entries.isEmpty()) continue;
            Path path = new Path();
            for (int i = 0; i < entries.size(); i++) {
                float x = mLeftAxisTransformer.toPixelX(entries.get(i).getX());
                float y = mLeftAxisTransformer.toPixelY(entries.get(i).getY());
                if (i == 0) path.moveTo(x, y); else path.lineTo(x, y);
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                float bottom = mViewPortHandler.contentBottom();
                fill.lineTo(mLeftAxisTransformer.toPixelX(entries.get(entries.size() - 1).getX()), bottom);
                fill.lineTo(mLeftAxisTransformer.toPixelX(entries.get(0).getX()), bottom);
                fill.close();
                Drawable drawable = set.getFillDrawable();
                if (drawable != null) {
                    canvas.save();
                    canvas.clipPath(fill);
                    drawable.setBounds((int) mViewPortHandler.contentLeft(), (int) mViewPortHandler.contentTop(),
                            (int) mViewPortHandler.contentRight(), (int) bottom);
                    drawable.draw(canvas);
                    canvas.restore();
                } else {
                    circlePaint.setColor(set.getFillColor());
                    circlePaint.setAlpha(set.getFillAlpha());
                    canvas.drawPath(fill, circlePaint);
                    circlePaint.setAlpha(255);
                }
            }
            linePaint.setColor(set.getColor());
            linePaint.setStrokeWidth(Utils.convertDpToPixel(set.getLineWidth()));
            canvas.drawPath(path, linePaint);
            if (set.isDrawCirclesEnabled()) {
                for (int i = 0; i < entries.size(); i++) {
                    float x = mLeftAxisTransformer.toPixelX(entries.get(i).getX());
                    float y = mLeftAxisTransformer.toPixelY(entries.get(i).getY());
                    List<Integer> colors = set.getCircleColors();
                    circlePaint.setColor(colors.isEmpty() ? set.getColor() : colors.get(i % colors.size()));
                    canvas.drawCircle(x, y, Utils.convertDpToPixel(set.getCircleRadius()) / 2f, circlePaint);
                    if (set.isDrawCircleHoleEnabled()) {
                        circlePaint.setColor(set.getCircleHoleColor());
                        canvas.drawCircle(x, y, Utils.convertDpToPixel(set.getCircleHoleRadius()) / 2f, circlePaint);
                    }
                }
            }
        }
    }

    @Override
    protected void drawValues(Canvas canvas) {
        for (LineDataSet set : mData.getDataSets()) {
            if (!set.isDrawValuesEnabled()) continue;
            ValueFormatter f = set.getValueFormatter();
            valuePaint.setColor(set.getValueTextColor());
            valuePaint.setTextSize(set.getValueTextSize());
            if (set.getValueTypeface() != null) valuePaint.setTypeface(set.getValueTypeface());
            for (Entry e : set.getEntries()) {
                float x = mLeftAxisTransformer.toPixelX(e.getX());
                if (x < mViewPortHandler.contentLeft() - 1f || x > mViewPortHandler.contentRight() + 1f) continue;
                String label = f != null ? f.getPointLabel(e) : String.valueOf(e.getY());
                if (label == null || label.isEmpty()) continue;
                float y = mLeftAxisTransformer.toPixelY(e.getY()) - Utils.convertDpToPixel(6f);
                canvas.drawText(label, x - valuePaint.measureText(label) / 2f, y, valuePaint);
            }
        }
        Highlight[] highlighted = getHighlighted();
        if (highlighted != null) {
            for (Highlight h : highlighted) {
                float x = mLeftAxisTransformer.toPixelX(h.getX());
                canvas.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), linePaint);
            }
        }
    }
}
