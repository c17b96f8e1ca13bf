// Stand-in for an obfuscated AndroidX Lifecycle internal.
package androidx.lifecycle;

public class p_2 {
}
