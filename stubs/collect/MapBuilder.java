// Stand-in for Guava's MultimapBuilder (renamed copy): a key-sorted multimap with list values.
package collect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The ordering argument is ignored and keys always sort naturally, and values() returns a copy
 * rather than Guava's live view.
 */
public class MapBuilder {
    public MapBuilder(KeyOrdering ordering) {}
    public MapBuilder listValues() { return this; }
    public Multimap build() { return new Multimap(); }
    public static final class Multimap { private final TreeMap<Comparable<Object>, List<Object>> map = new TreeMap<>(); @SuppressWarnings("unchecked") public void put(Object key, Object value) { map.computeIfAbsent((Comparable<Object>) key, k -> new ArrayList<>()).add(value); } public Collection<Object> values() { List<Object> all = new ArrayList<>(); for (List<Object> l : map.values()) all.addAll(l); return all; } }
}
