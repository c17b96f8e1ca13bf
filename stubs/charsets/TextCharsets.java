// Stand-in for kotlin.text.Charsets (renamed copy).
package charsets;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class TextCharsets {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;
}
