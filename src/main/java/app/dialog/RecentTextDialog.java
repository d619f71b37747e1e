/*
 * Lists saved texts, newest first, from the ObjectBox store in BoxStoreHolder. onCreate loads them
 * and attaches a RecentTextAdapter, and show reloads them on every call. The static saveRecentText
 * either inserts a new text or refreshes the date of an existing one, which moves it to the top on
 * the next load. Row taps and row buttons are forwarded to DelayedAnimClickListener and
 * ClickDispatcher, which receive the adapter and reach this dialog through its dialog field.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.dormeza.policesuitcamera.R;
import com.bean.Note_RecentText;
import com.bean.Note_RecentText_;
import com.github.nikartm.button.FitButton;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;
import io.objectbox.query.QueryBuilder.StringOrder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util.ErrorLogger;
import app.ui.BoxStoreHolder;
import app.ui.DialogUtils;
import app.popup.ClickDispatcher;
import app.camera.gallery.CallbackHolder;

public final class RecentTextDialog extends Dialog {

    public final Activity activity;
    public final RecentTextListener listener;
    public RecentTextAdapter adapter;
    public Box<Note_RecentText> noteBox;
    /**
     * Starts empty so the adapter can count rows even when the store is not open and loading
     * returns early.
     */
    public List<Note_RecentText> recentTexts = new ArrayList<>();
    public ListView listView;

    public RecentTextDialog(Activity activity, CallbackHolder listener) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_recenttext);
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        DialogUtils.dimDialog(this);

        // Loading before the adapter exists works because the adapter reads the recentTexts field
        // on every call.
        loadRecentTexts();

        listView = (ListView) findViewById(R.id.lv);
        adapter = new RecentTextAdapter(activity);
        listView.setAdapter(adapter);

        FitButton btnSave = findViewById(R.id.btnSave);
        if (btnSave != null){
            btnSave.setOnClickListener(new MultiActionClickListener(3, this));
        }

        FitButton btnClose = findViewById(R.id.dialog_close);
        if (btnClose != null){
            // Action 2 of DialogClickListener plays the press animation on the close button.
            btnClose.setOnClickListener(new DialogClickListener(this, 2));
        }

        setCanceledOnTouchOutside(true);
    }

    public interface RecentTextListener {

    }

    @Override
    public final void show() {
        super.show();
        // The list is reloaded after show, so a reopened dialog shows entries saved since it was
        // built.
        loadRecentTexts();
        adapter.notifyDataSetChanged();
    }

    /**
     * Saves a text into the recent list. Null or empty text or an unopened
     * store make it a silent no-op.
     */
    public static void saveRecentText(Activity act, String text) {
        if (text == null || text.equals("")){
            return;
        }

        BoxStore store = BoxStoreHolder.boxStore;
        if (store == null){
            return;
        }

        Box<Note_RecentText> noteBox = store.boxFor(Note_RecentText.class);
        BoxStore boxStore;
        QueryBuilder<Note_RecentText> builder = new QueryBuilder<>(noteBox,
                (boxStore = noteBox.store).handle, boxStore.dbNameByClass.get(noteBox.entityClass));
        // The match is case-sensitive, so "Hello" and "hello" become two entries.
        builder.equal(Note_RecentText_.text, text, StringOrder.CASE_SENSITIVE);
        Query<Note_RecentText> query = builder.build();
        List<Note_RecentText> list = query.find();
        query.close();

        int msg;
        // An unknown text is inserted; a known one gets the current date, so the date-descending
        // load shows it first. If several entries share the text, only the first is touched.
        if (list.size() == 0){
            Note_RecentText n = new Note_RecentText(text);
            // The writer cursor is released in finally even if put or commit throws; the put is
            // kept only once commitWriter runs.
            Cursor cursor = noteBox.getWriter();
            try {
                cursor.put(n);
                noteBox.commitWriter(cursor);
            } finally {
                noteBox.releaseWriter(cursor);
            }
            msg = R.string.RecentSaveSuccessful;
        } else {
            Note_RecentText n = list.get(0);
            n.setDate(new Date());
            Cursor cursor = noteBox.getWriter();
            try {
                cursor.put(n);
                noteBox.commitWriter(cursor);
            } finally {
                noteBox.releaseWriter(cursor);
            }
            msg = R.string.RecentSaveExisted;
        }

        // The message tells whether the text was new or already stored.
        ErrorLogger.show(0,1,act,act.getString(msg));
    }

    public final void loadRecentTexts() {
        BoxStore store = BoxStoreHolder.boxStore;
        // With no store, the previous list and noteBox are kept, so the dialog shows what was
        // loaded last, which is empty at first.
        if (store == null){
            return;
        }

        noteBox = store.boxFor(Note_RecentText.class);

        BoxStore boxStore;
        QueryBuilder<Note_RecentText> builder = new QueryBuilder<>(noteBox,
                (boxStore = noteBox.store).handle, boxStore.dbNameByClass.get(noteBox.entityClass));
        builder.orderDesc(Note_RecentText_.date);
        Query<Note_RecentText> query = builder.build();
        // The field is replaced by a new list, not refilled, so callers must notify the adapter
        // afterwards, as show does.
        recentTexts = query.find();
        query.close();
    }

    public final class RecentTextAdapter extends BaseAdapter {

        // Enclosing dialog, for listeners outside this class
        public final RecentTextDialog dialog = RecentTextDialog.this;

        public final LayoutInflater inflater;

        public RecentTextAdapter(Activity context) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public final int getCount() {
            return recentTexts.size();
        }

        @Override
        public final Object getItem(int position) {
            // Always null; listeners are given the Note_RecentText or its text directly instead.
            return null;
        }

        @Override
        public final long getItemId(int position) {
            return position;
        }

        @Override
        public final View getView(int position, View view, ViewGroup viewGroup) {
            final ViewHolder holder;

            // A new row is inflated only when no view is offered for reuse, and its ViewHolder is
            // kept in the tag so reused rows skip findViewById.
            if (view == null) {
                view = inflater.inflate(R.layout.item_recenttext, viewGroup, false);

                holder = new ViewHolder();
                holder.textView = view.findViewById(R.id.tvw);
                holder.button = view.findViewById(R.id.button);
                view.setTag(holder);

            } else {
                holder = (ViewHolder) view.getTag();
            }

            Note_RecentText n = recentTexts.get(position);
            String text = n.getText();

            // An empty text is shown as a padded placeholder so the row still has visible content.
            holder.textView.setText(text.equals("")?"          <empty text>":text);

            // Listeners are set again on each bind because a reused view still carries the
            // previous row's position and item.
            view.setOnClickListener(new DelayedAnimClickListener(
                    this,position,text));

            holder.button.setOnClickListener(new ClickDispatcher(2,this,n));

            return view;
        }

        public final class ViewHolder {
            public TextView textView;

            public Button button;
        }

    }
}
