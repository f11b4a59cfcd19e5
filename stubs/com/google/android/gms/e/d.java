package com.google.android.gms.e;

/**
 * Stand-in for Play services' OnFailureListener.
 */
public interface d {
    void a(Exception exception);
}
