// Stand-in for Gson's built-in JsonElement adapter (copied under this name) (not served here): plain, members called only.
package jsonadapters;

import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;

public final class AppDatabase2 {
    public static final TypeAdapter<JsonElement> jsonElementAdapter = TypeAdapters.JSON_ELEMENT;
}
