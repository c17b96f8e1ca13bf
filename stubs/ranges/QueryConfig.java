// Stand-in for kotlin.ranges.CharProgression (its constructor is internal to the Kotlin stdlib): a char progression from start to end.
package ranges;

public class QueryConfig {
    private final char start;
    private final char end;

    public QueryConfig(char start, char end) {
        this.start = start;
        this.end = end;
    }

    public char getStart() {
        return start;
    }

    public char getEnd() {
        return end;
    }
}
