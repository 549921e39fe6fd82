/*
 * Item buttons open Act_WeaponsDetail with their tag index under "data"; back opens Act_GuideHome.
 */
package com.velmevik.injectiontool.Ui;

import com.velmevik.injectiontool.R;

public class Act_Weapons extends Act_Section {

    public Act_Weapons() {
        super(R.layout.weapons, Act_WeaponsDetail.class, "data", Act_GuideHome.class);
    }
}
