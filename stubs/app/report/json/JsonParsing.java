// Stand-in for a Firebase Crashlytics report internal (obfuscated copy, not served): plain, members called only.
package app.report.json;

import android.util.JsonReader;
import app.billing4.DispatchHandler;
import app.report.ReportList;
import java.io.IOException;

public final class JsonParsing {
    private JsonParsing() {}

    /** Reads a JSON array, each element with the handler's parse. */
    public static ReportList readArray(JsonReader reader, DispatchHandler handler) throws IOException {
        ReportList list = new ReportList();
        reader.beginArray();
        while (reader.hasNext()) {
            list.add(handler.parse(reader));
        }
        reader.endArray();
        return list;
    }

    /** Reads one stack frame object; its fields are skipped. */
    public static Object parseFrame(JsonReader reader) throws IOException {
        reader.skipValue();
        return new Object();
    }
}
