/*
 * Item buttons open Act_CharacterDetail with their tag index under "data"; back opens
 * Act_GuideHome.
 */
package com.velmevik.injectiontool.Ui;

import com.velmevik.injectiontool.R;

public class Act_Characters extends Act_Section {

    public Act_Characters() {
        super(R.layout.characters, Act_CharacterDetail.class, "data", Act_GuideHome.class);
    }
}
