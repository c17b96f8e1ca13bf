// Stand-in for AndroidX DataStore's internal UnInitialized state (renamed copy).
package e0;

public final class L_2 extends K_2 {
}
