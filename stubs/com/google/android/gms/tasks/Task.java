package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the task library's Task: it ends once, with a result or an exception, and calls
 * its listeners on the main thread, also those added after it ended.
 */
public class Task<T> {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    /**
     * True once the task ended without an exception.
     */
    public boolean isSuccessful() {
        return complete && exception == null;
    }

    public Task<T> addOnCompleteListener(final OnCompleteListener<T> listener) {
        whenComplete(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(Task.this);
            }
        });
        return this;
    }

    public Task<T> addOnFailureListener(final OnFailureListener listener) {
        whenComplete(new Runnable() {
            @Override
            public void run() {
                if (exception != null) {
                    listener.onFailure(exception);
                }
            }
        });
        return this;
    }

    protected final void onSuccess(final OnSuccessListener<T> listener) {
        whenComplete(new Runnable() {
            @Override
            public void run() {
                if (exception == null) {
                    listener.onSuccess(result);
                }
            }
        });
    }

    protected final synchronized void whenComplete(Runnable call) {
        if (complete) {
            mainHandler.post(call);
        } else {
            pending.add(call);
        }
    }

    /**
     * Ends the task; exception is null on success.
     */
    public final synchronized void complete(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
        complete = true;
        for (Runnable call : pending) {
            mainHandler.post(call);
        }
        pending.clear();
    }
}
