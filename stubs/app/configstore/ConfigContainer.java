// Stand-in for Firebase Remote Config internals (renamed copy) (not served here): plain, members called only.
package app.configstore;

public class ConfigContainer {
    public long fetchTime;
}
