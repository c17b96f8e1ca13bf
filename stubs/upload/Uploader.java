// Stand-in for Google datatransport's Uploader (renamed copy) (not served here): plain, with only the members the app calls.
package upload;

public class Uploader {
    public Object eventStore;
    public Object metricsStore;
}
