// Stand-in for okhttp3.Headers (obfuscated copy): names and values, alternating.
package yb;

public final class HeaderBlock {
    private final String[] namesAndValues;

    public HeaderBlock(String[] namesAndValues) {
        this.namesAndValues = namesAndValues;
    }
}
