// Stand-in for kotlinx.serialization's buildSerialDescriptor (R8 merged it into a class this code names util.ViewFinder).
package util;

import builders.ElementsBuilder;
import descriptors.Descriptor;
import descriptors.DescriptorKind;
import serialization.GeneratedDescriptor;

public final class ViewFinder {
    public static Descriptor buildDescriptor(String serialName, DescriptorKind kind, Descriptor[] typeParameters, ElementsBuilder builder) {
        return new GeneratedDescriptor(serialName);
    }
}
