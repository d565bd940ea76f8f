/*
 * Lets the presenter push a chosen emoticon into a given slot.
 */
package com.ixvoro.lockscreen.ui.emoticon;

import com.ixvoro.lockscreen.ui.base.BaseView;

public interface EmoticonView extends BaseView {
    void setEmoticon(int position, String emoticon);
}
