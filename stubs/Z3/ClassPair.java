// Stand-in for an obfuscated library internal: a (super type, sub type) pair of classes.
package Z3;

public final class ClassPair {
    public final Class<?> superType;
    public final Class<?> subType;

    public ClassPair(Class<?> superType, Class<?> subType) {
        this.superType = superType;
        this.subType = subType;
    }
}
