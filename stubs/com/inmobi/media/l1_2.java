// Stand-in for InMobi SDK internals (not served here): plain, members called only.
package com.inmobi.media;

public class l1_2 {
}
