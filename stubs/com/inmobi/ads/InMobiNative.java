// Stand-in for the InMobi SDK (not served here): a native ad that never loads.
package com.inmobi.ads;

public class InMobiNative {
}
