// Stand-in for Guava's ImmutableList.Builder (renamed copy).
package collect;

import java.util.ArrayList;
import java.util.List;

/**
 * add accepts null, where Guava's builder throws.
 */
public class TrackListBuilder {
    private final List<Object> items = new ArrayList<>();
    public TrackListBuilder add(Object item) { items.add(item); return this; }
    public BuiltTrackList build() { return new BuiltTrackList(new ArrayList<>(items)); }
}
