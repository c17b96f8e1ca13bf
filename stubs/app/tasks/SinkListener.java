// Stand-in for ExoPlayer's audio sink listener (renamed copy) (not served here): plain, with only the members the app calls.
package app.tasks;

public class SinkListener {
    public ComponentListener componentListener = new ComponentListener();

    /** ExoPlayer's ExoPlayerImpl.ComponentListener (renamed copy). */
    public static class ComponentListener {
        public Player player = new Player();
    }

    /** The player as the listener sees it. */
    public static class Player {
        public app.dispatch.EventCollector eventCollector = new app.dispatch.EventCollector();
    }
}
