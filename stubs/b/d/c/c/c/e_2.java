package b.d.c.c.c;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the task library's Task: it ends once, with a result or an exception, and calls
 * its listeners on the main thread, also those added after it ended.
 */
public class e_2<T> {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    /**
     * True once the task ended without an exception.
     */
    public boolean b() {
        return complete && exception == null;
    }

    public e_2<T> a(final a_2<T> listener) {
        whenComplete(new Runnable() {
            @Override
            public void run() {
                listener.a(e_2.this);
            }
        });
        return this;
    }

    public e_2<T> a(final b_2 listener) {
        whenComplete(new Runnable() {
            @Override
            public void run() {
                if (exception != null) {
                    listener.a(exception);
                }
            }
        });
        return this;
    }

    protected final void onSuccess(final c_2<T> listener) {
        whenComplete(new Runnable() {
            @Override
            public void run() {
                if (exception == null) {
                    listener.a(result);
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
