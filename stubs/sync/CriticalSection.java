// Stand-in for Google datatransport's SynchronizationGuard.CriticalSection (renamed copy) (not served here): plain, with only the members the app calls.
package sync;

public interface CriticalSection {
    Object execute();
}
