package app.ui.dialog;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Bar renderer that draws bars, bar shadows and highlights with rounded corners. */
public final class RoundedBarRenderer extends BarChartRenderer {
    /**
     * Reused for every shadow bar instead of allocating per bar per frame, so drawDataSet must not run on
     * two threads at once.
     */
    public final RectF barRect = new RectF();
    public final int cornerRadius;

    public RoundedBarRenderer(BarDataProvider aBarChart, ChartAnimator animator,
                              ViewPortHandler viewPortHandler, int cornerRadius) {
        super(aBarChart, animator, viewPortHandler);
        this.cornerRadius = cornerRadius;

    }

    /**
     * Shadows are drawn before bars so bars paint over them. Both use cornerRadius pixels for both
     * corner radii.
     */
    @Override
    public final void drawDataSet(Canvas c, IBarDataSet data, int index) {

        BarDataProvider provider = mChart;
        Transformer trans = provider.getTransformer(data.getAxisDependency());

        RectF rect = barRect;

        mBarBorderPaint.setColor(data.getBarBorderColor());
        mBarBorderPaint.setStrokeWidth(Utils.convertDpToPixel(0f));

        ViewPortHandler viewPort = mViewPortHandler;

        // draw the bar shadow before the values
        if (provider.isDrawBarShadowEnabled()) {
            mShadowPaint.setColor(data.getBarShadowColor());

            float halfBarWidth = provider.getBarData().getBarWidth() / 2f;

            // ceil(size * 1.0) equals size, so every entry is considered, e.g. 7 entries give
            // count 7.
            int count = Math.min((int) Math.ceil(data.getEntryCount() * 1.0f), data.getEntryCount());

            for (int i = 0; i < count; i++) {

                BarEntry e = data.getEntryForIndex(i);

                float x = e.getX();

                rect.left = x - halfBarWidth;
                rect.right = x + halfBarWidth;

                trans.rectValueToPixel(rect);

                // A failed isInBoundsLeft check skips only this bar. A failed isInBoundsRight check ends the loop, so later
                // entries are not looked at.
                if (!viewPort.isInBoundsLeft(rect.right))
                    continue;

                if (!viewPort.isInBoundsRight(rect.left))
                    break;

                // The shadow takes its height from the content rect, not from the entry's value.
                rect.top = viewPort.getContentRect().top;
                rect.bottom = viewPort.getContentRect().bottom;

                c.drawRoundRect(rect, cornerRadius, cornerRadius, mShadowPaint);
            }
        }

        // initialize the buffer
        BarBuffer buffer = mBarBuffers[index];
        buffer.setBarWidth(provider.getBarData().getBarWidth());
        buffer.feed(data);

        trans.pointValuesToPixel(buffer.buffer);

        boolean isSingleColor = data.getColors().size() == 1;

        if (isSingleColor) {
            mRenderPaint.setColor(data.getColor());
        }

        // buffer.buffer holds four floats per bar in drawRoundRect order: left, top, right, bottom. Bar
        // k starts at j = 4k, e.g. j = 8 is bar 2.
        for (int j = 0; j < buffer.buffer.length; j += 4) {
            int barIndex = j / 4;
            int c_length = data.getColors().size();

            if (!viewPort.isInBoundsLeft(buffer.buffer[j + 2]))
                continue;

            // This returns from D, not just the loop, so no later bar of this set is drawn.
            if (!viewPort.isInBoundsRight(buffer.buffer[j]))
                return;

            // With three colors, bar 4 uses color 4 % 3 = 1.
            if (!isSingleColor) {
                // Set the color for the currently drawn value. If the index
                // is out of bounds, reuse colors.
                mRenderPaint.setColor(data.getColors().get(barIndex % c_length));
            }

            c.drawRoundRect(buffer.buffer[j], buffer.buffer[j + 1], buffer.buffer[j + 2], buffer.buffer[j + 3], cornerRadius, cornerRadius, mRenderPaint);

        }

    }


    /**
     * Sets that are null or have highlighting off are skipped, and so are x values with no entry.
     */
    @Override
    public final void drawHighlighted(Canvas c, Highlight[] indices) {

        BarDataProvider activity = mChart;
        BarData barData = activity.getBarData();

        for (Highlight high : indices) {

            IBarDataSet set = barData.getDataSetByIndex(high.getDataSetIndex());

            if (set == null || !set.isHighlightEnabled()){
                continue;
            }

            BarEntry e = entryForX(set, high.getX());

            if (e == null){
                continue;
            }
            Transformer trans = activity.getTransformer(set.getAxisDependency());

            mHighlightPaint.setColor(set.getHighLightColor());
            mHighlightPaint.setAlpha(set.getHighLightAlpha());

            float value = e.getY();

            prepareBarHighlight(e.getX(), value, 0f, barData.getBarWidth() / 2f, trans);

            RectF rect = mBarRect;

            rect.centerX();

            c.drawRoundRect(rect, cornerRadius, cornerRadius, mHighlightPaint);
        }
    }
}
