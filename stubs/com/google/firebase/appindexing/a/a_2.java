package com.google.firebase.appindexing.a;

/**
 * Stand-in for Firebase App Indexing's Indexables: b() begins a sticker, c() a sticker pack.
 */
public final class a_2 {
    public static b b() {
        return new b();
    }

    public static b c() {
        return new b();
    }
}
