// Stand-in for Kotlin stdlib collection internals (AbstractList.IteratorImpl; not public): a read-only iterator.
package app.core;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public class ListIteratorImpl implements Iterator<Object> {
    private final List<?> list;
    private int index;

    public ListIteratorImpl(List<?> list, int kind) {
        this.list = list;
    }

    @Override public boolean hasNext() { return index < list.size(); }
    @Override public Object next() { if (!hasNext()) throw new NoSuchElementException(); return list.get(index++); }
    @Override public void remove() { throw new UnsupportedOperationException("Operation is not supported for read-only collection"); }
}
