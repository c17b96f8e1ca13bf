// Stand-in for a kotlinx.coroutines channel internal (copied library code, no served class by this name).
package channels;

public class HandlerFactory {}
