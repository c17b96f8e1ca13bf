// Stand-in for a library tag interface (renamed copy).
package tags;

import java.io.Serializable;

public interface TagHandler {
    void setTag(int key, Serializable value);
    void onFlush();
    void release();
}
