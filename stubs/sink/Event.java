// Stand-in for Google datatransport's EventInternal (obfuscated internal, not served): an event and its metadata.
package sink;

import java.util.HashMap;
import java.util.Map;

public class Event {
    public final Map<String, String> metadata = new HashMap<>();

    public Builder builder() {
        Builder builder = new Builder();
        builder.metadata.putAll(metadata);
        return builder;
    }

    public static final class Builder {
        final Map<String, String> metadata = new HashMap<>();

        public Builder put(String name, String value) {
            metadata.put(name, value);
            return this;
        }

        /**
         * Carries metadata only; datatransport's build also requires transport name, payload and
         * times.
         */
        public Event build() {
            Event event = new Event();
            event.metadata.putAll(metadata);
            return event;
        }
    }
}
