// Stand-in for a Media3 extractor internal (obfuscated copy, not served): plain, members called only.
package app.extractor.payload;

public final class PayloadReaderFactory {
    public final Object closedCaptionFormats;

    public PayloadReaderFactory(Object closedCaptionFormats) {
        this.closedCaptionFormats = closedCaptionFormats;
    }
}
