// Stand-in for an animation library's drawable internals (not served here): how progress updates are applied.
package drawable;

public enum UpdateMode {
    ENABLED,
    DISABLED
}
