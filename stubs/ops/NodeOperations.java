// Stand-in for a copied concurrent-map helper's node operations (not served here): plain, members called only.
package ops;

public interface NodeOperations {
}
