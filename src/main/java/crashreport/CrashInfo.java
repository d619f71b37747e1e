/*
 * Installs a process-wide uncaught-exception handler that opens DefaultErrorActivity. That
 * activity receives the stack trace, a timestamp and a RestartConfig naming the launcher activity,
 * all passed as intent extras. getErrorDetails later reads those same extras back and combines
 * them with the app version and device data into one report text. install must run before any
 * crash it should catch, because it replaces whatever default handler was set before it.
 */
package crashreport;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Process;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;
import crashconfig.RestartConfig;

/**
 * Sends an uncaught exception to the crash screen and formats the details it shows.
 */
public final class CrashInfo {
    /**
     * These keys are shared by the sending side in install and the reading side in
     * getErrorDetails, so renaming one side alone loses that value.
     */
    public static final String EXTRA_STACK_TRACE = "crash_stack_trace";
    public static final String EXTRA_CONFIG = "crash_config";
    public static final String EXTRA_TIME = "crash_time";

    /**
     * Replaces the default handler: the crash screen starts in a new task with the stack trace
     * and the launcher activity as restart target, then the crashed process ends.
     */
    public static void install(final Application application) {
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable error) {
                StringWriter trace = new StringWriter();
                error.printStackTrace(new PrintWriter(trace));
                Intent intent = new Intent(application, DefaultErrorActivity.class);
                intent.putExtra(EXTRA_STACK_TRACE, trace.toString());
                // Locale.US keeps the digits and format the same on every device; for example,
                // "2024-01-05 13:07:09" has this shape.
                intent.putExtra(EXTRA_TIME, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
                // launcherClass may return null, in which case the config carries no restart
                // target.
                intent.putExtra(EXTRA_CONFIG, new RestartConfig(launcherClass(application)));
                // NEW_TASK is required when starting from an application context; CLEAR_TASK
                // removes the crashed task's activities.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                application.startActivity(intent);
                System.err.print(trace);
                // SIGKILL ends this process at once (recorded, not done, under Robolectric).
                Process.killProcess(Process.myPid());
            }
        });
    }

    /**
     * Returns null when there is no launch intent, when the launch intent has no component, or
     * when the class cannot be loaded.
     */
    static Class<?> launcherClass(Context context) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launch == null ? null : launch.getComponent();
        try {
            return component == null ? null : Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public static String getErrorDetails(Context context, Intent intent) {
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            version = "Unknown";
        }
        // Each line ends in " \n", and a blank line separates the device data from the stack
        // trace. A missing extra prints as "null".
        return "Build version: " + version + " \n"
                + "Current date: " + intent.getStringExtra(EXTRA_TIME) + " \n"
                + "Device: " + Build.MANUFACTURER + " " + Build.MODEL + " \n"
                + "OS version: Android " + Build.VERSION.RELEASE + " (SDK " + Build.VERSION.SDK_INT + ") \n \n"
                + "Stack trace:  \n" + intent.getStringExtra(EXTRA_STACK_TRACE);
    }
}
