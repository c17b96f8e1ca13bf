// Stand-in for Guava's ImmutableList (renamed copy) (not served here): plain, with only the members the app calls.
package collect;

public class SeqList<E> extends java.util.ArrayList<E> {
    public SeqList(java.util.Collection<? extends E> items) { super(items); }
}
