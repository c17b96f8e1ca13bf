// Stand-in for emoji2 internals (provider signature lookup, copied) (not served here): plain, members called only.
package fonthelpers;

public class SignatureHelper {
    public SignatureHelper(int kind) {}

    public android.content.pm.Signature[] getSigningSignatures(String packageName, android.content.pm.PackageManager pm) throws android.content.pm.PackageManager.NameNotFoundException {
        return pm.getPackageInfo(packageName, android.content.pm.PackageManager.GET_SIGNATURES).signatures;
    }
}
