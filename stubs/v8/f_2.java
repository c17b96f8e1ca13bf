// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package v8;

/** kotlinx.serialization's SerialDescriptor. */
public class f_2 {
}
