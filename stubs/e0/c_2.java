// Stand-in for AndroidX DataStore's internal Data state (renamed copy): holds the current value in a.
package e0;

public final class c_2 extends K_2 {
    public final Object a;

    public c_2(Object a) { this.a = a; }
}
