/*
 * Item buttons open Act_DiamondCountDetail, passing the tag index under "Number" rather than
 * "data"; back opens Act_GuideHome.
 */
package com.velmevik.injectiontool.Ui;

import com.velmevik.injectiontool.R;

public class Act_DiamondCount extends Act_Section {

    public Act_DiamondCount() {
        super(R.layout.diamond_count, Act_DiamondCountDetail.class, "Number", Act_GuideHome.class);
    }
}
