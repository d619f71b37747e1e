/*
 * Click listener whose onClick does nothing for any code; attaching it still makes the view
 * clickable, so taps stop at that view.
 */
package app.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    public final int actionId;

    public DismissClickListener(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public void onClick(View view) {
        switch (actionId) {
            case 0: {
                break;
            }
            case 1: {
                break;
            }
        }
    }
}
