/*
 * Routes one click to one of three actions picked by an integer kind, with the target and payload
 * objects cast to types that depend on that kind. Kind 0 opens an advertised app through
 * AdAppOpener. Kind 1 builds a list of drawable pairs, creates the activity's cached MessagePopup
 * from it on first use, and places that popup with an arrow beside a button. Any other kind
 * removes one recent-text entry from the dialog's list and from its ObjectBox store, then
 * refreshes the adapter. Constructor arguments are only read when onClick runs.
 */
package app.popup;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import com.ads.AdsBanner;
import com.dormeza.main.MainActivity;
import com.dormeza.policesuitcamera.R;
import com.bean.MediaItem;
import com.bean.Note_RecentText;

import io.objectbox.Cursor;

import app.camera.gallery.CallbackHolder;
import app.camera.gallery.MessagePopup;

import app.dialog.RecentTextDialog;

import io.objectbox.Box;

/**
 * One listener class serves several unrelated buttons, so the meaning of target and payload is
 * fixed only by kind; a caller that pairs a kind with the wrong object types gets a
 * ClassCastException at click time, not at construction.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * 0 selects the ad-app branch, 1 the popup branch, and every other value, negative ones
     * included, falls through to the recent-text delete branch.
     */
    public final int kind;
    /**
     * Cast to AdsBanner for kind 0, MainActivity for kind 1, and
     * RecentTextDialog.RecentTextAdapter otherwise.
     */
    public final Object target;
    /**
     * Cast to app.ads.AdApp for kind 0, Button for kind 1, and Note_RecentText otherwise.
     */
    public final Object payload;
    /**
     * Stores the three values without checking them; null or mistyped arguments only fail when
     * onClick casts or dereferences them.
     */
    public ClickDispatcher(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
    /**
     * Runs exactly one branch per click; the clicked view v is used only by the popup branch, for
     * its press animation.
     */
    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                // The banner supplies the Context for the opener, and the AdApp supplies the
                // package name and URL handed to open.
                AdsBanner checker = (AdsBanner) target;
                app.ads.AdApp gallery = (app.ads.AdApp) payload;
                new app.ads.AdAppOpener(checker.context).open(gallery.packageName, gallery.url);
                break;
            }
            case 1: {
                // The activity owns the cached popup, and the button is the anchor whose screen
                // position drives all the placement maths below.
                MainActivity demo = (MainActivity) target;
                Button button = (Button) payload;
                {
                    // Each of these three locals is reused: colorOrStyle first holds an int passed
                    // as the third MediaItem argument and later an animation style resource id,
                    // while normalRes and pressedRes hold drawable ids.
                    int colorOrStyle;
                    int normalRes;
                    int pressedRes;
                    // The animation plays on v, the view that was clicked, while the popup is
                    // positioned against button; the two can differ.
                    v.startAnimation(android.view.animation.AnimationUtils.loadAnimation(demo.getBaseContext(), R.anim.scale_press));
                    // Each MediaItem takes two drawable ids and an int that is either -1 or
                    // -16777216; in this first list only smssimple37, smssimple2 and smssimple9
                    // get -16777216.
                    java.util.ArrayList<MediaItem> mediaItemArrayList = new java.util.ArrayList<>();
                    // The first entry pairs smssimple0 with the none drawable, unlike every later
                    // entry, whose second id is the version of its first without the p suffix.
                    normalRes = R.drawable.none;
                    MediaItem mediaItem2 = new MediaItem(R.drawable.smssimple0, normalRes, -1);
                    mediaItemArrayList.add(mediaItem2);
                    // Entries are not in numeric order: after 0 come 36 to 42, then 1 to 10, 22,
                    // 23, 11 to 21, 25, 26, 24 and 27 to 35, so positions in the list do not match
                    // the numbers in the names.
                    MediaItem mediaItem = new MediaItem(R.drawable.smssimple36p, R.drawable.smssimple36, -1);
                    mediaItemArrayList.add(mediaItem);
                    MediaItem mediaItem3 = new MediaItem(R.drawable.smssimple37p, R.drawable.smssimple37, -16777216);
                    mediaItemArrayList.add(mediaItem3);
                    MediaItem mediaItem4 = new MediaItem(R.drawable.smssimple38p, R.drawable.smssimple38, -1);
                    mediaItemArrayList.add(mediaItem4);
                    MediaItem mediaItem5 = new MediaItem(R.drawable.smssimple39p, R.drawable.smssimple39, -1);
                    mediaItemArrayList.add(mediaItem5);
                    MediaItem mediaItem6 = new MediaItem(R.drawable.smssimple40p, R.drawable.smssimple40, -1);
                    mediaItemArrayList.add(mediaItem6);
                    MediaItem mediaItem8 = new MediaItem(R.drawable.smssimple41p, R.drawable.smssimple41, -1);
                    mediaItemArrayList.add(mediaItem8);
                    MediaItem mediaItem10 = new MediaItem(R.drawable.smssimple42p, R.drawable.smssimple42, -1);
                    mediaItemArrayList.add(mediaItem10);
                    MediaItem mediaItem12 = new MediaItem(R.drawable.smssimple1p, R.drawable.smssimple1, -1);
                    mediaItemArrayList.add(mediaItem12);
                    MediaItem mediaItem14 = new MediaItem(R.drawable.smssimple2p, R.drawable.smssimple2, -16777216);
                    mediaItemArrayList.add(mediaItem14);
                    MediaItem mediaItem16 = new MediaItem(R.drawable.smssimple3p, R.drawable.smssimple3, -1);
                    mediaItemArrayList.add(mediaItem16);
                    MediaItem mediaItem18 = new MediaItem(R.drawable.smssimple4p, R.drawable.smssimple4, -1);
                    mediaItemArrayList.add(mediaItem18);
                    MediaItem mediaItem20 = new MediaItem(R.drawable.smssimple5p, R.drawable.smssimple5, -1);
                    mediaItemArrayList.add(mediaItem20);
                    MediaItem mediaItem22 = new MediaItem(R.drawable.smssimple6p, R.drawable.smssimple6, -1);
                    mediaItemArrayList.add(mediaItem22);
                    MediaItem mediaItem24 = new MediaItem(R.drawable.smssimple7p, R.drawable.smssimple7, -1);
                    mediaItemArrayList.add(mediaItem24);
                    MediaItem mediaItem26 = new MediaItem(R.drawable.smssimple8p, R.drawable.smssimple8, -1);
                    mediaItemArrayList.add(mediaItem26);
                    MediaItem mediaItem28 = new MediaItem(R.drawable.smssimple9p, R.drawable.smssimple9, -16777216);
                    mediaItemArrayList.add(mediaItem28);
                    MediaItem mediaItem30 = new MediaItem(R.drawable.smssimple10p, R.drawable.smssimple10, -1);
                    mediaItemArrayList.add(mediaItem30);
                    // 22 and 23 sit here, between 10 and 11, so any code that looks up items by
                    // position must use this order.
                    MediaItem mediaItem32 = new MediaItem(R.drawable.smssimple22p, R.drawable.smssimple22, -1);
                    mediaItemArrayList.add(mediaItem32);
                    MediaItem mediaItem34 = new MediaItem(R.drawable.smssimple23p, R.drawable.smssimple23, -1);
                    mediaItemArrayList.add(mediaItem34);
                    MediaItem mediaItem36 = new MediaItem(R.drawable.smssimple11p, R.drawable.smssimple11, -1);
                    mediaItemArrayList.add(mediaItem36);
                    MediaItem mediaItem38 = new MediaItem(R.drawable.smssimple12p, R.drawable.smssimple12, -1);
                    mediaItemArrayList.add(mediaItem38);
                    MediaItem mediaItem40 = new MediaItem(R.drawable.smssimple13p, R.drawable.smssimple13, -1);
                    mediaItemArrayList.add(mediaItem40);
                    MediaItem mediaItem42 = new MediaItem(R.drawable.smssimple14p, R.drawable.smssimple14, -1);
                    mediaItemArrayList.add(mediaItem42);
                    MediaItem mediaItem44 = new MediaItem(R.drawable.smssimple15p, R.drawable.smssimple15, -1);
                    mediaItemArrayList.add(mediaItem44);
                    MediaItem mediaItem46 = new MediaItem(R.drawable.smssimple16p, R.drawable.smssimple16, -1);
                    mediaItemArrayList.add(mediaItem46);
                    MediaItem mediaItem48 = new MediaItem(R.drawable.smssimple17p, R.drawable.smssimple17, -1);
                    mediaItemArrayList.add(mediaItem48);
                    MediaItem mediaItem50 = new MediaItem(R.drawable.smssimple18p, R.drawable.smssimple18, -1);
                    mediaItemArrayList.add(mediaItem50);
                    MediaItem mediaItem52 = new MediaItem(R.drawable.smssimple19p, R.drawable.smssimple19, -1);
                    mediaItemArrayList.add(mediaItem52);
                    MediaItem mediaItem54 = new MediaItem(R.drawable.smssimple20p, R.drawable.smssimple20, -1);
                    mediaItemArrayList.add(mediaItem54);
                    MediaItem mediaItem56 = new MediaItem(R.drawable.smssimple21p, R.drawable.smssimple21, -1);
                    mediaItemArrayList.add(mediaItem56);
                    // 25 and 26 come before 24 here, then 27 to 35 follow; this list ends with 43
                    // entries.
                    MediaItem mediaItem58 = new MediaItem(R.drawable.smssimple25p, R.drawable.smssimple25, -1);
                    mediaItemArrayList.add(mediaItem58);
                    MediaItem mediaItem60 = new MediaItem(R.drawable.smssimple26p, R.drawable.smssimple26, -1);
                    mediaItemArrayList.add(mediaItem60);
                    MediaItem mediaItem62 = new MediaItem(R.drawable.smssimple24p, R.drawable.smssimple24, -1);
                    mediaItemArrayList.add(mediaItem62);
                    MediaItem mediaItem64 = new MediaItem(R.drawable.smssimple27p, R.drawable.smssimple27, -1);
                    mediaItemArrayList.add(mediaItem64);
                    MediaItem mediaItem66 = new MediaItem(R.drawable.smssimple28p, R.drawable.smssimple28, -1);
                    mediaItemArrayList.add(mediaItem66);
                    MediaItem mediaItem68 = new MediaItem(R.drawable.smssimple29p, R.drawable.smssimple29, -1);
                    mediaItemArrayList.add(mediaItem68);
                    MediaItem mediaItem70 = new MediaItem(R.drawable.smssimple30p, R.drawable.smssimple30, -1);
                    mediaItemArrayList.add(mediaItem70);
                    MediaItem mediaItem72 = new MediaItem(R.drawable.smssimple31p, R.drawable.smssimple31, -1);
                    mediaItemArrayList.add(mediaItem72);
                    MediaItem mediaItem74 = new MediaItem(R.drawable.smssimple32p, R.drawable.smssimple32, -1);
                    mediaItemArrayList.add(mediaItem74);
                    MediaItem mediaItem76 = new MediaItem(R.drawable.smssimple33p, R.drawable.smssimple33, -1);
                    mediaItemArrayList.add(mediaItem76);
                    MediaItem mediaItem78 = new MediaItem(R.drawable.smssimple34p, R.drawable.smssimple34, -1);
                    mediaItemArrayList.add(mediaItem78);
                    MediaItem mediaItem80 = new MediaItem(R.drawable.smssimple35p, R.drawable.smssimple35, -1);
                    mediaItemArrayList.add(mediaItem80);
                    // A second list of 74 message drawables is built separately so that its first
                    // entry can be dropped before it is appended to the first list.
                    java.util.ArrayList<MediaItem> messageItems = new java.util.ArrayList<>();
                    // The first message entry is built from the named locals instead of inline
                    // literals; it is the entry removed just below.
                    colorOrStyle = -16777216;
                    pressedRes = R.drawable.mesage_p61;
                    normalRes = R.drawable.mesage61;
                    // Reassigning the old variable names does not touch the first list, which
                    // already holds the earlier MediaItem objects.
                    mediaItem2 = new MediaItem(pressedRes, normalRes, colorOrStyle);
                    messageItems.add(mediaItem2);
                    mediaItem = new MediaItem(R.drawable.mesage_p82, R.drawable.mesage82, -16777216);
                    messageItems.add(mediaItem);
                    mediaItem3 = new MediaItem(R.drawable.mesage_p83, R.drawable.mesage83, -16777216);
                    messageItems.add(mediaItem3);
                    mediaItem4 = new MediaItem(R.drawable.mesage_p84, R.drawable.mesage84, -16777216);
                    messageItems.add(mediaItem4);
                    mediaItem5 = new MediaItem(R.drawable.mesage_p85, R.drawable.mesage85, -16777216);
                    messageItems.add(mediaItem5);
                    mediaItem6 = new MediaItem(R.drawable.mesage_p86, R.drawable.mesage86, -16777216);
                    messageItems.add(mediaItem6);
                    mediaItem8 = new MediaItem(R.drawable.mesage_p87, R.drawable.mesage87, -16777216);
                    messageItems.add(mediaItem8);
                    mediaItem10 = new MediaItem(R.drawable.mesage_p88, R.drawable.mesage88, -16777216);
                    messageItems.add(mediaItem10);
                    mediaItem12 = new MediaItem(R.drawable.mesage_p89, R.drawable.mesage89, -16777216);
                    messageItems.add(mediaItem12);
                    mediaItem14 = new MediaItem(R.drawable.mesage_p90, R.drawable.mesage90, -16777216);
                    messageItems.add(mediaItem14);
                    mediaItem16 = new MediaItem(R.drawable.mesage_p91, R.drawable.mesage91, -16777216);
                    messageItems.add(mediaItem16);
                    mediaItem18 = new MediaItem(R.drawable.mesage_p92, R.drawable.mesage92, -16777216);
                    messageItems.add(mediaItem18);
                    mediaItem20 = new MediaItem(R.drawable.mesage_p93, R.drawable.mesage93, -16777216);
                    messageItems.add(mediaItem20);
                    mediaItem22 = new MediaItem(R.drawable.mesage_p94, R.drawable.mesage94, -16777216);
                    messageItems.add(mediaItem22);
                    mediaItem24 = new MediaItem(R.drawable.mesage_p128, R.drawable.mesage128, -16777216);
                    messageItems.add(mediaItem24);
                    mediaItem26 = new MediaItem(R.drawable.mesage_p129, R.drawable.mesage129, -16777216);
                    messageItems.add(mediaItem26);
                    // mesage2 is the only message entry whose third argument is -1; all the others
                    // use -16777216.
                    mediaItem28 = new MediaItem(R.drawable.mesage_p2, R.drawable.mesage2, -1);
                    messageItems.add(mediaItem28);
                    mediaItem30 = new MediaItem(R.drawable.mesage_p4, R.drawable.mesage4, -16777216);
                    messageItems.add(mediaItem30);
                    mediaItem32 = new MediaItem(R.drawable.mesage_p5, R.drawable.mesage5, -16777216);
                    messageItems.add(mediaItem32);
                    mediaItem34 = new MediaItem(R.drawable.mesage_p7, R.drawable.mesage7, -16777216);
                    messageItems.add(mediaItem34);
                    mediaItem36 = new MediaItem(R.drawable.mesage_p8, R.drawable.mesage8, -16777216);
                    messageItems.add(mediaItem36);
                    mediaItem38 = new MediaItem(R.drawable.mesage_p9, R.drawable.mesage9, -16777216);
                    messageItems.add(mediaItem38);
                    mediaItem40 = new MediaItem(R.drawable.mesage_p12, R.drawable.mesage12, -16777216);
                    messageItems.add(mediaItem40);
                    mediaItem42 = new MediaItem(R.drawable.mesage_p13, R.drawable.mesage13, -16777216);
                    messageItems.add(mediaItem42);
                    mediaItem44 = new MediaItem(R.drawable.mesage_p15, R.drawable.mesage15, -16777216);
                    messageItems.add(mediaItem44);
                    mediaItem46 = new MediaItem(R.drawable.mesage_p18, R.drawable.mesage18, -16777216);
                    messageItems.add(mediaItem46);
                    mediaItem48 = new MediaItem(R.drawable.mesage_p19, R.drawable.mesage19, -16777216);
                    messageItems.add(mediaItem48);
                    mediaItem50 = new MediaItem(R.drawable.mesage_p20, R.drawable.mesage20, -16777216);
                    messageItems.add(mediaItem50);
                    mediaItem52 = new MediaItem(R.drawable.mesage_p21, R.drawable.mesage21, -16777216);
                    messageItems.add(mediaItem52);
                    mediaItem54 = new MediaItem(R.drawable.mesage_p22, R.drawable.mesage22, -16777216);
                    messageItems.add(mediaItem54);
                    mediaItem56 = new MediaItem(R.drawable.mesage_p23, R.drawable.mesage23, -16777216);
                    messageItems.add(mediaItem56);
                    mediaItem58 = new MediaItem(R.drawable.mesage_p25, R.drawable.mesage25, -16777216);
                    messageItems.add(mediaItem58);
                    mediaItem60 = new MediaItem(R.drawable.mesage_p26, R.drawable.mesage26, -16777216);
                    messageItems.add(mediaItem60);
                    mediaItem62 = new MediaItem(R.drawable.mesage_p36, R.drawable.mesage36, -16777216);
                    messageItems.add(mediaItem62);
                    mediaItem64 = new MediaItem(R.drawable.mesage_p37, R.drawable.mesage37, -16777216);
                    messageItems.add(mediaItem64);
                    mediaItem66 = new MediaItem(R.drawable.mesage_p71, R.drawable.mesage71, -16777216);
                    messageItems.add(mediaItem66);
                    mediaItem68 = new MediaItem(R.drawable.mesage_p72, R.drawable.mesage72, -16777216);
                    messageItems.add(mediaItem68);
                    mediaItem70 = new MediaItem(R.drawable.mesage_p73, R.drawable.mesage73, -16777216);
                    messageItems.add(mediaItem70);
                    mediaItem72 = new MediaItem(R.drawable.mesage_p74, R.drawable.mesage74, -16777216);
                    messageItems.add(mediaItem72);
                    mediaItem74 = new MediaItem(R.drawable.mesage_p75, R.drawable.mesage75, -16777216);
                    messageItems.add(mediaItem74);
                    mediaItem76 = new MediaItem(R.drawable.mesage_p76, R.drawable.mesage76, -16777216);
                    messageItems.add(mediaItem76);
                    mediaItem78 = new MediaItem(R.drawable.mesage_p77, R.drawable.mesage77, -16777216);
                    messageItems.add(mediaItem78);
                    mediaItem80 = new MediaItem(R.drawable.mesage_p79, R.drawable.mesage79, -16777216);
                    messageItems.add(mediaItem80);
                    // From here on, new variable names are declared because the reused names have
                    // run out; each new item is still appended right after it is built.
                    MediaItem mediaItem82 = new MediaItem(R.drawable.mesage_p80, R.drawable.mesage80, -16777216);
                    messageItems.add(mediaItem82);
                    MediaItem mediaItem84 = new MediaItem(R.drawable.mesage_p81, R.drawable.mesage81, -16777216);
                    messageItems.add(mediaItem84);
                    MediaItem mediaItem86 = new MediaItem(R.drawable.mesage_p107, R.drawable.mesage107, -16777216);
                    messageItems.add(mediaItem86);
                    MediaItem mediaItem88 = new MediaItem(R.drawable.mesage_p114, R.drawable.mesage114, -16777216);
                    messageItems.add(mediaItem88);
                    MediaItem mediaItem90 = new MediaItem(R.drawable.mesage_p115, R.drawable.mesage115, -16777216);
                    messageItems.add(mediaItem90);
                    MediaItem mediaItem92 = new MediaItem(R.drawable.mesage_p116, R.drawable.mesage116, -16777216);
                    messageItems.add(mediaItem92);
                    MediaItem mediaItem94 = new MediaItem(R.drawable.mesage_p117, R.drawable.mesage117, -16777216);
                    messageItems.add(mediaItem94);
                    MediaItem mediaItem96 = new MediaItem(R.drawable.mesage_p118, R.drawable.mesage118, -16777216);
                    messageItems.add(mediaItem96);
                    MediaItem mediaItem98 = new MediaItem(R.drawable.mesage_p119, R.drawable.mesage119, -16777216);
                    messageItems.add(mediaItem98);
                    MediaItem mediaItem100 = new MediaItem(R.drawable.mesage_p62, R.drawable.mesage62, -16777216);
                    messageItems.add(mediaItem100);
                    MediaItem mediaItem102 = new MediaItem(R.drawable.mesage_p63, R.drawable.mesage63, -16777216);
                    messageItems.add(mediaItem102);
                    MediaItem mediaItem104 = new MediaItem(R.drawable.mesage_p64, R.drawable.mesage64, -16777216);
                    messageItems.add(mediaItem104);
                    MediaItem mediaItem106 = new MediaItem(R.drawable.mesage_p65, R.drawable.mesage65, -16777216);
                    messageItems.add(mediaItem106);
                    MediaItem mediaItem108 = new MediaItem(R.drawable.mesage_p66, R.drawable.mesage66, -16777216);
                    messageItems.add(mediaItem108);
                    MediaItem mediaItem110 = new MediaItem(R.drawable.mesage_p43, R.drawable.mesage43, -16777216);
                    messageItems.add(mediaItem110);
                    MediaItem mediaItem112 = new MediaItem(R.drawable.mesage_p47, R.drawable.mesage47, -16777216);
                    messageItems.add(mediaItem112);
                    MediaItem mediaItem114 = new MediaItem(R.drawable.mesage_p46, R.drawable.mesage46, -16777216);
                    messageItems.add(mediaItem114);
                    MediaItem mediaItem116 = new MediaItem(R.drawable.mesage_p45, R.drawable.mesage45, -16777216);
                    messageItems.add(mediaItem116);
                    MediaItem mediaItem118 = new MediaItem(R.drawable.mesage_p42, R.drawable.mesage42, -16777216);
                    messageItems.add(mediaItem118);
                    MediaItem mediaItem120 = new MediaItem(R.drawable.mesage_p28, R.drawable.mesage28, -16777216);
                    messageItems.add(mediaItem120);
                    MediaItem mediaItem122 = new MediaItem(R.drawable.mesage_p30, R.drawable.mesage30, -16777216);
                    messageItems.add(mediaItem122);
                    MediaItem mediaItem124 = new MediaItem(R.drawable.mesage_p31, R.drawable.mesage31, -16777216);
                    messageItems.add(mediaItem124);
                    MediaItem mediaItem126 = new MediaItem(R.drawable.mesage_p33, R.drawable.mesage33, -16777216);
                    messageItems.add(mediaItem126);
                    MediaItem mediaItem128 = new MediaItem(R.drawable.mesage_p35, R.drawable.mesage35, -16777216);
                    messageItems.add(mediaItem128);
                    MediaItem mediaItem130 = new MediaItem(R.drawable.mesage_p38, R.drawable.mesage38, -16777216);
                    messageItems.add(mediaItem130);
                    MediaItem mediaItem132 = new MediaItem(R.drawable.mesage_p39, R.drawable.mesage39, -16777216);
                    messageItems.add(mediaItem132);
                    MediaItem mediaItem134 = new MediaItem(R.drawable.mesage_p40, R.drawable.mesage40, -16777216);
                    messageItems.add(mediaItem134);
                    MediaItem mediaItem136 = new MediaItem(R.drawable.mesage_p67, R.drawable.mesage67, -16777216);
                    messageItems.add(mediaItem136);
                    MediaItem mediaItem138 = new MediaItem(R.drawable.mesage_p69, R.drawable.mesage69, -16777216);
                    messageItems.add(mediaItem138);
                    MediaItem mediaItem140 = new MediaItem(R.drawable.mesage_p101, R.drawable.mesage101, -16777216);
                    messageItems.add(mediaItem140);
                    MediaItem mediaItem142 = new MediaItem(R.drawable.mesage_p106, R.drawable.mesage106, -16777216);
                    messageItems.add(mediaItem142);
                    // Drops the mesage61 entry built first, so 73 message items remain; after the
                    // next line the combined list holds 43 + 73 = 116 items, the simple ones at
                    // positions 0 to 42 and the message ones at 43 to 115.
                    messageItems.remove(0);
                    // addAll appends, so the message items always follow the simple ones in the
                    // list given to the popup.
                    mediaItemArrayList.addAll(messageItems);
                    // The popup is created only on the first click and kept on the activity; on
                    // later clicks the list built above is discarded and the existing popup, with
                    // its original items, is reused.
                    if (demo.messagePopup == null) {
                        demo.messagePopup = new MessagePopup(demo, mediaItemArrayList, new CallbackHolder(demo));
                    }
                    // All later reads and writes go through this cached popup, so values set on
                    // it, such as rootWidth and the scroller height, persist across clicks.
                    MessagePopup popup = demo.messagePopup;
                    // preShow runs before the popup is measured and positioned below.
                    popup.preShow();
                    // getLocationOnScreen fills the array with the button's absolute x and y;
                    // adding width and height gives the right and bottom edges.
                    int[] screenLocation = new int[2];
                    button.getLocationOnScreen(screenLocation);
                    int x = screenLocation[0];
                    int y = screenLocation[1];
                    int x2 = screenLocation[0] + button.getWidth();
                    int y2 = screenLocation[1] + button.getHeight();
                    // Example: a button at x 900, y 1500 that is 100 wide and 100 tall gives the
                    // rect 900, 1500, 1000, 1600, with centerX 950.
                    Rect rect = new Rect(x, y, x2, y2);
                    // Measuring the root view gives the content's own height, which is compared
                    // below with the free space above or below the button.
                    popup.rootView.measure(-2, -2);
                    int popupContentHeight = popup.rootView.getMeasuredHeight();
                    // rootWidth is measured only while it is still 0, so the first measured width
                    // is kept for all later shows of this cached popup.
                    if (popup.rootWidth == 0) {
                        popup.rootWidth = popup.rootView.getMeasuredWidth();
                    }
                    WindowManager wm = popup.windowManager;
                    // Full display size in pixels; both placement tests below compare against it.
                    int screenWidth = wm.getDefaultDisplay().getWidth();
                    int screenHeight = wm.getDefaultDisplay().getHeight();
                    // If the popup would run past the right edge, it is right-aligned with the
                    // button and clamped at 0; otherwise it is centred on a button wider than
                    // itself, or left-aligned with the button. Example on a 1080-wide screen with
                    // rootWidth 400 and the button at 900, 100 wide: 1300 > 1080, so x = max(900 -
                    // 300, 0) = 600 and the popup ends at 1000, the button's right edge. With the
                    // button at 100, 500 wide, and rootWidth 300: 400 fits and 500 > 300, so x =
                    // 350 - 150 = 200.
                    int popupX = rect.left + popup.rootWidth > screenWidth ?
                            Math.max(rect.left - (popup.rootWidth - button.getWidth()), 0) :
                            (button.getWidth() > popup.rootWidth ? rect.centerX() - popup.rootWidth / 2 : rect.left);
                    // Arrow position relative to the popup's left edge; with the first example
                    // above it is 950 - 600 = 350.
                    int arrowX = rect.centerX() - popupX;
                    // Despite its name this is the y coordinate handed to showAtLocation; it
                    // starts at the button's bottom edge, so the popup opens just below the button
                    // unless the branch below changes it.
                    int popupHeight = rect.bottom;
                    // Open above the button when there is more room above than below it
                    boolean popUp = rect.top > screenHeight - rect.bottom;
                    // Example on a 2000-tall screen with the button from 1500 to 1600: 1500 above
                    // against 400 below, so the popup opens upward; when the two spaces are equal
                    // it opens downward.
                    if (popUp) {
                        // With content 800 tall and top 1500, the else branch sets y to 1500 - 800
                        // = 700, so the popup's bottom meets the button's top.
                        if (popupContentHeight > rect.top) {
                            // When the content is taller than the space above, the scroller is
                            // shrunk; with top 1500 and a 100-tall button its height becomes 1400.
                            popup.scroller.getLayoutParams().height = rect.top - button.getHeight();
                            // A fixed y of 15 pins the shrunk popup near the top of the screen.
                            popupHeight = 15;
                        } else {
                            // Places the popup so its bottom edge lands on the button's top edge.
                            popupHeight = rect.top - popupContentHeight;
                        }
                    } else {
                        // Opening downward keeps y at rect.bottom and only caps the scroller to
                        // the space left below; with bottom 1600 on a 2000-tall screen the cap is
                        // 400.
                        if (popupContentHeight > screenHeight - rect.bottom) {
                            popup.scroller.getLayoutParams().height = screenHeight - rect.bottom;
                        }
                    }
                    // An upward popup shows its down arrow, below the content and pointing at the
                    // button; a downward popup shows its up arrow.
                    int arrow = popUp ? R.id.arrow_down : R.id.arrow_up;
                    // The comparison only picks which of the two arrow views to show; the other
                    // one is hidden just below.
                    android.view.View showAsDropDown = arrow == R.id.arrow_up
                            ? popup.arrowUp
                            : popup.arrowDown;
                    android.view.View hideView = arrow == R.id.arrow_up
                            ? popup.arrowDown
                            : popup.arrowUp;
                    // The up arrow's measured width is used for both arrows, so the margin assumes
                    // both arrows are the same width.
                    int arrowWidth = popup.arrowUp.getMeasuredWidth();
                    // The left margin set next centers the arrow on the button:
                    // with arrowX 350 and an arrow 40 wide, the margin is 330.
                    showAsDropDown.setVisibility(View.VISIBLE);
                    ((ViewGroup.MarginLayoutParams) showAsDropDown.getLayoutParams()).leftMargin = arrowX - arrowWidth / 2;
                    // INVISIBLE, so the hidden arrow keeps its layout space instead of collapsing
                    // as with GONE.
                    hideView.setVisibility(View.INVISIBLE);
                    // Unlike arrowX, this is an absolute screen x: the button's centre minus half
                    // the arrow width, used only to choose the case 5 animation.
                    int arrowLeft = rect.centerX() - popup.arrowUp.getMeasuredWidth() / 2;
                    // maxVisible picks the animation: 1 left, 2 right, 3 centre, 4 reflect, each
                    // in its pop-up or pop-down form, and 5 chooses by position.
                    switch (popup.maxVisible) {
                        case 1: {
                            colorOrStyle = popUp ? R.style.Animations_PopUpMenu_Left : R.style.Animations_PopDownMenu_Left;
                            popup.popupWindow.setAnimationStyle(colorOrStyle);
                            break;
                        }
                        case 2: {
                            colorOrStyle = popUp ? R.style.Animations_PopUpMenu_Right : R.style.Animations_PopDownMenu_Right;
                            popup.popupWindow.setAnimationStyle(colorOrStyle);
                            break;
                        }
                        case 3: {
                            colorOrStyle = popUp ? R.style.Animations_PopUpMenu_Center : R.style.Animations_PopDownMenu_Center;
                            popup.popupWindow.setAnimationStyle(colorOrStyle);
                            break;
                        }
                        case 4: {
                            colorOrStyle = popUp ? R.style.Animations_PopUpMenu_Reflect : R.style.Animations_PopDownMenu_Reflect;
                            popup.popupWindow.setAnimationStyle(colorOrStyle);
                            break;
                        }
                        case 5: {
                            // Pick the animation by which quarter of the screen the arrow sits in
                            int quarterWidth = screenWidth / 4;
                            // Example on a 1080-wide screen, where quarterWidth is 270: arrowLeft
                            // 200 gives Left, 500 gives Center, and 810 gives Right because the
                            // middle test is strict at both ends; arrowLeft of exactly 270 still
                            // counts as Left.
                            if (arrowLeft <= quarterWidth) {
                                colorOrStyle = popUp ? R.style.Animations_PopUpMenu_Left : R.style.Animations_PopDownMenu_Left;
                            } else if (arrowLeft > quarterWidth && arrowLeft < quarterWidth * 3) {
                                colorOrStyle = popUp ? R.style.Animations_PopUpMenu_Center : R.style.Animations_PopDownMenu_Center;
                            } else {
                                colorOrStyle = popUp ? R.style.Animations_PopUpMenu_Right : R.style.Animations_PopDownMenu_Right;
                            }
                            popup.popupWindow.setAnimationStyle(colorOrStyle);
                            break;
                        }
                        // Any other maxVisible value leaves the popup's animation style as it was.
                        default:
                            break;
                    }
                    // Shows the popup at the computed popupX and y; button is only the parent view
                    // passed to the window.
                    popup.popupWindow.showAtLocation(button, 0, popupX, popupHeight);
                }
                break;
            }
            // Also taken for every kind other than 0 and 1, so an unexpected kind leads to casts
            // to the adapter and note types.
            default: {
                RecentTextDialog.RecentTextAdapter recentTextAdapter = (RecentTextDialog.RecentTextAdapter) target;
                Note_RecentText recentText = (Note_RecentText) payload;
                RecentTextDialog recentTextDialog = recentTextAdapter.dialog;
                // The entry leaves the in-memory list before the store is touched; if the delete
                // below throws, the list has already lost it and the adapter is not refreshed.
                recentTextDialog.recentTexts.remove(recentText);
                // The dialog's Box is the store the entry is deleted from.
                Box<Note_RecentText> entityBox = recentTextDialog.noteBox;
                // The Box's writer cursor is taken for the delete; it must be handed back through
                // releaseWriter whatever happens.
                Cursor cursor = entityBox.getWriter();
                try {
                    // The entity's id is read through the cursor and passed to the native delete
                    // with the cursor's handle.
                    long id = cursor.getId(recentText);
                    Cursor.nativeDeleteEntity(cursor.cursor, id);
                    // The commit runs only when the delete returns normally; an exception skips it
                    // and goes straight to the finally block.
                    entityBox.commitWriter(cursor);
                } finally {
                    // Releasing in finally returns the writer cursor on both success and failure,
                    // so later writes on this Box can get it again.
                    entityBox.releaseWriter(cursor);
                }
                // Refreshes the list view only after both the list and the store have dropped the
                // entry.
                recentTextAdapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
