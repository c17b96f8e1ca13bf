// Stand-in for Firebase's library-version component factory (renamed copy) (not served here): a name and the extractor of its version from a Context.
package app.components.factory;

import com.tradplus.ads.base.network.util.a_2;

public final class VersionFactory {
    public final int kind;
    public final String name;
    public final a_2 extractor;

    public VersionFactory(int kind, String name, a_2 extractor) {
        this.kind = kind;
        this.name = name;
        this.extractor = extractor;
    }
}
