// Stand-in for Firebase's component-graph node (renamed copy) (not served here): a component and its edges.
package app.components;

import java.util.HashSet;
import java.util.Set;

public final class ComponentNode {
    public final Component<?> component;
    public final Set<ComponentNode> dependencies = new HashSet<>();
    public final Set<ComponentNode> dependents = new HashSet<>();

    public ComponentNode(Component<?> component) {
        this.component = component;
    }
}
