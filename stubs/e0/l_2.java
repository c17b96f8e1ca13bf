// Stand-in for AndroidX DataStore's internal Final state (renamed copy): the final failure in a.
package e0;

public final class l_2 extends K_2 {
    public final Throwable a;

    public l_2(Throwable a) { this.a = a; }
}
