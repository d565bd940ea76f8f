/*
 * A lock-screen input panel built from an inflated layout of ten tappable image tiles, four
 * progress dots, a prompt text, a clear icon and an OK button. The two-argument constructor
 * inflates the layout, binds the views through ButterKnife and makes this view the click listener
 * of every tile. Tile taps map to digits 0 to 9 and are reported to an OnLockInputListener. In pin
 * mode they are also collected, shown as selected dots and, at the fourth digit, joined into a
 * string passed to onPasswordChanged. clickClear, reset and the public setters change that shared
 * digit state and the dots from outside.
 */
package com.ixvoro.lockscreen.view.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.lockscreen.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class LockView extends LinearLayout implements View.OnClickListener {
    @BindView(R.id.imageOne)
    ImageView mImgOne;
    @BindView(R.id.imageTwo)
    ImageView mImgTwo;
    @BindView(R.id.imageThree)
    ImageView mImgThree;
    @BindView(R.id.imageFour)
    ImageView mImgFour;
    @BindView(R.id.imageFive)
    ImageView mImgFive;
    @BindView(R.id.imageSix)
    ImageView mImgSix;
    @BindView(R.id.imageSeven)
    ImageView mImgSeven;
    @BindView(R.id.imageEight)
    ImageView mImgEight;
    @BindView(R.id.imageNine)
    ImageView mImgNine;
    @BindView(R.id.imageTen)
    ImageView mImgTen;

    @BindView(R.id.rlayoutOne)
    RelativeLayout mLayoutImageOne;
    @BindView(R.id.rlayoutTwo)
    RelativeLayout mLayoutImageTwo;
    @BindView(R.id.rlayoutThree)
    RelativeLayout mLayoutImageThree;
    @BindView(R.id.rlayoutFour)
    RelativeLayout mLayoutImageFour;
    @BindView(R.id.rlayoutFive)
    RelativeLayout mLayoutImageFive;
    @BindView(R.id.rlayoutSix)
    RelativeLayout mLayoutImageSix;
    @BindView(R.id.rlayoutSeven)
    RelativeLayout mLayoutImageSeven;
    @BindView(R.id.rlayoutEight)
    RelativeLayout mLayoutImageEight;
    @BindView(R.id.rlayoutNine)
    RelativeLayout mLayoutImageNine;
    @BindView(R.id.rlayoutTen)
    RelativeLayout mLayoutImageTen;
    @BindView(R.id.viewOne)
    View mView1;
    @BindView(R.id.viewTwo)
    View mView2;
    @BindView(R.id.viewThree)
    View mView3;
    @BindView(R.id.viewFour)
    View mView4;
    @BindView(R.id.txtEnterPass)
    TextView mTextSetPass;
    @BindView(R.id.imgClear)
    ImageView mClear;

    @BindView(R.id.btnOk)
    Button mOk;
    @BindView(R.id.rlPassSmall)
    RelativeLayout mLayoutPassSmall;

    /**
     * Digits collected in pin mode, oldest first; there are never more than four, and entry i has
     * dot i selected.
     */
    private List<Integer> enteredDigits = new ArrayList<>();
    /**
     * Concatenation of the four digits, built only when the fourth one is entered and emptied by
     * clickClear or reset, so it is non-empty only while all four are present.
     */
    private String passInput = "";
    /**
     * May be null; every place that calls a callback checks it first.
     */
    private OnLockInputListener listener;
    /**
     * Read once from the pinMode XML attribute, default false; when false, taps are only forwarded
     * as onDigit and no digits or dots are tracked.
     */
    private boolean pinMode;
    /**
     * When true, onClick drops tile taps entirely, including the onDigit callback; the clear and
     * OK buttons are not affected.
     */
    private boolean inputDisabled = false;

    /**
     * Only this constructor inflates and binds; the three-argument one only calls super, so a
     * LockView built through it alone has all bound fields null.
     */
    public LockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initView(context, attrs);
    }

    public LockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    private void setupClickListeners() {
        mLayoutImageOne.setOnClickListener(this);
        mLayoutImageTwo.setOnClickListener(this);
        mLayoutImageThree.setOnClickListener(this);
        mLayoutImageFour.setOnClickListener(this);
        mLayoutImageFive.setOnClickListener(this);
        mLayoutImageSix.setOnClickListener(this);
        mLayoutImageSeven.setOnClickListener(this);
        mLayoutImageEight.setOnClickListener(this);
        mLayoutImageNine.setOnClickListener(this);
        mLayoutImageTen.setOnClickListener(this);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Inflated with attachToRoot false and then added, so the layout root becomes a child of
        // this LinearLayout and the bind below searches that child.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_lock_view, this, false);
        addView(view);
        ButterKnife.bind(this, view);
        setupClickListeners();

        //get style of view
        TypedArray style = context.obtainStyledAttributes(attrs, R.styleable.LockView);
        // When an attribute is absent, the prompt text is shown, the dot row is shown and pin mode
        // is off.
        boolean showText = style.getBoolean(R.styleable.LockView_showEnterText, true);
        boolean hideSmallPass = style.getBoolean(R.styleable.LockView_hideSmallPass, false);

        pinMode = style.getBoolean(R.styleable.LockView_pinMode, false);
        // The TypedArray is recycled once the three values are read and must not be used after
        // this.
        style.recycle();

        mTextSetPass.setVisibility(showText ? VISIBLE : GONE);
        mLayoutPassSmall.setVisibility(hideSmallPass ? GONE : VISIBLE);

        // The font is read from the app assets on every inflation and applied only to the prompt
        // text.
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/font_1.ttf");
        mTextSetPass.setTypeface(tf);
        mTextSetPass.setShadowLayer(0.1F, 1.0F, 1.0F, Color.BLACK);
    }

    /**
     * Element i goes to tile i; with twelve names the first ten load, and indexes 10 and 11 fall
     * through loadImage with no effect.
     */
    public void loadImages(String fileNames[]) {
        for (int i = 0; i < fileNames.length; i++) {
            loadImage(fileNames[i], i);
        }
    }

    /**
     * numImage picks tile 0 to 9, and any other value does nothing; fileName is a path relative to
     * the assets folder, prefixed with the android_asset file URI and loaded by Glide into that
     * tile.
     */
    public void loadImage(String fileName, int numImage) {
        if (numImage == 0) {
            Glide.with(getContext())
                    .load(Uri.parse("file:///android_asset/" + fileName))
                    .into(mImgOne);
        } else if (numImage == 1) {
            Glide.with(getContext())
                    .load(Uri.parse("file:///android_asset/" + fileName))
                    .into(mImgTwo);
        } else if (numImage == 2) {
            Glide.with(getContext())
                    .load(Uri.parse("file:///android_asset/" + fileName))
                    .into(mImgThree);
        } else if (numImage == 3) {
            Glide.with(getContext())
                    .load(Uri.parse("file:///android_asset/" + fileName))
                    .into(mImgFour);
        } else if (numImage == 4) {
            Glide.with(getContext())
                    .load(Uri.parse("file:///android_asset/" + fileName))
                    .into(mImgFive);
        } else if (numImage == 5) {
            Glide.with(getContext())
                    .load(Uri.parse("file:///android_asset/" + fileName))
                    .into(mImgSix);
        } else if (numImage == 6) {
            Glide.with(getContext())
                    .load(Uri.parse("file:///android_asset/" + fileName))
                    .into(mImgSeven);
        } else if (numImage == 7) {
            Glide.with(getContext())
                    .load(Uri.parse("file:///android_asset/" + fileName))
                    .into(mImgEight);
        } else if (numImage == 8) {
            Glide.with(getContext())
                    .load(Uri.parse("file:///android_asset/" + fileName))
                    .into(mImgNine);
        } else if (numImage == 9) {
            Glide.with(getContext())
                    .load(Uri.parse("file:///android_asset/" + fileName))
                    .into(mImgTen);
        }
    }

    public boolean isInputDisabled() {
        return inputDisabled;
    }

    /**
     * Undoes the last digit in pin mode and always fires onClear; in pin mode it also fires
     * onPasswordChanged, even when no digit was entered.
     */
    @OnClick(R.id.imgClear)
    void clickClear() {
        if (pinMode) {
            if (enteredDigits.size() > 0) {
                // The dot is deselected before removal because its index is the current size minus
                // one; for example, with three digits dot 2 is cleared, then the list shrinks to
                // two.
                setDotSelected(enteredDigits.size() - 1, false);

                // An int argument selects List.remove(int index), so this removes the last element
                // rather than an element equal to that value.
                enteredDigits.remove(enteredDigits.size() - 1);
                if (enteredDigits.size() == 0)
                    setVisibleBtnClear(GONE);
                // Any removal breaks the four-digit set, so the built password is dropped and the
                // listener receives an empty string.
                passInput = "";
            }

            if (listener != null)
                listener.onPasswordChanged(passInput);
        }
        if (listener != null)
            listener.onClear();
    }


    @OnClick(R.id.btnOk)
    void clickOk() {
        if (listener != null) {
            listener.onOk();
        }
    }

    /**
     * Returns the digits, dots and clear icon to the empty state without notifying the listener
     * and without touching inputDisabled or pinMode.
     */
    public void reset() {
        setSelectAllSmallPass(false);

        setVisibleBtnClear(GONE);
        enteredDigits.clear();
        passInput = "";
    }


    /**
     * Indexes outside 0 to 3 are ignored, so callers can pass size minus one without a bounds
     * check.
     */
    public void setDotSelected(int dotIndex, boolean selected) {
        View v;
        switch (dotIndex) {
            case 0:
                v = mView1;
                break;
            case 1:
                v = mView2;
                break;
            case 2:
                v = mView3;
                break;
            case 3:
                v = mView4;
                break;
            default:
                return;
        }

        v.setSelected(selected);
    }


    /**
     * Switches the background drawable of all ten tiles between the highlighted and the
     * transparent selector.
     */
    public void setLayoutsHighlighted(boolean highlighted) {
        int backgroundSelected = highlighted ? R.drawable.bg_selector_emoticon : R.drawable.bg_selector_emoticon_transparent;
        mLayoutImageOne.setBackgroundResource(backgroundSelected);
        mLayoutImageTwo.setBackgroundResource(backgroundSelected);
        mLayoutImageThree.setBackgroundResource(backgroundSelected);
        mLayoutImageFour.setBackgroundResource(backgroundSelected);
        mLayoutImageFive.setBackgroundResource(backgroundSelected);
        mLayoutImageSix.setBackgroundResource(backgroundSelected);
        mLayoutImageSeven.setBackgroundResource(backgroundSelected);
        mLayoutImageEight.setBackgroundResource(backgroundSelected);
        mLayoutImageNine.setBackgroundResource(backgroundSelected);
        mLayoutImageTen.setBackgroundResource(backgroundSelected);
    }


    @Override
    public void onClick(View v) {
        if (inputDisabled)
            return;

        int num;

        // Ids map to digits in tile order, from the first tile as 0 to the tenth as 9; an unknown
        // id also yields 0.
        switch (v.getId()) {
            case R.id.rlayoutOne:
                num = 0;
                break;
            case R.id.rlayoutTwo:
                num = 1;
                break;
            case R.id.rlayoutThree:
                num = 2;
                break;
            case R.id.rlayoutFour:
                num = 3;
                break;
            case R.id.rlayoutFive:
                num = 4;
                break;
            case R.id.rlayoutSix:
                num = 5;
                break;
            case R.id.rlayoutSeven:
                num = 6;
                break;
            case R.id.rlayoutEight:
                num = 7;
                break;
            case R.id.rlayoutNine:
                num = 8;
                break;
            case R.id.rlayoutTen:
                num = 9;
                break;
            default:
                num = 0;
        }
        // onDigit fires for every accepted tap in both modes, before the pin bookkeeping and even
        // when four digits are already held.
        if (listener != null) {
            listener.onDigit(num);
        }

        if (pinMode) {
            // A fifth tap is ignored here, so the clear button is the only way to change a full
            // entry.
            if (enteredDigits.size() < 4) {
                // The clear icon appears with the first digit; clickClear hides it again when the
                // list empties.
                setVisibleBtnClear(VISIBLE);
                enteredDigits.add(num);
                setDotSelected(enteredDigits.size() - 1, true);
                // The password is built once, at exactly four digits: taps on tiles 2, 1, 10 and 4
                // give digits 1, 0, 9 and 3 and a passInput of "1093".
                if (enteredDigits.size() == 4) {
                    for (Integer i : enteredDigits) {
                        passInput += i;
                    }
                    if (listener != null) {
                        listener.onPasswordChanged(passInput);
                    }
                }
            }
        }
    }

    public void setDisableInput(boolean disableInput) {
        this.inputDisabled = disableInput;
    }

    /**
     * Replaces any previous listener; passing null stops all callbacks.
     */
    public void setOnClickImageListener(OnLockInputListener listener) {
        this.listener = listener;
    }

    /**
     * Selects or deselects all four dots in one call, regardless of enteredDigits.
     */
    public void setSelectAllSmallPass(boolean isConfirm) {
        mView1.setSelected(isConfirm);
        mView2.setSelected(isConfirm);
        mView3.setSelected(isConfirm);
        mView4.setSelected(isConfirm);
    }

    /**
     * Takes a View visibility constant and applies it to the dot row container and to each dot.
     */
    public void setSmallPassVisible(int visible) {
        mLayoutPassSmall.setVisibility(visible);
        mView1.setVisibility(visible);
        mView2.setVisibility(visible);
        mView3.setVisibility(visible);
        mView4.setVisibility(visible);
    }

    /**
     * The null checks in this and the following setters let them be called after the bindings are
     * cleared.
     */
    public void setTextPassWord(String text) {
        if (mTextSetPass != null)
            mTextSetPass.setText(text);
    }

    public void setTextPassWordVisible(int visible) {
        if (mTextSetPass != null)
            mTextSetPass.setVisibility(visible);
    }

    public void setVisibleBtnClear(int visible) {
        if (mClear != null)
            mClear.setVisibility(visible);
    }

    public void setVisibleBtnOk(int visible) {
        if (mOk != null)
            mOk.setVisibility(visible);
    }

    /**
     * onDigit comes with each accepted tile tap, onPasswordChanged when a fourth pin digit
     * completes or when clear runs in pin mode, onClear with every clear tap and onOk with OK
     * taps.
     */
    public interface OnLockInputListener {
        void onDigit(int digit);

        void onClear();

        void onPasswordChanged(String password);

        void onOk();
    }

    /**
     * Empty implementations, so a caller can override only the callbacks it needs.
     */
    public static abstract class OnLockInputAdapter implements OnLockInputListener {
        @Override
        public void onDigit(int digit) {

        }

        @Override
        public void onClear() {

        }

        @Override
        public void onPasswordChanged(String password) {

        }

        @Override
        public void onOk() {

        }
    }
}
