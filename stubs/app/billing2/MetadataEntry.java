// Stand-in for a Google datatransport metadata row (obfuscated internal, not served).
package app.billing2;

public final class MetadataEntry {
    public final String name;
    public final String value;

    public MetadataEntry(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
