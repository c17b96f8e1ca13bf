// Stand-in for a copied SDK's timeout internals (not served here): a registry key.
package app.timing;

public class EntryKey {
}
