// Stand-in for the Facebook SDK's codeless event logger (renamed copy) (not served here): plain, with only the members the app calls.
package indexing;

public class EventLogger {
}
