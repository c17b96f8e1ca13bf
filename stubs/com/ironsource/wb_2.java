// Stand-in for ironSource SDK (not served here): plain, with only the members the code calls.
package com.ironsource;

import android.content.Context;
import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.LevelPlayInitRequest;

public class wb_2 {
    public static final wb_2 a = new wb_2();
    public void c(LevelPlayInitRequest a, qe b, Context c, l5_2 d, LevelPlayInitListener e) {}

    /** Runs the block on the SDK's thread; here at once. */
    public static void g(kotlin.jvm.functions.Function0<?> block) { block.invoke(); }
}
