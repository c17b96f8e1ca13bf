// Stand-in for ExoPlayer's PlayerMessage (renamed copy) (not served here): plain, with only the members the app calls.
package player;

public class TargetMessage {
    public Target target;
    public int type;
    public Object payload;

    public void markProcessed(boolean isDelivered) {}

    public interface Target {
        void handleMessage(int messageType, Object message) throws PlaybackFailureException;
    }
}
