// Stand-in for ExoPlayer's analytics collector owner (renamed copy) (not served here): plain, with only the members the app calls.
package ads.callback;

public class PlayerComponents {
    public app.dispatch.EventCollector eventCollector = new app.dispatch.EventCollector();
}
