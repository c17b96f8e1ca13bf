// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package Y8;

/** Firebase Sessions' SessionEvent. */
public class q_2 {
}
