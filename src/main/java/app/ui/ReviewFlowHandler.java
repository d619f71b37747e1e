/*
 * Serves two unrelated callbacks, and what owner and payload mean depends on which one runs. As a
 * critical section it takes an Uploader and a map of keys to counts, and records each count as
 * dropped log events through the uploader's client health metrics store. As a completion listener
 * it takes a ReviewManager and an Activity. After a ReviewInfo request succeeds, it either
 * completes a result task at once or launches the Play Core dialog wrapper activity with a result
 * receiver, then attaches follow-up listeners to whichever task results.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.internal.ads.fh1;
import com.google.android.gms.internal.ads.sy0;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskExecutors;

import app.listeners.ReviewResultListener;
import app.review.ReviewResultReceiver;
import app.tasks.FailureListenerEntry;
import app.tasks.ListenerEntry;
import app.tasks.TaskSource;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public final class ReviewFlowHandler implements OnCompleteListener, SynchronizationGuard.CriticalSection {
    /**
     * Cast to Uploader or ReviewManager depending on the callback that runs; the wrong type throws
     * ClassCastException.
     */
    public final Object owner;
    /**
     * Holds either the count map or the Activity, matching the owner's role.
     */
    public final Object payload;

    public ReviewFlowHandler(Object owner, Object payload) {
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Critical section: owner must be an Uploader, and payload maps key strings to Integer
     * counts. Each entry is recorded as dropped with reason INVALID_PAYLOD.
     */
    @Override
    public final Object execute() {
        Uploader model = (Uploader) owner;
        Map map = (Map) payload;
        // getClass throws NullPointerException early if the owner is null.
        model.getClass();
        Set<Map.Entry> entrySet = map.entrySet();
        for (Map.Entry entry : entrySet) {
            // Values must be Integer and are widened to long, e.g. an entry ("k", 3) records 3
            // dropped events under key k.
            long intValue = (long) (Integer) entry.getValue();
            LogEventDropped.Reason reason = LogEventDropped.Reason.INVALID_PAYLOD;
            String str = (String) entry.getKey();
            model.clientHealthMetricsStore.recordLogEventDropped(intValue, reason, str);
        }
        return null;
    }

    /**
     * Completion listener: owner must be a ReviewManager and payload the Activity. Nothing
     * happens unless task.isSuccessful() is true.
     */
    @Override
    public final void onComplete(Task task) {
        ReviewManager reviewManager = (ReviewManager) owner;
        Activity activity = (Activity) payload;
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            reviewManager.getClass();
            sy0 resultTask;
            // When reviewInfo.b() is true no UI is launched: a new sy0 has h set and k cleared
            // while holding i, a second completion would throw, and it is then passed to b on its
            // j.
            if (reviewInfo.b()) {
                resultTask = new sy0();
                synchronized (resultTask.i) {
                    if (resultTask.h) {
                        throw new IllegalStateException("Task is already complete");
                    }
                    resultTask.h = true;
                    resultTask.k = null;
                }
                ((fh1) resultTask.j).b(resultTask);
            } else {
                // Otherwise the confirmation intent from reviewInfo, the decor view's system UI
                // visibility flags and a ReviewResultReceiver bound to a new TaskSource go to
                // PlayCoreDialogWrapperActivity, and the TaskSource's task becomes the result
                // task.
                Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", reviewInfo.a());
                intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                TaskSource taskSource = new TaskSource();
                intent.putExtra("result_receiver", new ReviewResultReceiver(reviewManager.handler, taskSource));
                activity.startActivity(intent);
                resultTask = taskSource.task;
            }
            // Both branches end here, so the same listeners are attached whichever task was
            // produced.
            resultTask.addOnCompleteListener(new CursorAdvancer());
            BlobConcatenator blobConcatenator = new BlobConcatenator();
            Executor executor = TaskExecutors.MAIN_THREAD;
            ((fh1) resultTask.j).a(new FailureListenerEntry(executor, blobConcatenator));
            resultTask.g();
            ReviewResultListener resultListener = new ReviewResultListener();
            ((fh1) resultTask.j).a(new ListenerEntry(executor, resultListener));
            resultTask.g();
        }
    }
}
