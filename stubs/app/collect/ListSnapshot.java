// Stand-in for Guava's ImmutableList.copyOf (renamed copy): a copy of a collection.
package app.collect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class ListSnapshot {
    public static List<Object> copyOf(Collection<?> elements) {
        return Collections.unmodifiableList(new ArrayList<Object>(elements));
    }
}
