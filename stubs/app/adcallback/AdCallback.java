// Stand-in for the Vungle SDK's AdCallback (renamed).
package app.adcallback;

public interface AdCallback {
}
