// Stand-in for an SDK internal (copied library code, no served class by this name).
package listener;

public class OptionClickListener {
    public void release() {}
}
