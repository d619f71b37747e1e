/*
 * Rating prompt with five buttons, s1 to s5. The first three share one ActionClickListener with
 * action 3, and the last two share one ActionButtonListener with action 4. s5 plays a repeating
 * scale animation. The title reads "Love" followed by the app name.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import app.camera.gallery.ActionClickListener;
import app.ui.DialogUtils;
import com.dormeza.policesuitcamera.R;

public final class RateDialog extends Dialog {
   public static final int UNSET = 0;
   public final Activity activity;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.dialog_rate);
      DialogUtils.dimDialog(this);
      Button s1 = (Button)this.findViewById(R.id.s1);
      Button s2 = (Button)this.findViewById(R.id.s2);
      Button s3 = (Button)this.findViewById(R.id.s3);
      Button s4 = (Button)this.findViewById(R.id.s4);
      Button s5 = (Button)this.findViewById(R.id.s5);
      Context context = this.activity;
      // The animation starts as soon as the view is built and targets only the fifth button.
      s5.startAnimation(AnimationUtils.loadAnimation(context, R.anim.scale_out_repeat));
      // One listener instance per group is enough because each handler receives only the dialog,
      // not which button was pressed.
      ActionClickListener btnClickListener1 = new ActionClickListener(3, this);
      ActionButtonListener btnClickListener2 = new ActionButtonListener(4, this);
      s1.setOnClickListener(btnClickListener1);
      s2.setOnClickListener(btnClickListener1);
      s3.setOnClickListener(btnClickListener1);
      s4.setOnClickListener(btnClickListener2);
      s5.setOnClickListener(btnClickListener2);
      ((TextView)this.findViewById(R.id.title)).setText("Love " + context.getString(R.string.app_name));
      this.setCanceledOnTouchOutside(true);
   }

   public RateDialog(Activity context) {
      super(context, R.style.DialogTheme);
      this.activity = context;
   }
}
