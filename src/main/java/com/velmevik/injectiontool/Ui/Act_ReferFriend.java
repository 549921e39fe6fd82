/*
 * Has no detail screen. Its share button sends the invite string as plain text through the system
 * chooser, and back opens Act_SkinHome as in every Act_Section screen.
 */
package com.velmevik.injectiontool.Ui;

import android.content.Intent;
import android.view.View;

import com.velmevik.injectiontool.R;

public class Act_ReferFriend extends Act_Section {

    public Act_ReferFriend() {
        super(R.layout.refer_friend, null, null, Act_SkinHome.class);
    }

    public void goShare(View view) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.invite));
        startActivity(Intent.createChooser(shareIntent, null));
    }
}
