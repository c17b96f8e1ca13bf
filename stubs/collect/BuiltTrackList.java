// Stand-in for Guava's RegularImmutableList (renamed copy).
package collect;

import java.util.List;

public class BuiltTrackList extends TrackList {
    BuiltTrackList(List<Object> items) { super(items); }
}
