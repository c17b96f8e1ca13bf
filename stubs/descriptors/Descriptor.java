// Stand-in for kotlinx.serialization.descriptors.SerialDescriptor (renamed copy).
package descriptors;

public interface Descriptor {
}
