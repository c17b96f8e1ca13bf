// Stand-in for Media3's TtmlNode (renamed copy) (not served here): plain, with only the members the app calls.
package app.subtitle;

import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public class SubtitleTree {

    public String regionId;

    public void collectEventTimes(TreeSet<Long> out, boolean descendsPNode) {}

    public void collectImageRegions(long timeUs, String regionId, List<Object> out) {}

    public void collectTextRegions(long timeUs, boolean descendsPNode, String regionId, Map<Object, Object> out) {}

    public void applyRegionStyles(long timeUs, Map<?, ?> globalStyles, Map<?, ?> regionMap, String regionId, Map<Object, Object> out) {}
}
