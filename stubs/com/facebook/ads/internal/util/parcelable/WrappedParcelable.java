// Stand-in for the Facebook SDK (not served here): plain, with only the members the code calls.
package com.facebook.ads.internal.util.parcelable;

import android.os.Parcel;

public class WrappedParcelable {
    private final byte[] data;
    public WrappedParcelable(Parcel parcel) { this.data = parcel.createByteArray(); }
}
