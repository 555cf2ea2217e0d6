// Stand-in for the support library's activity: hands each result code to the callback registered for it.
package compat;

import android.app.Activity;
import android.content.Intent;

import contract.ResultContract;

import java.util.ArrayList;
import java.util.function.Consumer;

import result.ResultLauncher;

public class CompatActivity extends Activity {
    private final ArrayList<Consumer<Object>> callbacks = new ArrayList<>();

    public ResultLauncher register(Consumer<Object> callback, ResultContract contract) {
        callbacks.add(callback);
        return new ResultLauncher(this, callbacks.size() - 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbacks.get(requestCode).accept(resultCode);
    }
}
