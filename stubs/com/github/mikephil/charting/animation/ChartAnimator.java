// Stand-in for MPAndroidChart (not served here): animation phases; charts here draw at full phase.
package com.github.mikephil.charting.animation;

public class ChartAnimator {
    public float getPhaseX() { return 1f; }
    public float getPhaseY() { return 1f; }
}
