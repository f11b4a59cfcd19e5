package com.google.android.gms.e;

/**
 * Stand-in for Play services' OnSuccessListener.
 */
public interface e {
    void a(Object result);
}
