// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package v8;

/** A kotlinx.serialization element visitor (index of each element of a descriptor). */
public interface g_2 {
    void b(f_2 descriptor, int index);
}
