// Stand-in for Vungle SDK (not served here): plain, with only the members the code calls.
package com.vungle.ads.internal.ui.view;

public class n_2 {
}
