/*
 * Item buttons open Act_TipsDetail with their tag index under "data"; back opens Act_GuideHome.
 */
package com.velmevik.injectiontool.Ui;

import com.velmevik.injectiontool.R;

public class Act_Tips extends Act_Section {

    public Act_Tips() {
        super(R.layout.tips, Act_TipsDetail.class, "data", Act_GuideHome.class);
    }
}
