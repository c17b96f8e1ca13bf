// Stand-in for a copied library's match target (not served here): plain, members called only.
package app.targets;

public class MatchTarget {
}
