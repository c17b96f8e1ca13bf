// Stand-in for kotlinx.serialization.internal.PluginGeneratedSerialDescriptor (internal): a descriptor built element by element.
package serialization;

import descriptors.Descriptor;
import java.util.ArrayList;
import java.util.List;

public class GeneratedDescriptor implements Descriptor {
    public final String serialName;
    public final List<String> elementNames = new ArrayList<>();

    public GeneratedDescriptor(String serialName) {
        this.serialName = serialName;
    }

    /**
     * Drops isOptional, unlike kotlinx.serialization, which records each element's optionality.
     */
    public void addElement(String name, boolean isOptional) {
        elementNames.add(name);
    }
}
