// Stand-in for a Media3 extractor internal (obfuscated copy, not served): plain, members called only.
package app.extractor.stream;

import app.extractor.StreamExtractor;

public final class AudioPacketExtractor implements StreamExtractor {
}
