/*
 * Handles taps on the promoted-app list. If an item's URL contains ".apk", the file is downloaded
 * into the public Downloads folder through DownloadService. Any other URL is passed to AdAppOpener
 * with the item's package name. Before starting a download, it checks whether DownloadService is
 * already running, whether external storage is mounted, and whether the file already exists. Each
 * outcome ends with a status message.
 */
package app.ui2;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;

import app.ads.AdApp;
import app.ads.AdAppOpener;
import app.download.DownloadService;
import app.ui.PathUtils;
import app.util.ErrorLogger;

import com.main.AppActivity;

import java.io.File;

/**
 * OnItemClickListener for the download list
 */
public final class DownloadItemClickListener implements AdapterView.OnItemClickListener {

    public final AppActivity activity;

    public DownloadItemClickListener(AppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View v, int position, long id) {
        AppActivity host = activity;
        AdApp adItem = host.adAppList.get(position);
        // Matches ".apk" anywhere in the URL, not only as its suffix.
        if (adItem.url.contains(".apk")) {
            String folderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
            String CLASS_NAME = AppActivity.class.getCanonicalName();
            // Creates the folder tree if it is absent, so the service has a directory to write
            // into.
            new File(folderPath).mkdirs();
            String url = adItem.url;
            // the file name is the part after the last slash
            int lastSlash = url.lastIndexOf("/");
            // For example "a/b/app.apk" gives "app.apk"; with no slash, lastIndexOf returns -1 and
            // the whole URL becomes the file name.
            String fileName = url.substring(lastSlash + 1);
            String serviceName = DownloadService.class.getName();
            ActivityManager manager = (ActivityManager) host
                    .getSystemService(Context.ACTIVITY_SERVICE);
            boolean serviceRunning = false;
            // Any running DownloadService instance blocks a new request, so only one download is
            // started at a time from here.
            for (ActivityManager.RunningServiceInfo service : manager
                    .getRunningServices(Integer.MAX_VALUE)) {
                if (serviceName.equals(service.service.getClassName())) {
                    serviceRunning = true;
                    break;
                }
            }
            String message;
            int type;
            if (!serviceRunning) {

                String excStorageState = Environment.getExternalStorageState();
                String downloadFileLocation;
                if (excStorageState.equals(Environment.MEDIA_MOUNTED)) {
                    downloadFileLocation = PathUtils.join(folderPath, fileName);
                    // An existing file of the same name in Downloads is not fetched again.
                    if (!new File(downloadFileLocation).exists()) {
                        Intent intent = new Intent();
                        intent.putExtra("fileName", fileName);
                        intent.putExtra("folderpath", folderPath);
                        intent.putExtra("url", url);
                        intent.putExtra("title", fileName);
                        // Passes the launching activity's class name along with the file name,
                        // folder and URL the service reads from the extras.
                        intent.putExtra("class_name", CLASS_NAME);
                        intent.setClass(host, DownloadService.class);
                        host.startService(intent);
                        message = "Connecting! please wait a moment.";
                    } else {
                        message = "File aready";
                    }
                    type = 4;
                } else {
                    // Reached whenever the storage state is anything other than mounted; this is
                    // the only case shown with type 3.
                    message = "not enough space to store the downloaded file";
                    type = 3;
                }
            } else {
                message = "Downloading! Please wait a moment...";
                type = 4;
            }
            ErrorLogger.show(0, type, host, message);
        } else {
            // Items without ".apk" in the URL are handed to the opener with their package name and
            // URL.
            new AdAppOpener(host).open(adItem.packageName, adItem.url);
        }
    }

}
