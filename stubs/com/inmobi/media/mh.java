// Stand-in for an InMobi SDK internal (obfuscated, not served): its billing purchase callbacks; nothing is recorded.
package com.inmobi.media;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import java.util.List;

public final class mh {
    private mh() {}

    public static void a(BillingResult result, List<Purchase> purchases) {}

    public static void b(BillingResult result, List<Purchase> purchases) {}
}
