// Stand-in for AppLovin SDK internal (renamed copy) (not served here): plain, with only the members the app calls.
package app.request;

public class PendingAd {
}
