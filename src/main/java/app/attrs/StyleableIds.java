package app.attrs;

import com.ixvoro.lockscreen.R;

/**
 * Attribute arrays of the app's custom views, read by index in LockView, Header and
 * NativeAdvanced.
 */
public class StyleableIds {
    public static final int[] lockViewAttrs = R.styleable.LockView;
    public static final int[] header = R.styleable.Header;
    public static final int[] nativeAdvanced = R.styleable.NativeAdvanced;
}
