// Stand-in for InMobi SDK's PublisherCallbacks (not served here): plain, with only the members the app calls.
package com.inmobi.ads.controllers;

public abstract class PublisherCallbacks {
}
