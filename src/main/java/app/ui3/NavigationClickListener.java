package app.ui3;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.dormeza.main.MainActivity;

/**
 * type picks the action and the type target is cast to; 0 shows the previous frame on a
 * MainActivity (ClickHandler 0 shows the next one).
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public NavigationClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (type == 0) {
            MainActivity activity = (MainActivity) target;
            view.startAnimation(AnimationUtils.loadAnimation(activity.getBaseContext(), com.dormeza.policesuitcamera.R.anim.scale_press));
            // Steps back and wraps to the last frame before the first.
            activity.currentIndex = activity.currentIndex > 0 ? activity.currentIndex - 1 : activity.items.size() - 1;
            Glide.with(activity.getApplicationContext()).load(activity.items.get(activity.currentIndex).path)
                    .priority(Priority.HIGH).into(activity.imageView);
        }
    }
}
