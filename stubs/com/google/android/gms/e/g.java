package com.google.android.gms.e;

/**
 * Stand-in for Play services' Task: a finished task that hands its result to the success listener,
 * or its exception to the failure listener.
 */
public final class g {
    private final Object result;
    private final Exception exception;

    public g(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public g a(e listener) {
        if (exception == null) {
            listener.a(result);
        }
        return this;
    }

    public g a(d listener) {
        if (exception != null) {
            listener.a(exception);
        }
        return this;
    }
}
