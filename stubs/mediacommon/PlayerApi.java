// Stand-in for Media3's Player (renamed copy) (not served here): plain, with only the members the app calls.
package mediacommon;

public interface PlayerApi {
}
