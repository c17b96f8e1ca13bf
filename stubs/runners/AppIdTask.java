// Stand-in for the Facebook SDK's app-id task (renamed copy) (not served here): plain, with only the members the app calls.
package runners;

public class AppIdTask implements Runnable {
    public AppIdTask(String appId, int kind) {}

    @Override
    public void run() {}
}
