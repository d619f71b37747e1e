// Stand-in for the consent information update task (R8 name n6.i1_2). There is no consent server:
// the update finds no form required, so ads may be requested, and reports success.
package n6;

import android.app.Activity;

public final class i1_2 implements Runnable {
    private final j1_2 runner;
    private final e1_2.SuccessListener success;

    public i1_2(j1_2 runner, Activity activity, f8.c_2 params, e1_2.SuccessListener success, e1_2.FailureListener failure) {
        this.runner = runner;
        this.success = success;
    }

    @Override
    public void run() {
        runner.statusKnown = true;
        success.onConsentInfoUpdateSuccess();
    }
}
