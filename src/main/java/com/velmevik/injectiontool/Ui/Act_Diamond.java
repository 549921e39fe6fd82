/*
 * Item buttons open Act_DiamondDetail with their tag index under "data"; back opens Act_GuideHome.
 */
package com.velmevik.injectiontool.Ui;

import com.velmevik.injectiontool.R;

public class Act_Diamond extends Act_Section {

    public Act_Diamond() {
        super(R.layout.diamond, Act_DiamondDetail.class, "data", Act_GuideHome.class);
    }
}
