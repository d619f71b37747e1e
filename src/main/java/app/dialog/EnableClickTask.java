/*
 * Runnable that makes the stored view clickable again and then dismisses the owning
 * RecentTextDialog through DialogUtils.dismissSafely.
 */
package app.dialog;

import android.view.View;

import app.ui.DialogUtils;

public final class EnableClickTask implements Runnable {
   public final RecentTextDialog owner;
   public final View view;

   @Override
   public final void run() {
      RecentTextDialog dialog = this.owner;
      // Clickability is restored before the dismiss call, so the view accepts taps again even
      // after the dialog closes.
      this.view.setClickable(true);
      DialogUtils.dismissSafely(dialog);
   }

   public EnableClickTask(RecentTextDialog owner, View view) {
      this.owner = owner;
      this.view = view;
   }
}
