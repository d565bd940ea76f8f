/*
 * Lets the user edit how the lock-screen clock text looks: font, welcome text, text color, shadow
 * color and radius, and opacity. Each change shows at once on the TimeView preview. Values start
 * from AppSettings in loadSettings and live in the fields below while editing. They are written
 * back only when the header's right button is pressed, after which the screen closes; the back
 * button leaves without saving. The blur bar only updates its label and calls onBlurChanged, and
 * blurRadius is never stored. The ad panel is always hidden, while adsState follows the network
 * checks.
 */
package com.ixvoro.lockscreen.ui.editView;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvoro.lockscreen.R;
import com.ixvoro.lockscreen.ui.base.BaseActivity;
import com.ixvoro.lockscreen.ui.base.BasePresenter;
import com.ixvoro.lockscreen.view.customDialog.ColorsPickerDialog;
import com.ixvoro.lockscreen.view.customView.TimeView;
import com.ixvoro.lockscreen.view.item.Header;
import com.bumptech.glide.Glide;
import com.jaredrummler.materialspinner.MaterialSpinner;

import app.lockscreen.AppSettings;
import app.lockscreen.DateFormats;
import app.lockscreen.NetworkUtils;

public class WidgetViewActivity extends BaseActivity {

    @BindView(R.id.imgContent)
    ImageView mImgContent;
    @BindView(R.id.edtWelcome)
    EditText mEdtWellCome;
    @BindView(R.id.header)
    Header mHeader;
    @BindView(R.id.spinner)
    MaterialSpinner mSpinner;
    @BindView(R.id.timeView)
    TimeView mTimeView;
    @BindView(R.id.tvShadow)
    TextView mTvShadow;
    @BindView(R.id.tvTitleTextColor)
    TextView mTvTitleTextColor;
    @BindView(R.id.tvOpacity)
    TextView mTvOpacity;
    @BindView(R.id.seekBarShadow)
    AppCompatSeekBar mSeekBarShadow;
    @BindView(R.id.seekBarOpacity)
    AppCompatSeekBar mSeekBarOpacity;
    @BindView(R.id.frPreviewColor)
    FrameLayout mPreviewColor;
    @BindView(R.id.llAds)
    LinearLayout mLlAds;
    @BindView(R.id.tvBlur)
    TextView mTvBlur;
    @BindView(R.id.seekBarBlur)
    AppCompatSeekBar mSeekBarBlur;

    /**
     * Text and shadow color share this one picker field, so only one picker can be open at a time.
     */
    private ColorsPickerDialog colorDialog;
    /**
     * 1-based font number; 0 means none has been chosen yet, and applyFont then takes the stored
     * font.
     */
    private int fontIndex;
    /**
     * These defaults hold only until loadSettings replaces them; the seek bars keep textAlpha
     * within 0.0 to 1.0 and shadowRadius within 0.0 to 10.0.
     */
    private float textAlpha = 1.0f;
    /**
     * Colors are packed ARGB ints; the defaults are an opaque black shadow and opaque white text.
     */
    private int shadowColor = 0xff000000;
    private int textColor = 0xffffffff;
    private float shadowRadius = 0.0f;

    private AppSettings settings;
    private int blurRadius;
    private static final int AD_UNKNOWN = -1;
    private static final int AD_HIDE = 0;
    private static final int AD_SHOW = 1;
    private int adsState = AD_UNKNOWN;

    private void initWelcomeEditor() {
        // Caps the welcome text at 20 characters.
        mEdtWellCome.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        mEdtWellCome.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Copies the whole field into the preview on every edit; the text is stored only
                // on save.
                mTimeView.setTextWelcome(mEdtWellCome.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initFontSpinner() {
        mSpinner.setItems(
                "Fonts 1",
                "Fonts 2",
                "Fonts 3",
                "Fonts 4",
                "Fonts 5",
                "Fonts 6",
                "Fonts 7",
                "Fonts 8"
        );
        mSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                // Spinner positions 0 to 7 map to font numbers 1 to 8; picking Fonts 3 at position
                // 2 gives fontIndex 3.
                fontIndex = position + 1;
                applyFont();
            }
        });
        // Turns the stored 1-based number back into a position; for example, stored 4 selects
        // position 3.
        mSpinner.setSelectedIndex(settings.getFonts() - 1);
    }

    private void initHeader() {
        mHeader.setHeaderClickListener(new Header.SimpleHeaderClickListener() {
            @Override
            public void onBackClick() {
                onBackPressed();
            }

            @Override
            public void onRightClick() {
                // Skips the font when none has been set, which leaves the stored one untouched.
                if (fontIndex != 0) {
                    settings.setFonts(fontIndex);
                }
                settings.setWellCome(mEdtWellCome.getText().toString());
                settings.setTextColorShadow(shadowColor);
                settings.setOpacity(textAlpha);
                settings.setRadiusShadow(shadowRadius);
                settings.setTextColor(textColor);
                closeScreen();
            }
        });
    }

    @OnClick(R.id.imgSelectColor)
    void selectColorShadow() {
        showShadowColorPicker();
    }

    @OnClick({R.id.frPreviewColor, R.id.imgChangeColor})
    void changeColorText() {
        showTextColorPicker();
    }

    private void showTextColorPicker() {
        // A tap while a picker is already showing is ignored instead of opening another dialog.
        if (colorDialog != null && colorDialog.isShowing()) {
            return;
        }
        colorDialog = new ColorsPickerDialog(getActivity(), textColor, new ColorsPickerDialog.ColorPickListener() {
            @Override
            public void onColorPicked(int color) {
                textColor = color;
                mTimeView.setTextColor(textColor);
                // The swatch behind frPreviewColor follows the picked text color.
                mPreviewColor.setBackgroundColor(textColor);
            }
        });
        colorDialog.show();
    }

    private void showShadowColorPicker() {
        if (colorDialog != null && colorDialog.isShowing()) {
            return;
        }
        colorDialog = new ColorsPickerDialog(getActivity(), shadowColor, new ColorsPickerDialog.ColorPickListener() {
            @Override
            public void onColorPicked(int color) {
                shadowColor = color;
                // Reapplied together with the current radius, because the preview takes both at
                // once.
                mTimeView.setTextShadow(shadowRadius, shadowColor);
            }
        });
        colorDialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_view;
    }

    @Override
    public BasePresenter createPresenter() {
        // This screen runs without a presenter.
        return null;
    }

    @Override
    public void initView(Bundle bundle, Bundle savedInstanceState) {
        // loadSettings must come before refreshPreview, the spinner and the seek bars, because
        // they read settings and the loaded fields.
        initAds();
        loadSettings();
        initHeader();
        refreshPreview();
        initFontSpinner();
        initWelcomeEditor();
        initSeekBars();
        applyTypefaces();
    }

    private void applyFont() {
        if (fontIndex != 0) {
            // The font name is the fonts_format string filled with the number, for example 3 for
            // the third font.
            mTimeView.setFont(getString(R.string.fonts_format, fontIndex));
        } else {
            // Takes the stored number, so later saves and selections start from it.
            fontIndex = settings.getFonts();
            mTimeView.setFont(settings.getFontsLabel());
        }
    }

    private void applyTypefaces() {
        // Besides styling the labels, this loads the saved background into the preview image and
        // falls back to the error drawable.
        String path = settings.getPathBackground();
        Glide.with(this).load(Uri.parse(path)).error(R.drawable.image_error).into(mImgContent);

        mTvOpacity.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/font_1.ttf"));
        mTvShadow.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/font_1.ttf"));
        mTvTitleTextColor.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/font_1.ttf"));
        // Gives the three section labels a thin red shadow, offset 1 px right and down.
        mTvTitleTextColor.setShadowLayer(0.1f, 1f, 1f, Color.RED);
        mTvShadow.setShadowLayer(0.1f, 1f, 1f, Color.RED);
        mTvOpacity.setShadowLayer(0.1f, 1f, 1f, Color.RED);
    }

    private void refreshPreview() {
        applyFont();
        mTimeView.setTextColor(textColor);
        // Time, date and the AM/PM marker are read fresh on each call, so onResume brings the
        // preview clock up to date.
        mTimeView.setTimeClock(DateFormats.formatCurrentTime(this));
        mTimeView.setDate(DateFormats.formatCurrentDate());
        mTimeView.setTextTimeFormat(DateFormats.getAmPm(this));
        mTimeView.setTextWelcome(settings.getWellCome());
        // In initView this runs before the text watcher exists; on resume it also fires the
        // watcher and resets the field to the stored text.
        mEdtWellCome.setText(settings.getWellCome());
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshPreview();
        updateAdState();
    }

    private void updateAdState() {
        // Only a hidden state moves to shown, and only when a network is available.
        if (adsState == AD_HIDE && NetworkUtils.isNetworkAvailable(this)) {
            adsState = AD_SHOW;
        }
    }

    private void loadSettings() {
        settings = new AppSettings(this);
        textAlpha = settings.getOpacity();
        shadowColor = settings.getTextColorShadow();
        textColor = settings.getTextColor();
        shadowRadius = settings.getRadiusShadow();
        // Shows the stored text color in the swatch before any picker is opened.
        mPreviewColor.setBackgroundColor(textColor);
    }

    private void initSeekBars() {
        mSeekBarOpacity.setMax(100);
        // Progress is alpha times 100, truncated; 0.75 becomes 75.
        mSeekBarOpacity.setProgress((int) (textAlpha * 100));
        mSeekBarShadow.setMax(100);
        // Progress is radius times 10, so a max of 100 allows radii up to 10.0; 2.5 becomes 25.
        mSeekBarShadow.setProgress((int) (shadowRadius * 10));
        // Applied directly because the listeners are attached only after the first setProgress
        // calls, so those calls never reach them.
        mTimeView.setTextShadow(shadowRadius, shadowColor);
        mSeekBarShadow.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Reverses the setup scaling: progress 25 gives radius 2.5.
                shadowRadius = progress * 1f / 10;
                mTimeView.setTextShadow(shadowRadius, shadowColor);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mTimeView.setTextAlpha(textAlpha);
        mSeekBarOpacity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 75 gives alpha 0.75.
                textAlpha = progress * 1f / 100;
                mTimeView.setTextAlpha(textAlpha);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mSeekBarBlur.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                blurRadius = progress;
                // The label shows the raw progress through the blur format string.
                mTvBlur.setText(getString(R.string.blur, progress));
                onBlurChanged(blurRadius);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private void initAds() {
        boolean connect = NetworkUtils.isNetworkAvailable(this);
        // The hidden state is set only when offline and still unknown; the panel itself is hidden
        // in every case.
        if (!connect && adsState == AD_UNKNOWN) {
            adsState = AD_HIDE;
        }
        mLlAds.setVisibility(View.GONE);
    }

    @Override
    public void onNetworkChanged() {
        updateAdState();
    }

    @SuppressLint("CheckResult")
    public void onBlurChanged(int blur) {
    }
}
