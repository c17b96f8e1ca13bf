// Stand-in for an obfuscated Room internal: the open-helper callback.
package androidx.room;

public class p_2 {
}
