// Stand-in for coroutine internals of a copied SDK (not served here).
package db;

public class i0_2 {
}
