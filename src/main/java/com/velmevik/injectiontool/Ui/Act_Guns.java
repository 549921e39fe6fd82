/*
 * Reuses the weapons layout, but its items open Act_GunsDetail under "data"; back opens
 * Act_SkinHome.
 */
package com.velmevik.injectiontool.Ui;

import com.velmevik.injectiontool.R;

public class Act_Guns extends Act_Section {

    public Act_Guns() {
        super(R.layout.weapons, Act_GunsDetail.class, "data", Act_SkinHome.class);
    }
}
