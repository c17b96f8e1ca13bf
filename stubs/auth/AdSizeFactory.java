// Stand-in for a library class (renamed copy) whose name tags a log line.
package auth;

public class AdSizeFactory {
}
