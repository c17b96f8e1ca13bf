// Stand-in for a kotlinx.coroutines executor dispatcher wrapper (obfuscated name) (not served here): plain, with only the members the app calls.
package db;

public class b0 {
    public b0(Object executor) {}
}
