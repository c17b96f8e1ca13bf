// Stand-in for the Facebook SDK's on-device ModelManager (renamed): no model is loaded here, so nothing is predicted.
package app.ml;

public class ModelPredictor {
    public static String[] predict(int task, float[][] denses, String[] texts) { return null; }
}
