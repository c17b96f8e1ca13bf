// Stand-in for kotlinx-serialization's SerializationStrategy (renamed copy) (not served under this name): plain, members called only.
package app.serialization.strategy;

public interface ValueSerializer<T> {
    Descriptor getDescriptor();

    interface Descriptor {
        boolean isNullable();
    }
}
