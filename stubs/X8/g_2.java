// Stand-in for Firebase Remote Config's FetchResponse (obfuscated name): a = status, b = fetched configs (not served here): plain, with only the members the app calls.
package X8;

public class g_2 {
    public int a;
    public Object b;
}
