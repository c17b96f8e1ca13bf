// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package N3;

/** Glide's Resource: a() = recycle. */
public interface z_2 {
    void a();
}
