/*
 * Full-screen grid for choosing a font from the app's bundled assets. The constructor collects
 * files from the fonts and fonts2 asset folders, skips names containing tahoma or imgly, and sorts
 * them with FontNameComparator; the list then stays fixed for the dialog's life. Each cell shows a
 * number, the bare name and a sample in that typeface. Tapping a cell hands its position,
 * typeface, this adapter and the asset path to a FontItemClickListener. onCreate hides the grid
 * behind a progress view and starts a thread running NotifyRunnable.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.DialogUtils;
import app.ui.FontNameComparator;
import app.ui3.ClickHandler;
import app.util.AppUtils;
import com.dormeza.policesuitcamera.R;
import com.github.nikartm.button.FitButton;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public final class FontPickerDialog extends Dialog {
   public static final int DEFAULT_SELECTION = 0;
   public FontListAdapter adapter;
   public GridView fontGrid;
   /**
    * -1 means no cell is highlighted; getView compares each position against this value.
    */
   public int selectedIndex = -1;
   /**
    * -1 means there is nothing to scroll to; any other value makes show() refresh the grid and
    * post a DelayedTask.
    */
   public int scrollTarget = -1;
   public final Activity activity;
   public final FontPickerListener listener;
   public final ArrayList<String> fontPaths;

   @Override
   public final void dismiss() {
      super.dismiss();
      if (this.listener != null) {
      }

   }

   @Override
   public final void show() {
      // fontGrid is still null on the first show because onCreate runs inside super.show(), so
      // this refresh is skipped then and onCreate posts the task itself.
      if (this.fontGrid != null && this.scrollTarget != -1) {
         this.adapter.notifyDataSetChanged();
         this.fontGrid.post(new DelayedTask(0, this));
      }

      super.show();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.dialog_fonts);
      if (this.getWindow() != null) {
         this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      }

      DialogUtils.dimDialog(this);
      this.fontGrid = (GridView)this.findViewById(R.id.lv);
      this.adapter = new FontListAdapter(this.activity);
      this.fontGrid.setAdapter(this.adapter);
      this.fontGrid.post(new DelayedTask(0, this));
      RelativeLayout progressBar = (RelativeLayout)this.findViewById(R.id.rl_Progress);
      // The progress view is shown and the grid hidden before the background thread starts.
      progressBar.setVisibility(View.VISIBLE);
      AppUtils.changeVisibility(this.fontGrid, View.GONE);
      (new Thread(new NotifyRunnable(this))).start();
      FitButton closeButton = (FitButton)this.findViewById(R.id.dialog_close);
      // The close button is optional in the layout; without it the dialog can still be closed by
      // touching outside it.
      if (closeButton != null) {
         closeButton.setOnClickListener(new ClickHandler(2, this));
      }

      this.setCanceledOnTouchOutside(true);
   }

   public FontPickerDialog(Activity activity, FontCallbackHolder listener) {
      super(activity, R.style.DialogTheme);
      this.activity = activity;
      this.listener = listener;
      ArrayList<String> fontPaths = new ArrayList<>();

      String[] fontFiles;
      try {
         fontFiles = activity.getAssets().list("fonts");
         // The list may be null or empty; either case is skipped, and an IOException on one folder
         // is printed without stopping the other folder from being read.
         if (fontFiles != null && fontFiles.length > 0) {
            int count = fontFiles.length;

            for(int index = 0; index < count; ++index) {
               String fontFile = fontFiles[index];
               // This is a substring test, so any file whose name contains tahoma or imgly
               // anywhere is left out.
               if (!fontFile.contains("tahoma") && !fontFile.contains("imgly")) {
                  // Paths keep their folder prefix because Typeface.createFromAsset needs it; the
                  // prefix is removed only for display.
                  fontPaths.add("fonts/" + fontFile);
               }
            }
         }
      } catch (IOException e2) {
         e2.printStackTrace();
      }

      try {
         fontFiles = activity.getAssets().list("fonts2");
         if (fontFiles != null && fontFiles.length > 0) {
            int count = fontFiles.length;

            for(int index = 0; index < count; ++index) {
               String fontFile = fontFiles[index];
               if (!fontFile.contains("tahoma") && !fontFile.contains("imgly")) {
                  fontPaths.add("fonts2/" + fontFile);
               }
            }
         }
      } catch (IOException e1) {
         e1.printStackTrace();
      }

      Collections.sort(fontPaths, new FontNameComparator());
      this.fontPaths = fontPaths;
   }

   public interface FontPickerListener {
   }

   public final class FontListAdapter extends BaseAdapter {
      public final LayoutInflater inflater;
      // the enclosing dialog, used by FontApplyTask
      public final FontPickerDialog dialog = FontPickerDialog.this;

      @Override
      public final int getCount() {
         return FontPickerDialog.this.fontPaths.size();
      }

      @Override
      public final Object getItem(int position) {
         // No item object is exposed; callers must index fontPaths by position instead.
         return null;
      }

      @Override
      public final long getItemId(int position) {
         return (long)position;
      }

      @Override
      public final View getView(final int position, View convertView, ViewGroup parent) {
         FontItemViewHolder holder;
         // A new row is inflated only when no recycled view is offered; otherwise its cached
         // holder is reused, which avoids repeated findViewById calls.
         if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.item_fonts, parent, false);
            holder = new FontItemViewHolder();
            holder.fontNameView = (TextView)convertView.findViewById(R.id.tvw);
            holder.sampleView = (TextView)convertView.findViewById(R.id.tvwSample);
            holder.numberView = (TextView)convertView.findViewById(R.id.num);
            convertView.setTag(holder);
         } else {
            holder = (FontItemViewHolder)convertView.getTag();
         }

         holder.numberView.setText(position + 1 + ".");
         FontPickerDialog adapterDialog = FontPickerDialog.this;
         String fontPath = (String)adapterDialog.fontPaths.get(position);
         holder.fontNameView.setText(fontPath.replace("fonts/", "").replace("fonts2/", "").replace(".ttf", "").replace(".otf", ""));
         // A fresh Typeface is loaded from the asset on every bind, including binds of recycled
         // rows.
         final Typeface typeface = Typeface.createFromAsset(adapterDialog.activity.getAssets(), fontPath);
         holder.sampleView.setTypeface(typeface);
         convertView.setOnClickListener(new FontItemClickListener(position, typeface, this, fontPath));
         // The background is set on every bind because a recycled row may still carry the selected
         // drawable from another position.
         convertView.setBackgroundResource(adapterDialog.selectedIndex == position ? R.drawable.bgwhite_itemfont_selected : R.drawable.bgwhite_itemfont);
         return convertView;
      }

      public FontListAdapter(Activity activity) {
         // The string is the value of Context.LAYOUT_INFLATER_SERVICE.
         this.inflater = (LayoutInflater)activity.getSystemService("layout_inflater");
      }

      public final class FontItemViewHolder {
         public TextView fontNameView;
         public TextView sampleView;
         public TextView numberView;
      }
   }
}
