// Stand-in for a library factory interface (renamed copy).
package metadata;

import extractor.TimestampInfo;

public interface MetadataFactory {
    Object createMetadata();
    void onTimeStampAdded(TimestampInfo info);
}
