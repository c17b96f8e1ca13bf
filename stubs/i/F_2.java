// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package i;

/** AppCompat's ToolbarWidgetWrapper: its toolbar (a). */
public class F_2 {
    public G_2 a;
}
