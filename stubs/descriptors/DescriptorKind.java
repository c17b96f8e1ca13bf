// Stand-in for kotlinx.serialization.descriptors.StructureKind.OBJECT (renamed copy).
package descriptors;

public final class DescriptorKind {
    public static final DescriptorKind instance = new DescriptorKind();
}
