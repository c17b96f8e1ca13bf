// Stand-in for a Media3 extractor internal (obfuscated copy, not served): plain, members called only.
package app.timing;

public final class TimestampShifter {
    public final long firstSampleTimestampUs;

    public TimestampShifter(long firstSampleTimestampUs) {
        this.firstSampleTimestampUs = firstSampleTimestampUs;
    }
}
