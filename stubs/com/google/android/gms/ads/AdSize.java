// Stand-in for the Google Mobile Ads SDK's AdSize (not served here): plain, with only the members the app calls.
package com.google.android.gms.ads;

public class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidthInPixels(android.content.Context context) { return (int) (width * context.getResources().getDisplayMetrics().density); }

    public int getHeightInPixels(android.content.Context context) { return (int) (height * context.getResources().getDisplayMetrics().density); }
}
