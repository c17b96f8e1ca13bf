// Stand-in for the dotsindicator library (com.tbuonomo:dotsindicator, not served here): a row of
// dots, one per page of the attached ViewPager2, the current page's dot filled; a tap on a dot
// selects its page while dotsClickable is true.
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import androidx.viewpager2.widget.ViewPager2;

public class DotsIndicator extends LinearLayout {

    /** The attached pager, seen through its page count and page selection. */
    public interface Pager {
        int getCount();

        void selectPage(int index);
    }

    public boolean dotsClickable = true;
    public Pager pager;

    public DotsIndicator(Context context) {
        this(context, null);
    }

    public DotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void attachTo(final ViewPager2 viewPager) {
        pager = new Pager() {
            @Override
            public int getCount() {
                return viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getItemCount();
            }

            @Override
            public void selectPage(int index) {
                viewPager.setCurrentItem(index, true);
            }
        };
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                refresh(position);
            }
        });
        refresh(viewPager.getCurrentItem());
    }

    private void refresh(int current) {
        removeAllViews();
        int count = pager == null ? 0 : pager.getCount();
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == current ? Color.rgb(30, 136, 229) : Color.LTGRAY);
            dot.setBackground(shape);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            final int index = i;
            dot.setOnClickListener(v -> {
                if (dotsClickable && pager != null && index < pager.getCount()) pager.selectPage(index);
            });
            addView(dot, params);
        }
    }
}
