/*
 * A click listener whose onClick ignores every click.
 */
package app.dialog;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        // intentionally does nothing
    }
}
