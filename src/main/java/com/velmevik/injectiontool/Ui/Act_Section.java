package com.velmevik.injectiontool.Ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A screen opened from a menu. Each item button, tagged with its index, opens the detail screen
 * with that index as the extra and finishes; back opens the menu, which finished itself.
 */
public abstract class Act_Section extends AppCompatActivity {

    private final int layout;
    private final Class<?> detail;
    private final String extra;
    private final Class<?> parent;

    Act_Section(int layout, Class<?> detail, String extra, Class<?> parent) {
        this.layout = layout;
        this.detail = detail;
        this.extra = extra;
        this.parent = parent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
    }

    public void goItem(View view) {
        Intent nextIntent = new Intent(this, detail);
        nextIntent.putExtra(extra, Integer.parseInt((String) view.getTag()));
        startActivity(nextIntent);
        finish();
    }

    public void goBack(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        Intent nextIntent = new Intent(this, parent);
        nextIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(nextIntent);
        finish();
    }
}
