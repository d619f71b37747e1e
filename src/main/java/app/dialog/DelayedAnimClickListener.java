/*
 * Handles a tap on a row of the recent-text list. It refreshes the list, plays a press-scale
 * animation on the tapped view, then runs a RecentTextRefreshTask with the row's position and path
 * 100 ms later. The follow-up work therefore starts after the animation has begun.
 */
package app.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.dormeza.policesuitcamera.R;

public final class DelayedAnimClickListener implements View.OnClickListener {
   public final RecentTextDialog.RecentTextAdapter owner;
   public final int position;
   public final String path;

   @Override
   public final void onClick(View v) {
      RecentTextDialog.RecentTextAdapter adapterOwner = this.owner;
      RecentTextDialog dialog = adapterOwner.dialog;
      dialog.adapter.notifyDataSetChanged();
      Context context = dialog.activity;
      Animation pressAnimation = AnimationUtils.loadAnimation(context, R.anim.scale_press);
      v.startAnimation(pressAnimation);
      // A main-looper handler keeps the delayed task on the UI thread whatever thread posts it.
      Handler handler = new Handler(Looper.getMainLooper());
      RecentTextRefreshTask refreshTask = new RecentTextRefreshTask(adapterOwner, this.position, this.path);
      handler.postDelayed(refreshTask, 100L);
   }

   public DelayedAnimClickListener(RecentTextDialog.RecentTextAdapter owner, int position, String path) {
      this.owner = owner;
      this.position = position;
      this.path = path;
   }
}
