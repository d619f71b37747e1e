/*
 * Shows the exit confirmation dialog, full width and dimmed, with its OK button wired to
 * ActionButtonListener. Unless ads have been removed, it asks AdManager for an ad app through
 * UninstalledAppPicker and loads the banner. bindAd then fills the promo panel from the chosen
 * AdApp. When ads are removed, the ad flipper is hidden and neither load starts.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import app.ads.AdApp;
import app.ads.AdManager;
import app.billing.PurchaseFlags;
import app.ui.DialogUtils;
import app.util.AppUtils;
import com.ads.AdsBanner;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.dormeza.policesuitcamera.R;
import com.github.nikartm.button.FitButton;

@SuppressWarnings("ALL")
public final class ExitDialog extends Dialog {
    public final Activity activity;


    public ExitDialog(Activity a) {
        super(a, R.style.DialogTheme);
        activity = a;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_exit);
        // Sizing is skipped when the dialog has no window.
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        DialogUtils.dimDialog(this);
        FitButton btnOk = (FitButton) findViewById(R.id.btnOk);
        if (btnOk != null) {
            btnOk.setOnClickListener(new ActionButtonListener(0, this));
        }

        // adsRemoved is read once, at creation; a purchase made while the dialog is open does not
        // hide ads that are already showing.
        if (PurchaseFlags.adsRemoved) {
            ViewFlipper vfAd = (ViewFlipper) findViewById(R.id.vfAd);
            AppUtils.changeVisibility(vfAd, View.GONE);
        } else {
            UninstalledAppPicker adCallBack = new UninstalledAppPicker(this);
            AdManager.loadAd(activity, adCallBack);
            AdsBanner bannerView = ((AdsBanner) findViewById(R.id.bannerView));
            if (bannerView != null) {
                bannerView.setReadyListener(new BannerReadyListener(this));
                bannerView.load();
            }
        }

        setCanceledOnTouchOutside(true);
    }

    /**
     * Fills the promo panel from an AdApp. It returns quietly if the panel, title or icon view is
     * missing from the layout. The panel is made visible even when adItem is null, and is then
     * left with its layout defaults.
     */
    public final void bindAd(AdApp adItem) {
        final LinearLayout adlayout = (LinearLayout) findViewById(R.id.adspanel1);
        if (adlayout == null)
            return;
        final ImageView adsicon = (ImageView) findViewById(R.id.adsicon1);
        final TextView adstitle = (TextView) findViewById(R.id.adstitle1);
        final ImageView bgimgad = (ImageView) findViewById(R.id.bgimgad1);
        if (adstitle == null)
            return;
        if (adsicon == null)
            return;
        AppUtils.changeVisibility(adlayout, View.VISIBLE);
        if (adItem != null) {
            // Loads through the application context, so these image requests follow the app's
            // lifecycle rather than the activity's.
            RequestManager mRequestManager = Glide.with(activity.getApplicationContext());
            mRequestManager.load(adItem.iconUrl)
                    .priority(Priority.LOW).placeholder(R.drawable.ico_gift).transition(DrawableTransitionOptions.withCrossFade()).into(adsicon);
            if (bgimgad != null) {
                String imgBgUrl = adItem.bannerUrl;
                // Falls back to the icon URL when the banner URL is null or empty, so the
                // background still gets an image.
                if (imgBgUrl == null || imgBgUrl.equals(""))
                    imgBgUrl = adItem.iconUrl;

                Glide.with(activity.getApplicationContext())
                        .load(imgBgUrl).priority(Priority.LOW).placeholder(R.drawable.bgads).transition(DrawableTransitionOptions.withCrossFade()).into(bgimgad);
            }

            adstitle.setText(adItem.title);

            final FitButton bannerBtn = (FitButton) findViewById(R.id.bannerBtn);

            if (bannerBtn != null) {
                // ShareClickListener is given this dialog and the ad item.
                bannerBtn.setOnClickListener(new ShareClickListener(this, adItem));
            }
        }
    }

}
