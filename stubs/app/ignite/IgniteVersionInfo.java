// Stand-in for an ad-SDK ignite version record (not served here): plain.
package app.ignite;

public final class IgniteVersionInfo {
    public final boolean supportsGetProperty;
    public final String version;

    public IgniteVersionInfo(boolean supportsGetProperty, String version) {
        this.supportsGetProperty = supportsGetProperty;
        this.version = version;
    }
}
