// Stand-in for a library internal (renamed): which failures are retried.
package retry;

public class ErrorFilter {
    private final boolean a, b, c;
    public ErrorFilter(boolean a, boolean b, boolean c) { this.a = a; this.b = b; this.c = c; }
}
