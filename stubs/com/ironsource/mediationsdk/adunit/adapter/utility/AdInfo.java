// Stand-in for ironSource SDK (not served here): plain, with only the members the code calls.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
}
