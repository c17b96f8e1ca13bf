// Stand-in for Google datatransport's TransportImpl (renamed copy) (not served here): plain, with only the members the app calls.
package runtime;

public class EventTransport {
    public TransportContext transportContext = new TransportContext();

    /** Google datatransport's TransportContext (renamed copy). */
    public static class TransportContext {
        public priority.SendPriority sendPriority = priority.SendPriority.DEFAULT;

        public TransportContext withPriority(priority.SendPriority priority) {
            TransportContext context = new TransportContext();
            context.sendPriority = priority;
            return context;
        }
    }
}
