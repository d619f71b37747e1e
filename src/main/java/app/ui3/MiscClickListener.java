/*
 * Handles clicks by a type number chosen at construction, casting the target to the class each
 * case needs. Type 0 shows the main screen's menu for the clicked view, 1 and 3 close a dialog, 2
 * paints the font preview text with a random two-color gradient, and any other type opens a policy
 * URL from resources in a viewer app.
 */
package app.ui3;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.net.Uri;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.dormeza.main.MainActivity;

import java.util.ArrayList;
import java.util.Collections;

import app.dialog.DetailDialog;
import app.dialog.FontPickerHolder;
import app.dialog.PhotoViewDialog;
import app.dialog.SettingsDialog;
import app.ui.DialogUtils;

public final class MiscClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ((MainActivity) this.target).showMenu(view);
                return;
            case 1: {
                DetailDialog detail = (DetailDialog) this.target;
                int i = DetailDialog.DEFAULT_VALUE;
                detail.getClass();
                DialogUtils.dismissSafely(detail);
                return;
            }
            case 2: {
                FontPickerHolder holder = (FontPickerHolder) this.target;
                view.startAnimation(AnimationUtils.loadAnimation(holder.activity, com.dormeza.policesuitcamera.R.anim.scale_press));
                
                // Fourteen candidate colors are gathered. After shuffling, the first two list
                // entries become the gradient's start and end, so each click can give a different
                // pair.
                ArrayList<Integer> colors = new ArrayList<Integer>();
                colors.add(Color.WHITE);
                colors.add(Color.BLUE);
                colors.add(Color.BLACK);
                colors.add(Color.CYAN);
                colors.add(Color.GREEN);
                colors.add(Color.MAGENTA);
                colors.add(Color.RED);
                colors.add(Color.YELLOW);
                colors.add(Color.GRAY);
                colors.add(Color.parseColor("#FFD500FF"));
                colors.add(Color.parseColor("#FF6600FF"));
                colors.add(Color.parseColor("#FFFF511F"));
                colors.add(Color.parseColor("#FFC6D530"));
                colors.add(Color.parseColor("#FFAD3434"));
                Collections.shuffle(colors);

                TextView textView = holder.previewText;
                int color1 = colors.get(0);
                int color2 = colors.get(1);
                // color1 also becomes the plain text color, the same color the gradient starts
                // with.
                textView.setTextColor(color1);
                // The gradient's span comes from the current text, so later text changes keep the
                // old span. For text measuring 200 px with a text size of 40 px, color1 sits at
                // (0, 0) and color2 at (200, 40).
                float textWidth = textView.getPaint().measureText(textView.getText().toString());
                // CLAMP extends the end colors past the gradient line, so glyphs beyond either end
                // keep color1 or color2.
                Shader textShader = new LinearGradient(0, 0, textWidth, textView.getTextSize(),
                        new int[]{color1, color2},
                        new float[]{0, 1}, Shader.TileMode.CLAMP);
                textView.getPaint().setShader(textShader);
                return;
            }
            case 3: {
                PhotoViewDialog photo = (PhotoViewDialog) this.target;
                int i = PhotoViewDialog.NONE;
                photo.dismiss();
                return;
            }
            // Any type other than 0 to 3 lands here and needs a SettingsDialog target.
            default: {
                SettingsDialog settings = (SettingsDialog) this.target;
                int i = SettingsDialog.DEFAULT_VALUE;
                settings.getClass();
                Activity activity = settings.activity;
                Uri url = Uri.parse(activity.getString(com.dormeza.policesuitcamera.R.string.policyUrl2));
                // ACTION_VIEW with the parsed URI lets the system pick an app to open it, and it
                // is started from the dialog's activity.
                activity.startActivity(new Intent("android.intent.action.VIEW", url));
                return;
            }
        }
    }

    public MiscClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
