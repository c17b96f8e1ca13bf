// Stand-in for a copied concurrent-map helper (not served here): plain, members called only.
package sync;

public class NodeKey {
}
