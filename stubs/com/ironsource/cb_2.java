// Stand-in for ironSource SDK (not served here): plain, with only the members the code calls.
package com.ironsource;

import com.unity3d.mediation.rewarded.LevelPlayReward;

public class cb_2 {
    public static void m(ad a, LevelPlayReward b, String c, V0.a_2 d) {}
}
