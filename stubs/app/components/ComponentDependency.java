// Stand-in for Firebase's Qualified dependency (renamed copy) (not served here): plain, with only the members the app calls.
package app.components;

public class ComponentDependency {
    /** The interface depended on. */
    public final Class<?> target;
    /** 0 optional, 1 required, 2 set. */
    public final int kind;
    /** 0 direct, 1 provider, 2 deferred. */
    public final int injection;

    public ComponentDependency(Class<?> target, int kind, int injection) {
        this.target = target;
        this.kind = kind;
        this.injection = injection;
    }

    /** A required, directly injected dependency. */
    public static ComponentDependency of(Class<?> target) {
        return new ComponentDependency(target, 1, 0);
    }
}
