// Stand-in for Play services' AutoResolveHelper: no payment task succeeds, so each comes back to the activity as RESULT_CANCELED.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

public final class AutoResolveHelper {
    public static final int RESULT_ERROR = 1;
    private static final int INTERNAL_ERROR = 8;

    private AutoResolveHelper() {
    }

    public static <T> void resolveTask(Task<T> task, Activity activity, int requestCode) {
        task.addOnCompleteListener(done -> {
            try {
                // Sends RESULT_CANCELED whatever the task's outcome, unlike Play services, which
                // returns RESULT_OK on success.
                activity.createPendingResult(requestCode, new Intent(), PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE)
                        .send(Activity.RESULT_CANCELED);
            } catch (PendingIntent.CanceledException e) {
                e.printStackTrace();
            }
        });
    }

    public static Status getStatusFromIntent(Intent data) {
        return new Status(INTERNAL_ERROR);
    }
}
