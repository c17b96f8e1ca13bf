// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package Rb;

/** Cronet's UrlRequest.Callback. */
public interface X_2 {
    void onResponseStarted(W_2 request, Object info);
}
