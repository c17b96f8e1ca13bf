// Stand-in for a list result delivered to an observer (renamed copy) (not served here): plain, with only the members the app calls.
package exercise;

public class ExerciseAdapter {
}
