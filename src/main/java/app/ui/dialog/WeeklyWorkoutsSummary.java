package app.ui.dialog;

/**
 * Summary class which represents the workouts in a week
 *
 * @param startTime Start time of the week
 * @param count     Number of workouts in the week
 */
public final class WeeklyWorkoutsSummary {

    public final long startTime;

    public final int count;

    public WeeklyWorkoutsSummary(long startTime, int count) {
        this.startTime = startTime;
        this.count = count;
    }

    /**
     * Both fields must match. The same week with a different count is not equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WeeklyWorkoutsSummary)) return false;

        WeeklyWorkoutsSummary that = (WeeklyWorkoutsSummary) other;
        return startTime == that.startTime
                && count == that.count;
    }

    @Override
    public final int hashCode() {
        // Hashes the same fields as equals, so equal summaries always share a hash code.
        int result = Long.hashCode(startTime);
        result = 31 * result + Integer.hashCode(count);
        return result;
    }

    @Override
    public final String toString() {
        return "WeeklyWorkouts(startTime=" + startTime + ", count=" + count + ")";
    }
}
