// Stand-in for AndroidX lifecycle CreationExtras (lifecycle-viewmodel 2.5+, newer than the 2.4 used here): keyed extras for view-model creation.
package app.viewmodel;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class CreationExtras {
    public final Map<Object, Object> map = new LinkedHashMap<>();

    public static final CreationExtras Empty = new CreationExtras() {
    };
}
