// Stand-in for Kotlin's EmptyList (renamed copy) (not served here): plain, with only the members the app calls.
package app.collections;

import java.util.Collections;
import java.util.List;

public final class EmptyItems {

    public static final List<Object> INSTANCE = Collections.emptyList();

    private EmptyItems() {}
}
