// Stand-in for a library internal (obfuscated): a unit of background work with started/failed flags.
package worker;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ProcessWorker {
    public final AtomicBoolean started = new AtomicBoolean();
    public final AtomicBoolean failed = new AtomicBoolean();

    public abstract Object execute();

    public void finish(Object result) {
    }
}
