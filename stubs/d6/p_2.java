// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package d6;

/** Google datatransport's Transport: a(event, callback) sends nothing here. */
public class p_2 {
    public void a(a6.a_2 event, Object callback) {}
}
