// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package a6;

/** Google datatransport's Event. */
public class a_2 {
    public final Object payload;
    public final c_2 priority;

    public a_2(Object payload, c_2 priority) {
        this.payload = payload;
        this.priority = priority;
    }
}
