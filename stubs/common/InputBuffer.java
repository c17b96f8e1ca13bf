// Stand-in for Media3's DecoderInputBuffer (renamed copy): the buffer flags.
package common;

public class InputBuffer {
    public int flags;
}
