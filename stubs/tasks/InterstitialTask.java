// Stand-in for a library internal (renamed): an empty metadata object.
package tasks;

public class InterstitialTask {
}
