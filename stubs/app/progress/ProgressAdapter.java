// Stand-in for a paged list adapter of a copied library internals (not served here): plain, members called only.
package app.progress;

public class ProgressAdapter {
    public Object getItemAt(int position) { return null; }
}
