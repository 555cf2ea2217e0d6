// Stand-in for the support library's result launcher: starts the intent for the result of its registration.
package result;

import android.app.Activity;
import android.content.Intent;

public final class ResultLauncher {
    private final Activity activity;
    private final int requestCode;

    public ResultLauncher(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public void launch(Intent intent) {
        activity.startActivityForResult(intent, requestCode);
    }
}
