package com.velmevik.injectiontool.Ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.velmevik.injectiontool.R;

/**
 * The launcher screen: it leads into the guide menu and the skins menu.
 */
public class Act_Start extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start);
    }

    public void goGuide(View view) {
        startActivity(new Intent(this, Act_GuideHome.class));
    }

    public void goSkins(View view) {
        startActivity(new Intent(this, Act_SkinHome.class));
    }
}
