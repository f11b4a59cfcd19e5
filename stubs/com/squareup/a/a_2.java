package com.squareup.a;

/**
 * Stand-in for a library's shared instance, which MyApplication reads from the static field a.
 */
public final class a_2 {
    public static final a_2 a = new a_2();
}
