// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package v0;

/** Media3's ListenerSet.Event: invoke(listener). */
public interface j {
    void invoke(Object listener);
}
