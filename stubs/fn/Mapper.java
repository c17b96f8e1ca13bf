// Stand-in for a mapping function (renamed copy) (not served here): plain, with only the members the app calls.
package fn;

public interface Mapper {
    Object apply(Object input);
}
