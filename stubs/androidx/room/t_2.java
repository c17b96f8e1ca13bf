// Stand-in for a Room internal lease (obfuscated name) (not served here): plain, with only the members the app calls.
package androidx.room;

public class t_2 {
    public void a() {}
}
