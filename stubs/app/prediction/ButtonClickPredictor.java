// Stand-in for the Facebook SDK's ViewOnClickListener for suggested events (renamed).
package app.prediction;

import java.util.HashSet;
import java.util.Set;

public class ButtonClickPredictor {
    public static final Set<Integer> processedViews = new HashSet<>();
    public String activityName;
}
