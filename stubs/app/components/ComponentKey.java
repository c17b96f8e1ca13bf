// Stand-in for Firebase's component-graph key (renamed copy) (not served here): an interface and whether it is a set binding.
package app.components;

public final class ComponentKey {
    public final Class<?> anInterface;
    public final boolean set;

    public ComponentKey(Class<?> anInterface, boolean set) {
        this.anInterface = anInterface;
        this.set = set;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ComponentKey && ((ComponentKey) o).anInterface.equals(anInterface) && ((ComponentKey) o).set == set;
    }

    @Override
    public int hashCode() {
        return (anInterface.hashCode() ^ 1000003) * 1000003 ^ Boolean.valueOf(set).hashCode();
    }
}
