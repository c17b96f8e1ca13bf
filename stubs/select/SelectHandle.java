// Stand-in for a kotlinx.coroutines select internal (copied library code, no served class by this name).
package select;

public class SelectHandle {}
