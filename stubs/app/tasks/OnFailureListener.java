// Stands in for Play Core's OnFailureListener.
package app.tasks;

public interface OnFailureListener {
    void onFailure(Exception exception);
}
