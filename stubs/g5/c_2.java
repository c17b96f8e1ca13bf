// Stand-in for Facebook SDK internals (instrument data) (not served here): plain, members called only.
package g5;

public class c_2 {
    public String a;
    public a_2 b;
    public org.json.JSONArray c;
    public long g;

    public void b() {}
}
