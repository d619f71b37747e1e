/*
 * Click listener whose onClick does nothing; attaching it still marks the view clickable.
 */
package app.dialog;

import android.view.View;

public final class EmptyClickListener2 implements View.OnClickListener {
   @Override
   public final void onClick(View v) {
   }
}
