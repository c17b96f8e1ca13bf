// Stand-in for Google datatransport's Priority (renamed copy) (not served here): plain, with only the members the app calls.
package priority;

public enum SendPriority {
    DEFAULT, VERY_LOW, HIGHEST
}
