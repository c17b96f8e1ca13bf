// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package i;

import android.view.Window;

/** AppCompat's ToolbarActionBar: its toolbar wrapper (f) and window callback (g). */
public class E_2 {
    public F_2 f;
    public Window.Callback g;
}
