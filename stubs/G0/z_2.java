// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package G0;

import android.content.Context;

/**
 * kotlinx.serialization's JSON composer as the copied code uses it: c = the char buffer, b = the
 * write position, f(position, extra) = make room, l(text) = append.
 */
public class z_2 {
    public int b;
    public Object c = new char[128];

    public z_2() {}

    public z_2(Context context, int theme) {}

    public void f(int position, int extra) {
        char[] chars = (char[]) c;
        if (position + extra > chars.length) {
            c = java.util.Arrays.copyOf(chars, Math.max(chars.length * 2, position + extra));
        }
    }

    public void l(String text) {
        f(b, text.length());
        text.getChars(0, text.length(), (char[]) c, b);
        b += text.length();
    }
}
