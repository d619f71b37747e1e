/*
 * Sets one fixed drawable on a ProgressDialog's image view. ProgressDialog.setImageOnHandler posts
 * it to a handler, so the change runs on that handler's thread; in ProgressTask that is the main
 * looper.
 */
package app.dialog;

public final class ImageResourceRunnable implements Runnable {
    public final ProgressDialog dialog;
    public final int resId;

    public ImageResourceRunnable(ProgressDialog progressDialog, int i) {
        this.dialog = progressDialog;
        this.resId = i;
    }

    @Override
    public final void run() {
        this.dialog.imageView.setImageResource(this.resId);
    }
}
