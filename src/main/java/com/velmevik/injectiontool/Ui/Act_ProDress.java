/*
 * Item buttons open Act_ProDressDetail with their tag index under "data"; back opens Act_SkinHome.
 */
package com.velmevik.injectiontool.Ui;

import com.velmevik.injectiontool.R;

public class Act_ProDress extends Act_Section {

    public Act_ProDress() {
        super(R.layout.prodress, Act_ProDressDetail.class, "data", Act_SkinHome.class);
    }
}
