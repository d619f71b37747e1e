/*
 * Reads the restart configuration from the launching intent and wires two buttons. The first
 * button's label and listener depend on whether a restart activity class is set. The details
 * button always gets MenuClickListener with kind 0 and this activity.
 */
package cat.ereza.customactivityoncrash.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import com.dormeza.policesuitcamera.R;

import app.ui.listeners.ErrorActionListener;
import app.ui.listeners.FolderNameSaveListener;
import app.ui.listeners.MenuClickListener;
import crashconfig.RestartConfig;
import crashreport.CrashInfo;

/**
 * The crash screen: restart (or close when no restart activity is known) and the error details.
 */
public final class DefaultErrorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error);
        RestartConfig config = (RestartConfig) getIntent().getSerializableExtra(CrashInfo.EXTRA_CONFIG);
        // A missing extra falls back to a RestartConfig built from null, so the lines below never
        // dereference a null config.
        if (config == null) {
            config = new RestartConfig(null);
        }
        Button restartButton = findViewById(R.id.btnRestart);
        // Both branches pass the same config with kind 0; only the label and the listener class
        // differ.
        if (config.restartActivityClass != null) {
            restartButton.setText(R.string.customactivityoncrash_error_activity_restart_app);
            restartButton.setOnClickListener(new ErrorActionListener(0, this, config));
        } else {
            restartButton.setText(R.string.customactivityoncrash_error_activity_close_app);
            restartButton.setOnClickListener(new FolderNameSaveListener(0, this, config));
        }
        findViewById(R.id.btnDetails).setOnClickListener(new MenuClickListener(0, this));
    }
}
