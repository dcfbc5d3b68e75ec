package com.google.android.gms.tasks;

/**
 * Stand-in for the task library's completion listener: called once the task ends, either way.
 */
public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
