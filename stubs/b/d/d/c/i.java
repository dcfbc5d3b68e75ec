package b.d.d.c;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

/**
 * Stand-in for the file download task.
 */
public class i extends Task<c_2.TaskSnapshot> {
    public i a(OnSuccessListener<c_2.TaskSnapshot> listener) {
        onSuccess(listener);
        return this;
    }

    public i b(OnFailureListener listener) {
        addOnFailureListener(listener);
        return this;
    }
}
