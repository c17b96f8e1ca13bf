// Stand-in for Firebase's instance component factory (renamed copy) (not served here): hands out the given instance.
package app.components.factory;

public final class InstanceFactory {
    public final Object instance;

    public InstanceFactory(Object instance) {
        this.instance = instance;
    }
}
