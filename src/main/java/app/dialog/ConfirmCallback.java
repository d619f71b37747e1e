package app.dialog;

/**
 * Answer of the "new drawing" question: agreeing clears the drawing and its undo history.
 */
public final class ConfirmCallback implements ConfirmDialog.DialogCallback {
    public final PaintingDialog dialog;

    public ConfirmCallback(PaintingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSkip() {
        dialog.drawView.a();
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onDismiss() {
    }
}
