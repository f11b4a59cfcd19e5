package com.google.android.gms.tasks;

/**
 * Stand-in for Play services' Task: a finished task that hands its result to the success listener,
 * or its exception to the failure listener.
 */
public final class Task {
    private final Object result;
    private final Exception exception;

    public Task(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /**
     * Calls listeners synchronously, unlike Play services.
     */
    public Task addOnSuccessListener(OnSuccessListener listener) {
        if (exception == null) {
            listener.onSuccess(result);
        }
        return this;
    }

    public Task addOnFailureListener(OnFailureListener listener) {
        if (exception != null) {
            listener.onFailure(exception);
        }
        return this;
    }
}
