// Stand-in for Firebase's CyclicDependencyException (renamed copy) (not served here).
package app.components;

import java.util.List;

public final class CyclicDependencyException extends RuntimeException {
    public final List<Component<?>> componentsInCycle;

    public CyclicDependencyException(List<Component<?>> componentsInCycle) {
        super("Dependency cycle detected: " + componentsInCycle);
        this.componentsInCycle = componentsInCycle;
    }
}
