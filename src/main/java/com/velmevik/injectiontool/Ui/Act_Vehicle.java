/*
 * Item buttons open Act_VehilceDetail with their tag index under "data"; back opens Act_GuideHome.
 */
package com.velmevik.injectiontool.Ui;

import com.velmevik.injectiontool.R;

public class Act_Vehicle extends Act_Section {

    public Act_Vehicle() {
        super(R.layout.vehicle, Act_VehilceDetail.class, "data", Act_GuideHome.class);
    }
}
