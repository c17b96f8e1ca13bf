// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package bb;

import java.nio.charset.Charset;

/** Kotlin's Charsets as the copied code names them: a = UTF-8. */
public final class a_2 {
    public static final Charset a = Charset.forName("UTF-8");

    private a_2() {}
}
