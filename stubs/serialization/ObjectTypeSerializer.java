// Stand-in for kotlinx.serialization.internal.ObjectSerializer (internal): serializes a Kotlin object.
package serialization;

public final class ObjectTypeSerializer {
}
