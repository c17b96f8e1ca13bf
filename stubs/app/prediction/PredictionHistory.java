// Stand-in for the Facebook SDK's PredictionHistoryManager (renamed): remembers predicted events by path.
package app.prediction;

import java.util.HashMap;
import java.util.Map;

public class PredictionHistory {
    private static final Map<String, String> history = new HashMap<>();
    public static void add(String pathId, String predictedEvent) { history.put(pathId, predictedEvent); }
}
