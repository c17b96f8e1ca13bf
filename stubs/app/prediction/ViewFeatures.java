// Stand-in for the Facebook SDK's FeatureExtractor (renamed): no model is loaded here, so no features are extracted.
package app.prediction;

import org.json.JSONObject;

public class ViewFeatures {
    public static float[] extractDenseFeatures(String appName, JSONObject viewTree) { return null; }
    public static String extractTextFeature(String buttonText, String activityName, String appName) { return (appName + " | " + activityName + ", " + buttonText).toLowerCase(); }
    public static void processPrediction(String predictedEvent, String buttonText, float[] dense) {}
}
