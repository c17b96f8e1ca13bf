// Stand-in for an obfuscated AndroidX Lifecycle internal (not in the served AARs under this name): plain.
package androidx.lifecycle;

public class D_2 {
}
