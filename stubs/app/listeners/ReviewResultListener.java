// Stands in for the listener told when the review flow has ended; the flow reports nothing to act on.
package app.listeners;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

public final class ReviewResultListener implements OnCompleteListener {
    @Override
    public void onComplete(Task task) {
    }
}
