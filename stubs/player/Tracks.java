// Stand-in for Media3's Tracks (renamed copy) (not served here): plain, with only the members the app calls.
package player;

import java.util.ArrayList;
import java.util.List;

public class Tracks {

    public final List<Object> groups = new ArrayList<>();

    public boolean isTypeSelected(int trackType) { return false; }
}
