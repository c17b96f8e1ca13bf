// Stand-in for Firebase Installations' InstallationTokenResult (obfuscated name): a = the token (not served here): plain, with only the members the app calls.
package N8;

public class a_2 {
    public String a;
}
