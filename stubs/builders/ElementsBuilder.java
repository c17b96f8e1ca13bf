// Stand-in for the builder lambda of kotlinx.serialization's ObjectSerializer descriptor (obfuscated "kind" class).
package builders;

import serialization.ObjectTypeSerializer;

public final class ElementsBuilder {
    private final ObjectTypeSerializer serializer;
    private final int kind;

    public ElementsBuilder(ObjectTypeSerializer serializer, int kind) {
        this.serializer = serializer;
        this.kind = kind;
    }
}
