// Stand-in for an SDK's shared instance holder (renamed copy) (not served here): plain.
package app.workout.shared;

public class SharedInstance {
}
