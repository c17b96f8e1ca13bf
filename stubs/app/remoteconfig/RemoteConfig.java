// Stand-in for Firebase Remote Config internals (renamed copy) (not served here): plain, members called only.
package app.remoteconfig;

public class RemoteConfig {
    public java.util.concurrent.Executor executor = Runnable::run;
    public ConfigStore activatedConfigs = new ConfigStore();

    public static class ConfigStore {
        public com.google.android.gms.tasks.Task<Object> put(app.configstore.ConfigContainer config) {
            return com.google.android.gms.tasks.Tasks.forResult(config);
        }
    }
}
