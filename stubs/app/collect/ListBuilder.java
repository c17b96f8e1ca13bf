// Stand-in for Guava's ImmutableList.Builder (renamed copy) (not served here): plain, with only the members the app calls.
package app.collect;

import java.util.ArrayList;
import java.util.List;

public class ListBuilder {

    private final List<Object> items = new ArrayList<>();

    public ListBuilder add(Object item) {
        items.add(item);
        return this;
    }

    public List<Object> build() { return new ArrayList<>(items); }
}
