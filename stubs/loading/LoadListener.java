// Stand-in for a library load-listener interface (renamed copy).
package loading;

public interface LoadListener {
    void onLoadStarted();
}
