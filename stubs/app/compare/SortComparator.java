// Stand-in for a file comparator (renamed copy): oldest last-modified first (not served here): plain, with only the members the app calls.
package app.compare;

public class SortComparator implements java.util.Comparator<Object> {
    public SortComparator(int kind) {}

    @Override
    public int compare(Object a, Object b) {
        return Long.compare(((java.io.File) b).lastModified(), ((java.io.File) a).lastModified());
    }
}
