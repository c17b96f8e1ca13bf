// Stand-in for an obfuscated library request (obfuscated name) (not served here): plain, with only the members the app calls.
package app.dispatch;

public class f7_2 {
}
