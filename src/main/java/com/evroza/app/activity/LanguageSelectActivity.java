/*
 * Shows the names from the languages array resource as a plain one-line list; the chosen name is
 * what BaseApplication.Prefs.getLanguage later reads back.
 */
package com.evroza.app.activity;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import base.BaseApplication;

import com.evroza.app.App;
import com.evroza.maxrebrands.R;

/** Lists the languages; a tap stores the choice, sets RESULT_OK and finishes. */
public class LanguageSelectActivity extends ListActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.languages)));
    }

    @Override
    protected void onListItemClick(ListView list, View view, int position, long id) {
        // The stored value is the displayed name itself, not its position, so reordering the array
        // does not change a choice already saved.
        App.instance.prefs().preferences.edit().putString(BaseApplication.Prefs.LANGUAGE, (String) list.getItemAtPosition(position)).apply();
        // No data intent is returned, so the caller learns the choice only by reading the
        // preference.
        setResult(RESULT_OK);
        finish();
    }
}
