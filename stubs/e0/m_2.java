// Stand-in for AndroidX DataStore's internal ReadException state (renamed copy): the read failure in a.
package e0;

public final class m_2 extends K_2 {
    public final Throwable a;

    public m_2(Throwable a) { this.a = a; }
}
