package com.google.android.gms.tasks;

/**
 * Stand-in for the task library's failure listener.
 */
public interface OnFailureListener {
    void onFailure(Exception e);
}
