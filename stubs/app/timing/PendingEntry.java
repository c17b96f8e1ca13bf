// Stand-in for a copied SDK's timeout internals (not served here): a pending wait with a deadline.
package app.timing;

public class PendingEntry {
    public boolean pending;
    public boolean completedInTime;
    public long deadline;

    public void onDone() {
    }
}
