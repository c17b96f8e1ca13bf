package app.ui.dialog;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.github.mikephil.charting.data.BarEntry;

import n.n1_2;

/** Bar renderer that draws bars, bar shadows and highlights with rounded corners. */
public final class RoundedBarRenderer extends E5.b_2 {
    /**
     * Reused for every shadow bar instead of allocating per bar per frame, so D must not run on
     * two threads at once.
     */
    public final RectF barRect = new RectF();
    public final int cornerRadius;

    public RoundedBarRenderer(A5.a_2 aBarChart, t5.a_2 animator,
                              F5.g_2 viewPortHandler, int cornerRadius) {
        super(aBarChart, animator, viewPortHandler);
        this.cornerRadius = cornerRadius;

    }

    /**
     * Shadows are drawn before bars so bars paint over them. Both use cornerRadius pixels for both
     * corner radii.
     */
    @Override
    public final void D(Canvas c, x5.b_2 data, int index) {

        A5.a_2 provider = h;
        v5.b_2 barActivity = (v5.b_2) provider;
        n1_2 trans = barActivity.h(data.d);

        RectF rect = barRect;

        l.setColor(data.x);
        l.setStrokeWidth(F5.f_2.c(0f));

        F5.g_2 viewPort = (F5.g_2) b_4;

        // draw the bar shadow before the values
        if (((v5.a_2) provider).m0) {
            k.setColor(data.w);

            float halfBarWidth = provider.getBarData().j / 2f;

            // ceil(size * 1.0) equals size, so every entry is considered, e.g. 7 entries give
            // count 7.
            int count = Math.min((int) Math.ceil(data.p.size() * 1.0f), data.p.size());

            for (int i = 0; i < count; i++) {

                BarEntry e = (BarEntry) data.e(i);

                float x = e.c;

                rect.left = x - halfBarWidth;
                rect.right = x + halfBarWidth;

                ((Matrix) trans.a).mapRect(rect);
                ((F5.g_2) trans.c).a.mapRect(rect);
                ((Matrix) trans.b).mapRect(rect);

                // A failed b check skips only this bar. A failed c check ends the loop, so later
                // entries are not looked at.
                if (!viewPort.b(rect.right))
                    continue;

                if (!viewPort.c(rect.left))
                    break;

                // The shadow takes its height from viewPort.b, not from the entry's value.
                rect.top = viewPort.b.top;
                rect.bottom = viewPort.b.bottom;

                c.drawRoundRect(rect, cornerRadius, cornerRadius, k);
            }
        }

        // initialize the buffer
        u5.a_2 buffer = j[index];
        buffer.c = 1.0f;
        buffer.d = 1.0f;

        barActivity.j(data.d);

        buffer.e = false;
        buffer.f = provider.getBarData().j;
        buffer.a(data);

        trans.j(buffer.b);

        boolean isSingleColor = data.a.size() == 1;

        if (isSingleColor) {
            d.setColor(data.c());
        }

        // buffer.b holds four floats per bar in drawRoundRect order: left, top, right, bottom. Bar
        // k starts at j = 4k, e.g. j = 8 is bar 2.
        for (int j = 0; j < buffer.b.length; j += 4) {
            int barIndex = j / 4;
            int c_length = data.a.size();

            if (!viewPort.b(buffer.b[j + 2]))
                continue;

            // This returns from D, not just the loop, so no later bar of this set is drawn.
            if (!viewPort.c(buffer.b[j]))
                return;

            // With three colors, bar 4 uses color 4 % 3 = 1.
            if (!isSingleColor) {
                // Set the color for the currently drawn value. If the index
                // is out of bounds, reuse colors.
                d.setColor((Integer) data.a.get(barIndex % c_length));
            }

            c.drawRoundRect(buffer.b[j], buffer.b[j + 1], buffer.b[j + 2], buffer.b[j + 3], cornerRadius, cornerRadius, d);

        }

    }


    /**
     * Sets that are null or have e false are skipped, and so are entries rejected by C.
     */
    @Override
    public final void z(Canvas c, z5.c_2[] indices) {

        A5.a_2 activity = h;
        x5.a_2 barData = activity.getBarData();

        for (z5.c_2 high : indices) {

            x5.b_2 set = (x5.b_2) barData.b(high.e);

            if (set == null || !set.e){
                continue;
            }

            BarEntry e = (BarEntry) set.f(3, high.a, high.b);

            if (!C(e, set)){
                continue;
            }
            n1_2 trans = ((v5.b_2) activity).h(set.d);

            this.e.setColor(set.u);
            this.e.setAlpha(set.y);

            if (high.f >= 0) {
                e.getClass();
            }

            float value = e.a;

            E(e.c, value, barData.j / 2f, trans);

            RectF rect = i;

            rect.centerX();

            c.drawRoundRect(rect, cornerRadius, cornerRadius, this.e);
        }
    }
}
