// Stand-in for AndroidX DataStore's internal State (renamed copy, not in a served artifact): the state of the store's data.
package e0;

public abstract class K_2 {
}
