// Stand-in for AppLovin MAX's MaxAdListener (not served here): plain, with only the members the app calls.
package com.applovin.mediation;

public interface MaxAdListener {
}
