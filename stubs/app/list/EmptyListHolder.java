// Stand-in for kotlin.collections.EmptyList (internal in the Kotlin stdlib): the shared empty list.
package app.list;

import java.util.Collections;
import java.util.List;

public final class EmptyListHolder {
    public static final List<Object> instance = Collections.emptyList();
}
