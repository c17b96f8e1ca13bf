// Stand-in for the Google Mobile Ads next-gen SDK's ResponseInfo (not served here): plain, with only the members the app calls.
package com.google.android.libraries.ads.mobile.sdk.common;

public class ResponseInfo {
}
