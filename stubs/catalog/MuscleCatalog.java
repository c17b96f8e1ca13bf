// Stand-in for Media3's MediaExtractor/MediaMetadataRetriever source setter (renamed copy).
package catalog;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

public interface MuscleCatalog {
    void setRetrieverSource(MediaMetadataRetriever retriever, Object source);
    void setExtractorSource(MediaExtractor extractor, Object source) throws java.io.IOException;
}
