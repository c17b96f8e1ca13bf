// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package I0;

/** Media3's MediaLoadData: a = track type. */
public class w_2 {
    public int a;
}
