// Stand-in for Guava's Ordering.natural() (renamed copy).
package collect;

public class KeyOrdering {
    public static final KeyOrdering DEFAULT = new KeyOrdering();
}
