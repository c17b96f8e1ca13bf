// Stand-in for kotlinx.serialization.internal.EnumSerializer (internal): serializes the constants of one enum class.
package serialization;

public final class EnumTypeSerializer {
    public final Enum<?>[] values;

    public EnumTypeSerializer(Enum<?>[] values) {
        this.values = values;
    }
}
