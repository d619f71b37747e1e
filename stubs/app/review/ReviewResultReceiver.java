// Stands in for Play Core's receiver of the review screen's result: completes the flow's task.
package app.review;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import app.tasks.TaskSource;

public final class ReviewResultReceiver extends ResultReceiver {
    public final TaskSource source;

    public ReviewResultReceiver(Handler handler, TaskSource source) {
        super(handler);
        this.source = source;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        source.setResult(null);
    }
}
