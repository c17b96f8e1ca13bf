// Stand-in for Firebase Remote Config / A-B testing internals (not served here): a set of experiment values.
package app.abt;

public class ExperimentValues {
    public void merge(ExperimentValues other) {
    }
}
