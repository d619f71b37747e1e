/*
 * Progress dialog whose run is paced by timed sleeps. show starts one background task that, over
 * duration milliseconds, steps the percentage text from 10% to 100% and swaps the image through
 * frames load1 to load9. Text updates go through the activity's runOnUiThread and image updates
 * through a main-looper handler, because the views are only touched on the main thread. When the
 * loop ends, a type-0 DismissRunnable sets the final state.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormeza.policesuitcamera.R;

import app.ui.DialogUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ProgressDialog extends Dialog {
	public final boolean autoDismiss;
	public final Activity activity;
	public TextView messageView;
	public TextView percentView;
	public ImageView imageView;
	/**
	 * Total run time in milliseconds. show splits it into ten equal sleeps, so 3000 gives 300 ms
	 * per step.
	 */
	public int duration;

	public ProgressDialog(Activity activity) {
		super(activity, R.style.DialogTheme);
		autoDismiss = false;
		this.messageView = null;
        this.percentView = null;
		this.imageView = null;
		this.duration = 3000;
		this.activity = activity;
	}

	/**
	 * Posts instead of setting the image directly, so a call from the background task changes the
	 * image on the handler's thread.
	 */
	public final void setImageOnHandler(int resId, Handler handler) {
		handler.post(new ImageResourceRunnable(this, resId));
	}

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_progress);
        DialogUtils.setDimAmount(this, 0.9f);
        messageView = (TextView) findViewById(R.id.tvwMess);
        percentView = (TextView) findViewById(R.id.textView1);
        imageView = (ImageView) findViewById(R.id.img);
    }

    @Override
    public final void show() {
        // super.show() runs onCreate on the first show, which fills percentView and imageView.
        // Setting them before this call would hit null fields.
        super.show();

        percentView.setText("10%");
        imageView.setImageResource(R.drawable.load1);

	    // Integer division: 3000 gives 300, while a duration under 10 gives 0 and the steps run
	    // with no pause.
	    int delay = this.duration / 10;
	    // Each show makes its own executor and task, so showing twice runs two tasks side by side.
	    ExecutorService executor = Executors.newSingleThreadExecutor();
		Handler mainHandler = new Handler(Looper.getMainLooper());

		executor.execute(new ProgressTask(delay, mainHandler));
		// The worker thread ends once the task has run.
		executor.shutdown();
    }

    /** Steps the progress text and image from 10% to 100%, then posts the final update. */
    public final class ProgressTask implements Runnable {
        private final int delay;
        private final Handler mainHandler;

        ProgressTask(int delay, Handler mainHandler) {
            this.delay = delay;
            this.mainHandler = mainHandler;
        }

        public ProgressDialog getDialog() {
            return ProgressDialog.this;
        }

        @Override
        public final void run() {
            int progress = 1;

            while (progress <= 10) {
                try {
                    // An interrupt is only printed and the step still runs, so the loop always
                    // makes ten updates.
                    Thread.sleep(delay);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                int percent = progress * 10;
                String percentText = percent + "%";

                ProgressDialog.this.activity.runOnUiThread(new UiUpdateRunnable(ProgressDialog.this, percentText, 0));

                // Maps each 10% step to a frame: 10 gives load1, 20 gives load2, and so on up to
                // 80 for load8. 90 and 100 both fall through to load9.
                int imageResId = percent != 10
                ? percent != 20
                ? percent != 30
                ? percent != 40
                ? percent != 50
                ? percent != 60
                ? percent != 70
                ? percent != 80
                ? R.drawable.load9
                : R.drawable.load8
                : R.drawable.load7
                : R.drawable.load6
                : R.drawable.load5
                : R.drawable.load4
                : R.drawable.load3
                : R.drawable.load2
                : R.drawable.load1;

                ProgressDialog.this.setImageOnHandler(imageResId, mainHandler);
                progress++;
            }

            // Posted to the same handler after the last image post, so it runs after all ten frame
            // changes.
            mainHandler.post(new DismissRunnable(0, this));
        }
    }
}
