// Stand-in for the indicator seek bar library's SeekParams: the state handed to onSeeking.
package com.warkiz.widget;

public class SeekParams {
    public final int progress;

    public SeekParams(int progress) {
        this.progress = progress;
    }
}
