// Stand-in for Guava's ImmutableList (renamed copy) (not served here): plain, with only the members the app calls.
package app.collect;

import java.util.Collection;

public final class FrozenList extends java.util.ArrayList<Object> {

    private FrozenList(Collection<?> items) { super(items); }

    public static FrozenList copyOf(Collection<?> items) { return new FrozenList(items); }
}
