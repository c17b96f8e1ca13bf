// Stand-in for Firebase's Component (renamed copy) (not served here): plain, with only the members the app calls.
package app.components;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class Component<T> {
    public final Set<Class<?>> providedInterfaces;
    public final Set<ComponentDependency> dependencies;
    public final int kind;
    public final Object factory;

    private Component(Set<Class<?>> providedInterfaces, Set<ComponentDependency> dependencies, int kind, Object factory) {
        this.providedInterfaces = Collections.unmodifiableSet(providedInterfaces);
        this.dependencies = Collections.unmodifiableSet(dependencies);
        this.kind = kind;
        this.factory = factory;
    }

    public static <T> Builder<T> builder(Class<T> anInterface) {
        return new Builder<>(anInterface);
    }

    public static final class Builder<T> {
        private final Set<Class<?>> providedInterfaces = new HashSet<>();
        private final Set<ComponentDependency> dependencies = new HashSet<>();
        public int kind;
        public Object factory;

        Builder(Class<T> anInterface) {
            providedInterfaces.add(anInterface);
        }

        /**
         * Takes a dependency on the component's own interface, which Firebase's add rejects with
         * IllegalArgumentException.
         */
        public Builder<T> add(ComponentDependency dependency) {
            dependencies.add(dependency);
            return this;
        }

        /**
         * A null factory passes here, while Firebase's build throws.
         */
        public Component<T> build() {
            return new Component<>(providedInterfaces, dependencies, kind, factory);
        }
    }
}
