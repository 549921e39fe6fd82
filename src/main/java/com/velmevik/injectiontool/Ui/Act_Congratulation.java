/*
 * Only shows its layout and has no detail screen; back opens Act_GuideHome.
 */
package com.velmevik.injectiontool.Ui;

import com.velmevik.injectiontool.R;

public class Act_Congratulation extends Act_Section {

    public Act_Congratulation() {
        super(R.layout.congratulation, null, null, Act_GuideHome.class);
    }
}
