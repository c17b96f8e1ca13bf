// Stand-in for Guava's ImmutableList (renamed copy).
package collect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Unlike Guava's ImmutableList, copyOf here accepts null elements instead of throwing.
 */
public class TrackList extends java.util.AbstractList<Object> {
    final List<Object> items;
    TrackList(List<Object> items) { this.items = items; }
    public static TrackListBuilder newBuilder() { return new TrackListBuilder(); }
    public static TrackList copyOf(Collection<?> elements) { return new TrackList(new ArrayList<Object>(elements)); }
    public static TrackList empty() { return new TrackList(new ArrayList<>()); }
    @Override public Object get(int index) { return items.get(index); }
    @Override public int size() { return items.size(); }
}
