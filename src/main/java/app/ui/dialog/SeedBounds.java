/*
 * Immutable value of four ints: equals holds when another SeedBounds matches on x, y, top and
 * bottom, and hashCode mixes the same four fields, so the two agree.
 */
package app.ui.dialog;

/**
 * Seed position with its top and bottom bounds.
 */
public final class SeedBounds {

    public final int x;

    public final int y;

    public final int top;

    public final int bottom;

    public SeedBounds(int x, int y, int top, int bottom) {
        this.x = x;
        this.y = y;
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SeedBounds)) return false;

        SeedBounds that = (SeedBounds) other;
        return x == that.x
                && y == that.y
                && top == that.top
                && bottom == that.bottom;
    }

    @Override
    public final int hashCode() {
        // Multiply-by-31 fold in field order: x=1, y=2, top=3, bottom=4 gives 1, 33, 1026, then
        // 31810.
        int result = Integer.hashCode(x);
        result = 31 * result + Integer.hashCode(y);
        result = 31 * result + Integer.hashCode(top);
        result = 31 * result + Integer.hashCode(bottom);
        return result;
    }

    @Override
    public final String toString() {
        // The printed name is Seed, not the class name.
        return "Seed(x=" + x + ", y=" + y + ", top=" + top + ", bottom=" + bottom + ")";
    }
}
