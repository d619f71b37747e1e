/*
 * Builds the main screen on top of CameraActivity. initViews reads purchase and text flags from
 * preferences, queues a consent information update, may start the Mobile Ads SDK, records display
 * metrics, creates the cache and files folders, and wires the toolbar buttons. The style button
 * opens a FolderPopup that is built on the first tap, then reused, and is placed by hand above or
 * below the button with a matching arrow and animation. loadImageItems fills the inherited items
 * list, and while ads are on, the Back key opens an exit dialog.
 */
package com.dormeza.main;

import android.content.SharedPreferences;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.PopupWindow;

import app.camera.gallery.CameraActivity;
import app.camera.gallery.FolderHeader;
import app.camera.gallery.FolderOptions;
import app.camera.gallery.FolderPopup;
import app.camera.gallery.ImageItem;
import app.camera.gallery.MessagePopup;
import app.camera.gallery.TopToggle;
import app.camera.gallery.ViewActionClickListener;
import app.dialog.ExitDialog;
import app.dialog.FontPickerHolder;
import app.popup.AdInitListener;
import app.popup.AdsInitializer;
import app.popup.ClickDispatcher;
import app.popup.Dimens;
import app.ui.FileUtils;
import app.ui.SettingsDialogs;
import app.ui3.ActionClickListener;
import app.ui3.AdAndMetricsHandler;
import app.ui3.ClickHandler;
import app.ui3.MiscClickListener;
import app.ui3.NavigationClickListener;

import app.billing.PurchaseFlags;

import com.dormeza.policesuitcamera.R;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentRequestParameters;

import app.config.AppConfig;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import menu.MenuCallback;

import prefs.PreferencesProvider;

import n6.e1_2;
import n6.i1_2;
import n6.j1_2;
import n6.v_2;

@SuppressWarnings("deprecation")
public class MainActivity extends CameraActivity {

    public MessagePopup messagePopup;

    public FontPickerHolder dialogHelper;
    public int currentIndex = DEFAULT_INDEX;

    /**
     * Opens the settings dialog with a MenuCallback bound to this activity; the view argument is
     * never read.
     */
    public void showMenu(View v) {
        SettingsDialogs.showSettingsDialog(this, false, true, false, new MenuCallback(this));
    }

    /**
     * The purchase flags are loaded first because onKeyDown here and the app open ad manager in
     * MApplication both read PurchaseFlags.adsRemoved; the button listeners are attached last,
     * after every setup path.
     */
    @Override
    public final void initViews() {
        AdAndMetricsHandler adMetricsHandler = new AdAndMetricsHandler(this);
        // Both purchase flags default to false when their keys are absent, so a fresh install
        // starts with adsRemoved and allUnlocked both false.
        PurchaseFlags.adsRemoved = PreferencesProvider.getPreferences(this).getBoolean("r02521", false);
        PurchaseFlags.allUnlocked = PreferencesProvider.getPreferences(this).getBoolean("f5644", false);
        AppConfig.autoAddText = PreferencesProvider.getPreferences(this).getBoolean("KEY_AUTO_ADDTEXT_TO_TEXTLIST", false);
        Dimens.baseSize = 100;
        // Shared with AdsInitializer; below, getAndSet(true) returns the old value, so only the
        // caller that still sees false goes on to MobileAds.initialize.
        AtomicBoolean initialized = new AtomicBoolean(false);
        ConsentRequestParameters.Builder requestBuilder = new ConsentRequestParameters.Builder();
        requestBuilder.a = false;
        ConsentRequestParameters requestAds = new ConsentRequestParameters(requestBuilder);
        v_2 consentManager = v_2.a(getBaseContext());
        e1_2 consentInfo = consentManager.b();
        AdsInitializer initializer = new AdsInitializer(this, adMetricsHandler, consentInfo, initialized);
        ConsentFailureLogger errorListener = new ConsentFailureLogger();
        // Request a consent information update on the loader's executor.
        synchronized (consentInfo.c) {
            consentInfo.d = true;
        }
        j1_2 loader = consentInfo.b;
        i1_2 updateTask = new i1_2(loader, this, requestAds, initializer, errorListener);
        // execute may return before the update task finishes, so the canRequestAds check just
        // below can see the consent state from before this update.
        loader.c.execute(updateTask);
        // break setup jumps straight to the KEY_CLASS write, skipping the display metrics and both
        // folder creations when ads may be requested but the flag was already set; when
        // canRequestAds is false the block still runs, just without the SDK call.
        setup:
        {
            if (consentInfo.canRequestAds()) {
                // The rest of the setup is skipped when the SDK initialization was already started.
                if (initialized.getAndSet(true)) {
                    break setup;
                }
                // Reached only when consent allows ad requests and this call flipped the flag from
                // false to true.
                MobileAds.initialize(this, new AdInitListener(adMetricsHandler));
            }
            try {
                DisplayMetrics outDisplayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(outDisplayMetrics);
                int widthPixels = outDisplayMetrics.widthPixels;
                Dimens.screenWidth = widthPixels;
                int heightPixels = outDisplayMetrics.heightPixels;
                Dimens.screenHeight = heightPixels;
                Dimens.density = outDisplayMetrics.density;
                // The zero check keeps aspectRatio from becoming Infinity or NaN, since float
                // division by zero doesn't throw; for example 2340 high by 1080 wide gives about
                // 2.1667.
                if (widthPixels != 0 && heightPixels != 0) {
                    Dimens.aspectRatio = (float) heightPixels / widthPixels;
                }
            } catch (Exception e) {
                // Keep the previous values if the display metrics can't be read.
            }
            FileUtils.createDirectory(AppConfig.getCachePath());
            FileUtils.createDirectory(AppConfig.getFilesPath(this));
        }
        // Runs on every path out of the setup block; apply() updates the in-memory preferences at
        // once and writes to disk in the background.
        SharedPreferences.Editor editor = PreferencesProvider.getPreferences(this).edit();
        editor.putString("KEY_CLASS", "");
        editor.apply();

        ((Button) findViewById(R.id.btnBack)).setOnClickListener(new NavigationClickListener(0, this));
        ((Button) findViewById(R.id.btnNext)).setOnClickListener(new ClickHandler(0, this));
        final Button sendSharePos = findViewById(R.id.btnSMS);
        // The button itself is handed to ClickDispatcher with the activity and a first argument of
        // 1; the other toolbar listeners get 0.
        sendSharePos.setOnClickListener(new ClickDispatcher(1, this, sendSharePos));
        final Button styleButton = (Button) findViewById(R.id.btnStyle);
        // Each tap plays the press animation, builds the popup if needed, then recomputes its size
        // and position from the button's current place on screen.
        styleButton.setOnClickListener(new StickerClickListener(this) {
            public void onClick(final View v) {
                Animation pressAnim = AnimationUtils.loadAnimation(MainActivity.this.getBaseContext(), R.anim.scale_press);
                v.startAnimation(pressAnim);
                // Building only while popupMenu is null keeps the toggles and the scroller
                // listener from being added again on later taps.
                if (popupMenu == null) {
                    // The callback's owner is this anonymous listener, whose activity field leads
                    // back to MainActivity; StartupTask follows the same chain.
                    popupMenu = new FolderPopup(
                            MainActivity.this,
                            FolderOptions.defaultList(),
                            new StickerClickListener.StickerPopupCallback(this) {
                            }
                    );
                    popupMenu.addTopToggle(FolderHeader.HEADER);
                    popupMenu.addTopToggle(TopToggle.TOGGLE_C);
                    popupMenu.addTopToggle(TopToggle.TOGGLE_D);
                    popupMenu.addTopToggle(TopToggle.TOGGLE_A);
                    popupMenu.addTopToggle(TopToggle.TOGGLE_B);
                    popupMenu.addTopToggle(TopToggle.TOGGLE_E);
                    popupMenu.addBottomToggle(true, FolderOptions.OPTION_D);
                    popupMenu.addBottomToggle(false, FolderOptions.OPTION_A);
                    popupMenu.addBottomToggle(false, FolderOptions.OPTION_C);
                    popupMenu.addBottomToggle(false, FolderOptions.OPTION_B);
                    popupMenu.addBottomToggle(false, FolderOptions.OPTION_E);
                    popupMenu.scroller.setOnClickListener(new ViewActionClickListener(
                            0,
                            popupMenu
                    ));
                }
                popupMenu.preShow();
                int[] location = new int[2];
                styleButton.getLocationOnScreen(location);
                Rect anchorRect = new Rect(
                        location[0],
                        location[1],
                        location[0] + styleButton.getWidth(),
                        location[1] + styleButton.getHeight());
                popupMenu.contentView.measure(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // rootHeight is measured again on every tap and decides below whether the popup
                // fits above or below the button.
                int rootHeight = popupMenu.contentView.getMeasuredHeight();
                // Zero means not yet measured; once set, rootWidth is kept, so a later change in
                // content width is not picked up.
                if (popupMenu.rootWidth == DEFAULT_INDEX)
                    popupMenu.rootWidth = popupMenu.contentView.getMeasuredWidth();
                WindowManager windowManager = popupMenu.windowManager;
                int screenWidth = windowManager.getDefaultDisplay().getWidth();
                int screenHeight = windowManager.getDefaultDisplay().getHeight();
                int xOffset = anchorRect.left;
                // Overflowing the right edge shifts the popup left so its right edge meets the
                // button's, clamped at 0; a button wider than the popup centers it; otherwise left
                // edges line up. Example: screen 1080, button left 900 and width 100, rootWidth
                // 400: 900 + 400 > 1080, so x = max(900 - 300, 0) = 600.
                if (xOffset + popupMenu.rootWidth > screenWidth)
                    xOffset = Math.max(xOffset - (popupMenu.rootWidth - styleButton.getWidth()), 0);
                else if (styleButton.getWidth() > popupMenu.rootWidth)
                    xOffset = anchorRect.centerX() - (popupMenu.rootWidth / 2);
                else
                    xOffset = anchorRect.left;
                // Distance from the popup's left edge to the button's center; in the example above
                // 950 - 600 = 350.
                int arrowOffset = anchorRect.centerX() - xOffset;
                int top = anchorRect.top;
                int yOffset;
                int y = anchorRect.bottom;
                // With a button spanning 1800 to 1900 on a 2340-pixel screen this is 440 while top
                // is 1800, so the popup goes above.
                int availableHeightBelow = screenHeight - y;
                // decide to show above or below the anchor view
                boolean onTop = top > availableHeightBelow;
                if (onTop) {
                    // Too tall for the space above: the popup is drawn from y = 15 and the
                    // scroller is shrunk to top minus the button's height.
                    if (rootHeight > top) {
                        yOffset = 15;
                        popupMenu.scroller.getLayoutParams().height = top
                                - styleButton.getHeight();
                    } else {
                        // Fits above: the popup's bottom edge ends at the button's top.
                        yOffset = top - rootHeight;
                    }
                } else {
                    // Below, the popup starts at the button's bottom edge, and the scroller
                    // shrinks only when the content is taller than the space left under it.
                    yOffset = y;
                    if (rootHeight > availableHeightBelow) {
                        popupMenu.scroller
                                .getLayoutParams().height = availableHeightBelow;
                    }
                }
                // A popup above the button points its arrow down, one below points up.
                int whichArrow = onTop ? R.id.arrow_down
                        : R.id.arrow_up;

                View showArrow = (whichArrow == R.id.arrow_up) ? popupMenu.arrowUp :
                        popupMenu.arrowDown;
                View hideArrow = (whichArrow == R.id.arrow_up) ? popupMenu.arrowDown
                        : popupMenu.arrowUp;
                // Both arrows use arrowUp's measured width; the margin centers the shown arrow on
                // the button, e.g. 350 - 24 / 2 = 338 for a 24-pixel arrow.
                int arrowWidth = popupMenu.arrowUp.getMeasuredWidth();
                showArrow.setVisibility(View.VISIBLE);
                ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) showArrow
                        .getLayoutParams();
                param.leftMargin = arrowOffset - (arrowWidth / 2);
                hideArrow.setVisibility(View.INVISIBLE);
                int animationX = anchorRect.centerX() - (popupMenu.arrowUp.getMeasuredWidth() / 2);
                int anim = 0;
                // maxVisible values 1 to 4 map straight to an animation; 5 picks one by where the
                // button sits; any other value leaves anim at 0.
                if (popupMenu.maxVisible == 1) {
                    anim = onTop ? R.style.Animations_PopUpMenu_Left
                            : R.style.Animations_PopDownMenu_Left;
                } else if (popupMenu.maxVisible == 2) {
                    anim = (onTop) ? R.style.Animations_PopUpMenu_Right
                            : R.style.Animations_PopDownMenu_Right;
                } else if (popupMenu.maxVisible == 3) {
                    anim = (onTop) ? R.style.Animations_PopUpMenu_Center
                            : R.style.Animations_PopDownMenu_Center;
                } else if (popupMenu.maxVisible == 4) {
                    anim = (onTop) ? R.style.Animations_PopUpMenu_Reflect
                            : R.style.Animations_PopDownMenu_Reflect;
                } else if (popupMenu.maxVisible == 5) {
                    // Quarters of the screen: on a 1080-pixel screen feather is 270, so animationX
                    // up to 270 picks Left, 271 to 809 Center, and 810 or more Right.
                    int feather = screenWidth / 4;
                    if (animationX <= feather) {
                        anim = onTop ? R.style.Animations_PopUpMenu_Left
                                : R.style.Animations_PopDownMenu_Left;
                    } else if (animationX > feather && animationX < feather * 3) {
                        anim = (onTop) ? R.style.Animations_PopUpMenu_Center
                                : R.style.Animations_PopDownMenu_Center;
                    } else {
                        anim = (onTop) ? R.style.Animations_PopUpMenu_Right
                                : R.style.Animations_PopDownMenu_Right;
                    }
                }

                PopupWindow popup = popupMenu.popupWindow;
                // Other styles keep the popup's current animation.
                if (anim != 0) {
                    popup.setAnimationStyle(anim);
                }
                // With NO_GRAVITY, xOffset and yOffset are offsets from the window's top-left
                // corner, matching the screen coordinates worked out above.
                popup.showAtLocation(styleButton, Gravity.NO_GRAVITY, xOffset, yOffset);
            }
        });
        ((Button) findViewById(R.id.btnGallery)).setOnClickListener(new ActionClickListener(0, this));
        ((Button) findViewById(R.id.btnMenu)).setOnClickListener(new MiscClickListener(0, this));
    }

    /**
     * Null until the first btnStyle tap, then reused for every later tap.
     */
    public FolderPopup popupMenu;
    /**
     * Zero also marks popupMenu.rootWidth as not yet measured.
     */
    public static final int DEFAULT_INDEX = 0;
    public static int requestCode;

    @Override
    public final void onRefresh() {}

    @Override
    public final void onPrepare() {}

    @Override
    public final void onRelease() {}

    /**
     * Each call replaces the inherited items field with a new list, so calling twice does not
     * duplicate entries; index i holds data(i + 1), data1 through data59.
     */
    @Override
    public final void loadImageItems() {

        ArrayList<ImageItem> imageItems = items = new ArrayList<>();
        imageItems.add(new ImageItem(R.drawable.data1));
        imageItems.add(new ImageItem(R.drawable.data2));
        imageItems.add(new ImageItem(R.drawable.data3));
        imageItems.add(new ImageItem(R.drawable.data4));
        imageItems.add(new ImageItem(R.drawable.data5));
        imageItems.add(new ImageItem(R.drawable.data6));
        imageItems.add(new ImageItem(R.drawable.data7));
        imageItems.add(new ImageItem(R.drawable.data8));
        imageItems.add(new ImageItem(R.drawable.data9));
        imageItems.add(new ImageItem(R.drawable.data10));
        imageItems.add(new ImageItem(R.drawable.data11));
        imageItems.add(new ImageItem(R.drawable.data12));
        imageItems.add(new ImageItem(R.drawable.data13));
        imageItems.add(new ImageItem(R.drawable.data14));
        imageItems.add(new ImageItem(R.drawable.data15));
        imageItems.add(new ImageItem(R.drawable.data16));
        imageItems.add(new ImageItem(R.drawable.data17));
        imageItems.add(new ImageItem(R.drawable.data18));
        imageItems.add(new ImageItem(R.drawable.data19));
        imageItems.add(new ImageItem(R.drawable.data20));
        imageItems.add(new ImageItem(R.drawable.data21));
        imageItems.add(new ImageItem(R.drawable.data22));
        imageItems.add(new ImageItem(R.drawable.data23));
        imageItems.add(new ImageItem(R.drawable.data24));
        imageItems.add(new ImageItem(R.drawable.data25));
        imageItems.add(new ImageItem(R.drawable.data26));
        imageItems.add(new ImageItem(R.drawable.data27));
        imageItems.add(new ImageItem(R.drawable.data28));
        imageItems.add(new ImageItem(R.drawable.data29));
        imageItems.add(new ImageItem(R.drawable.data30));

        imageItems.add(new ImageItem(R.drawable.data31));
        imageItems.add(new ImageItem(R.drawable.data32));
        imageItems.add(new ImageItem(R.drawable.data33));
        imageItems.add(new ImageItem(R.drawable.data34));
        imageItems.add(new ImageItem(R.drawable.data35));
        imageItems.add(new ImageItem(R.drawable.data36));
        imageItems.add(new ImageItem(R.drawable.data37));
        imageItems.add(new ImageItem(R.drawable.data38));
        imageItems.add(new ImageItem(R.drawable.data39));
        imageItems.add(new ImageItem(R.drawable.data40));
        imageItems.add(new ImageItem(R.drawable.data41));
        imageItems.add(new ImageItem(R.drawable.data42));
        imageItems.add(new ImageItem(R.drawable.data43));
        imageItems.add(new ImageItem(R.drawable.data44));
        imageItems.add(new ImageItem(R.drawable.data45));
        imageItems.add(new ImageItem(R.drawable.data46));
        imageItems.add(new ImageItem(R.drawable.data47));
        imageItems.add(new ImageItem(R.drawable.data48));
        imageItems.add(new ImageItem(R.drawable.data49));
        imageItems.add(new ImageItem(R.drawable.data50));
        imageItems.add(new ImageItem(R.drawable.data51));
        imageItems.add(new ImageItem(R.drawable.data52));
        imageItems.add(new ImageItem(R.drawable.data53));
        imageItems.add(new ImageItem(R.drawable.data54));
        imageItems.add(new ImageItem(R.drawable.data55));
        imageItems.add(new ImageItem(R.drawable.data56));
        imageItems.add(new ImageItem(R.drawable.data57));
        imageItems.add(new ImageItem(R.drawable.data58));
        imageItems.add(new ImageItem(R.drawable.data59));
    }

    /**
     * Only Back while ads are on is intercepted: the exit dialog is shown and the event consumed
     * by returning true. Other keys, and Back once ads are removed, go to the default handling.
     */
    @Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && !PurchaseFlags.adsRemoved) {
			if (exitDialog == null) {
				exitDialog = new ExitDialog(this);
			}
			exitDialog.show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Created on the first intercepted Back press and reused afterwards.
	 */
	public ExitDialog exitDialog;

    /** The btnStyle listener: opens the sticker popup. */
    public abstract static class StickerClickListener implements View.OnClickListener {
        /**
         * StartupTask reaches this activity as host.owner.activity.
         */
        public final MainActivity activity;

        public StickerClickListener(MainActivity activity) {
            this.activity = activity;
        }

        /** Leads a tapped sticker back to the activity it is added to. */
        public static class StickerPopupCallback implements FolderPopup.PopupCallback {
            public final StickerClickListener owner;

            public StickerPopupCallback(StickerClickListener owner) {
                this.owner = owner;
            }
        }
    }
}
