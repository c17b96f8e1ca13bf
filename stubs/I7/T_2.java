// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package I7;

/** Guava's ImmutableList.Builder: o() = builder(), a = add, h = build. */
public final class T_2 {
    private final A0_2 list = new A0_2();

    public static T_2 o() { return new T_2(); }

    public T_2 a(Object element) {
        list.add(element);
        return this;
    }

    public A0_2 h() { return list; }
}
