// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package m;

/** AppCompat's MenuBuilder. */
public abstract class l_2 implements android.view.Menu {
}
