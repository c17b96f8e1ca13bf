// Stand-in for a download task (renamed copy) (not served here): plain, with only the members the app calls.
package download;

public class Slave {
    public SlaveListener listener;
    public java.io.File file;
    public Runnable onReady;
}
