// Stand-in for Cronet's CronetException (not served here): plain, with only the members the app calls.
package org.chromium.net;

public abstract class CronetException extends java.io.IOException {
    protected CronetException(String message, Throwable cause) { super(message, cause); }
}
