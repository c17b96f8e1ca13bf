// Stand-in for Guava's ImmutableList factory (renamed copy) (not served here): plain, with only the members the app calls.
package collect;

import java.util.ArrayList;
import java.util.List;

public final class ImmutableSeq {

    private ImmutableSeq() {}

    public static <E> Builder<E> builder() { return new Builder<>(); }

    /** Guava's ImmutableList.Builder (renamed copy). */
    public static final class Builder<E> {
        private final List<E> items = new ArrayList<>();

        public Builder<E> add(E item) {
            items.add(item);
            return this;
        }

        public SeqList<E> build() { return new SeqList<>(items); }
    }
}
