/*
 * Item buttons open Act_EmoteDetail with their tag index under "data"; back opens Act_SkinHome.
 */
package com.velmevik.injectiontool.Ui;

import com.velmevik.injectiontool.R;

public class Act_Emote extends Act_Section {

    public Act_Emote() {
        super(R.layout.emote, Act_EmoteDetail.class, "data", Act_SkinHome.class);
    }
}
