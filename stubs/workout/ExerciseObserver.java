// Stand-in for an observer of a list result (renamed copy) (not served here): plain, with only the members the app calls.
package workout;

public interface ExerciseObserver {
    void onResult(exercise.ExerciseAdapter result);
}
