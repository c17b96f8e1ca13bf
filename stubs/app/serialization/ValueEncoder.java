// Stand-in for kotlinx-serialization's Encoder (renamed copy) (not served under this name): plain, members called only.
package app.serialization;

import app.serialization.strategy.ValueSerializer;

public interface ValueEncoder {
    <T> void encodeSerializableValue(ValueSerializer<T> serializer, T value);

    void encodeNull();
}
