// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package I7;

import java.util.ArrayList;

/** Guava's ImmutableList as the copied code names it. */
public class A0_2 extends ArrayList<Object> {
}
