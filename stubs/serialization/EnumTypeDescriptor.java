// Stand-in for kotlinx.serialization.internal.EnumDescriptor (internal): the descriptor of an enum class.
package serialization;

public final class EnumTypeDescriptor extends GeneratedDescriptor {
    public EnumTypeDescriptor(String serialName, int elementsCount) {
        super(serialName);
    }
}
