/*
 * A click listener holding an id, whose onClick returns at once whether the id is 0 or anything
 * else.
 */
package app.dialog;

import android.view.View;

public final class SwitchClickListener implements View.OnClickListener {
    public final int id;

    public SwitchClickListener(int i) {
        id = i;
    }

    @Override
    public final void onClick(View view) {
        // neither action does anything
        switch (id) {
            case 0:

                return;
            default:
                return;
        }
    }
}
