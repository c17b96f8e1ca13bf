// Stand-in for a library internal (renamed): exponential backoff until a deadline.
package retry;

import androidx.work.s_2;

public class RetryPolicy {
    public final long deadlineMillis;
    public RetryPolicy(long deadlineMillis, s_2 clock, ErrorFilter filter, double initialDelay, double multiplier, int maxAttempts) { this.deadlineMillis = deadlineMillis; }
}
