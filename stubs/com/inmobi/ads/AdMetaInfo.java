// Stand-in for the InMobi SDK (not served here).
package com.inmobi.ads;

public class AdMetaInfo {
}
