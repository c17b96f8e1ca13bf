// Stand-in for Kotlin stdlib collection internals (kotlin.collections.AbstractCollection; not public): plain, members used only.
package app.list;

import java.util.AbstractCollection;

public abstract class ReadOnlyCollectionBase extends AbstractCollection<Object> {
}
