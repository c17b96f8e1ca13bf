// Stand-in for a download listener (renamed copy) (not served here): plain, with only the members the app calls.
package download;

public interface SlaveListener {
}
