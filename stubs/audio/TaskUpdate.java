// Stand-in for ExoPlayer's audio track configuration event (renamed copy) (not served here): plain, with only the members the app calls.
package audio;

public class TaskUpdate {
}
