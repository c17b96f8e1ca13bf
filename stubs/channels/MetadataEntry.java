// Stand-in for a kotlinx.coroutines channel internal (copied library code, no served class by this name):
// the cancellation handler built for an element received in a select.
package channels;

public class MetadataEntry {
    public MetadataEntry(Object element, HandlerFactory channel, select.SelectHandle select) {}
}
