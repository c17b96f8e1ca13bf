// Stand-in for the datastore-preferences produceFile lambda: hands out the file and checks its extension.
package preferences;

import java.io.File;
import kotlin.jvm.functions.Function0;

public final class CheckedFileProducer implements Function0<File> {
    private final Function0<?> produceFile;

    public CheckedFileProducer(Function0<?> produceFile, int kind) {
        this.produceFile = produceFile;
    }

    @Override
    public File invoke() {
        File file = (File) produceFile.invoke();
        if (!file.getName().endsWith(".preferences_pb")) {
            throw new IllegalStateException("File extension for file: " + file + " does not match required extension for Preferences file: preferences_pb");
        }
        return file;
    }
}
