// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package Y8;

/** Firebase Sessions' event encoder: s(event) = its JSON. */
public class r_2 {
    public static final r_2 a = new r_2();

    public String s(q_2 event) { return "{}"; }
}
