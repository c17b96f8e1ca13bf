// Stand-in for a Media3 extractor internal (obfuscated copy, not served): plain, members called only.
package app.extractor.stream;

import app.extractor.StreamExtractor;
import app.extractor.payload.PayloadReaderFactory;
import app.subtitle.SubtitleParserDefaults;
import app.timing.TimestampShifter;

public final class TransportStreamExtractor implements StreamExtractor {
    public TransportStreamExtractor(int mode, SubtitleParserDefaults subtitleParser, TimestampShifter timestampShifter,
            PayloadReaderFactory payloadReaderFactory) {
    }
}
