/*
 * Shows details of one image file in a bottom dialog: its name, extension, folder, size, pixel
 * dimensions, the EXIF date taken and the last-modified time. Rows are hidden or relabelled
 * according to which dates exist and whether they match. The folder label opens a chooser to view
 * the folder, and the close button uses MiscClickListener.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormeza.policesuitcamera.R;
import com.github.nikartm.button.FitButton;

import java.io.File;
import java.sql.Date;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import app.platform.ExifReader;
import app.ui.FileUtils;
import app.ui3.MiscClickListener;

public final class DetailDialog extends Dialog {

    public static final int DEFAULT_VALUE = 0;

    public final File file;
    public final Activity activity;

    public DetailDialog(Activity activity, File file) {
        super(activity, R.style.DialogTheme);

        this.file = file;
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_detail);
        TextView textView2 = findViewById(R.id.textView2);
        TextView tvwv2 = findViewById(R.id.tvwv2);
        TextView tvwv4 = findViewById(R.id.tvwv4);
        TextView tvwv1 = findViewById(R.id.tvwv1);
        TextView tvwv3 = findViewById(R.id.tvwv3);
        TextView tvwTaken = findViewById(R.id.tvwtaken);
        TextView tvwSize = findViewById(R.id.tvwsize);

        if (file != null) {
            // Splits on a literal dot and takes the last piece, e.g. "photo.final.jpg" gives
            // "JPG"; a name with no dot yields the whole name, and "a." gives "A" because split
            // drops trailing empty strings.
            String[] 	strings = file.getName().split("\\.");
            String extension = strings[strings.length-1];
            tvwv1.setText(extension.toUpperCase());
            textView2.setText(file.getName());
            tvwv2.setText(file.getParent() + "/");
            tvwv3.setText(FileUtils.formatFileSize(file.length()));

            // getting image size
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inJustDecodeBounds reads only the dimensions without loading pixels; if the file
            // cannot be decoded both values are -1, giving "-1 x -1 pixels".
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            int imageWidth = options.outWidth;
            int imageHeight = options.outHeight;
            tvwSize.setText(imageWidth + " x " + imageHeight + " pixels");
            // setting date taken
            try {
                ExifReader exifInterface = new ExifReader(file.getPath());
                String dateTaken = exifInterface.getAttribute("DateTime");
                if (dateTaken != null && !dateTaken.equals("")) {
                    // EXIF stores a 24-hour time that is reformatted to 12 hours, e.g. 14:05:00
                    // becomes 02:05:00 PM.
                    SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss");
                    SimpleDateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss aa", Locale.US);

                    tvwTaken.setText(outputFormat.format(inputFormat.parse(dateTaken)));
                } else {
                    LinearLayout takenRow = (LinearLayout) tvwTaken.getParent();
                    takenRow.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // Any failure, such as missing EXIF data or an unparsable date, hides the
                // date-taken row, just like an empty tag.
                e.printStackTrace();
                LinearLayout takenRow = (LinearLayout) tvwTaken.getParent();
                takenRow.setVisibility(View.GONE);
            }

            // setting date modified
            Date date = new Date(file.lastModified());
            DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss aa", Locale.US);
            tvwv4.setText(formatter.format(date));
            // Both texts are read after formatting so that the two rows can be compared below.
            CharSequence DateTaken = tvwTaken.getText();
            CharSequence ModDate = tvwv4.getText();

            // setting t4 row of date created
            LinearLayout takenRow = (LinearLayout) tvwTaken.getParent();
            // When there is no date taken, the tvwt4 label gets the Datecreated string instead.
            if (takenRow.getVisibility() == View.GONE) {
                TextView tvwt4 = findViewById(R.id.tvwt4);
                tvwt4.setText(R.string.Datecreated);
            }

            // setting modtime row
            if (DateTaken.equals(ModDate)) {
                LinearLayout ModRow = (LinearLayout) tvwv4.getParent();
                ModRow.setVisibility(View.GONE);
            }
        }

        FitButton btnClose = findViewById(R.id.btnClose);
        btnClose.setOnClickListener(new MiscClickListener(1, this));
        // This listener is attached even when file is null; NavigationClickListener checks for a
        // null file itself.
        tvwv2.setOnClickListener(new NavigationClickListener(this, 0));

        // custom size
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.dimAmount = 0.7f;
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
        }
        // Unlike ConfirmDialog, this is set at the end of onCreate, after the window has been
        // sized.
        setCanceledOnTouchOutside(true);
    }
}
