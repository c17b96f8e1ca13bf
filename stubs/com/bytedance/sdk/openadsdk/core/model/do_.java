// Stand-in for a Pangle SDK internal (not served here).
package com.bytedance.sdk.openadsdk.core.model;

public class do_ {}
