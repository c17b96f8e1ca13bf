// Stand-in for an R8 outline (not in the served AARs under this name): called on a value of a type that has no implementation, right before the caller throws; does nothing.
package androidx.fragment.app;

public final class K_2 {
    public static void B(Object listener) {
    }
}
