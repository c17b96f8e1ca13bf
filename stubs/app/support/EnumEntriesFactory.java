// Stand-in for kotlin.enums.EnumEntriesKt.enumEntries (internal in the Kotlin stdlib): the constants as a read-only list.
package app.support;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class EnumEntriesFactory {
    public static <E extends Enum<E>> List<E> create(E[] entries) {
        return Collections.unmodifiableList(Arrays.asList(entries));
    }
}
