// Stand-in for AndroidX's ArrayMap (renamed copy) (not served here): plain, with only the members the app calls.
package collection;

public class SimpleMap<K, V> extends java.util.HashMap<K, V> {
}
