/*
 * Click listener that accepts taps and does nothing with them.
 */
package app.dialog;

import android.view.View;

public final class EmptyClickListener3 implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
    }
}
