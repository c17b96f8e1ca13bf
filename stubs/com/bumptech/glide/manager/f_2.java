// Stand-in for an obfuscated library internal.
package com.bumptech.glide.manager;

public class f_2 {
}
