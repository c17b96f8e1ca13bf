// Stand-in for AndroidX pooling-container internals (obfuscated copy): a view's pooling listeners.
package a0;

public class a_2 {
    public final java.util.ArrayList<Object> a = new java.util.ArrayList<>();
}
