// Stand-in for a Google datatransport internal (SQLiteEventStore.Function; obfuscated, not served): one step run on the database.
package app.billing2;

public interface FeedbackAdapter {
    Object apply(Object input);
}
