// Stand-in for a Firebase Crashlytics report internal (obfuscated copy, not served): plain, members called only.
package app.report;

public final class BinaryImageInfo {
    public final Long baseAddress;
    public final Long size;
    public final String name;
    public final String uuid;

    public BinaryImageInfo(Long baseAddress, Long size, String name, String uuid) {
        this.baseAddress = baseAddress;
        this.size = size;
        this.name = name;
        this.uuid = uuid;
    }
}
