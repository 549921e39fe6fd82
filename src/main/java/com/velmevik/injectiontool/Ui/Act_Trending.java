/*
 * Item buttons open Act_TrendingDetail with their tag index under "data"; back opens Act_SkinHome.
 */
package com.velmevik.injectiontool.Ui;

import com.velmevik.injectiontool.R;

public class Act_Trending extends Act_Section {

    public Act_Trending() {
        super(R.layout.trending, Act_TrendingDetail.class, "data", Act_SkinHome.class);
    }
}
