/*
 * Shows a five-face rating control, and picking a face fills a suggestion card with a title,
 * detail text, button label and icon for that rating, then makes the card visible. The suggestion
 * button passes the choice to the presenter: a rating below 5 starts the feedback email, and a
 * rating of 5 opens the store listing. initView first marks the rating screen as seen in a boolean
 * preference. It then attaches the presenter and sets up the ads area, the rating control and the
 * header, in that order. A small network-state field moves forward on network changes and on
 * resume, while the ads container stays hidden.
 */
package com.ixvoro.lockscreen.ui.rate;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvoro.lockscreen.R;
import com.ixvoro.lockscreen.ui.base.BaseActivity;
import com.ixvoro.lockscreen.ui.base.BasePresenter;
import com.ixvoro.lockscreen.view.item.Header;
import com.hsalf.smileyrating.SmileyRating;
import app.lockscreen.NetworkUtils;
import app.prefs.BooleanPrefs;

public class RateActivity extends BaseActivity implements RateView {

    /**
     * Moves one way only: -1 before setup, 0 if setup found no network, 1 once a network is seen
     * after being 0.
     */
    private int adState = -1;
    /**
     * Assigned in createPresenter, which has to run before initView because initView calls
     * attachView on it.
     */
    private RatePresenter presenter;
    /**
     * Hidden by layout until the first smiley selection makes it visible.
     */
    @BindView(R.id.cardRateSuggest)
    CardView mCVRateSuggest;
    @BindView(R.id.smile_rating)
    SmileyRating mSmileRating;
    @BindView(R.id.btnSuggest)
    Button mButtonSuggest;

    @BindView(R.id.tvTitleSuggest)
    TextView mTvTitle;
    @BindView(R.id.tvDetail)
    TextView mTvDetail;
    @BindView(R.id.header)
    Header mHeader;

    @BindView(R.id.llAds)
    LinearLayout mLlAds;

    @Override
    public void onNetworkChanged() {
        updateAdState();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rate;
    }

    @Override
    public BasePresenter createPresenter() {
        presenter = new RatePresenterImpl();
        return presenter;
    }

    @OnClick(R.id.btnSuggest)
    void clickSuggest() {
        // Ratings run from 1 to 5, matching the switch below; for example, 4 sends the feedback
        // email and 5 opens the market.
        if (mSmileRating.getSelectedSmiley().getRating() < 5)
            presenter.sendFeedbackEmail();
        else {
            presenter.openMarket();
        }
    }

    @Override
    public void initView(Bundle bundle, Bundle savedInstanceState) {
        // Written as true under "arg_rate" each time the screen opens, before any other setup.
        BooleanPrefs.writeBoolean(this, true, "arg_rate");
        // Must come before any click can reach the presenter, since its actions read the view's
        // activity and context.
        presenter.attachView(this);
        setupAds();
        setupSmileyRating();
        setupHeader();
    }

    private void setupHeader() {
        mHeader.setHeaderClickListener(new Header.SimpleHeaderClickListener() {
            @Override
            public void onBackClick() {
                onBackPressed();
            }
        });
    }

    private void setupSmileyRating() {
        mSmileRating.setTitle(SmileyRating.Type.TERRIBLE, getString(R.string.terrible));
        mSmileRating.setTitle(SmileyRating.Type.BAD, getString(R.string.bad));
        mSmileRating.setTitle(SmileyRating.Type.OKAY, getString(R.string.okay));
        mSmileRating.setTitle(SmileyRating.Type.GOOD, getString(R.string.good));
        mSmileRating.setTitle(SmileyRating.Type.GREAT, getString(R.string.great));
        // Every selection rewrites all four card fields and shows the card, so a later pick fully
        // replaces an earlier one.
        mSmileRating.setSmileySelectedListener(new SmileyRating.OnSmileySelectedListener() {
            @Override
            public void onSmileySelected(SmileyRating.Type smiley) {
                Log.d("smile", "smile=" + smiley.getRating());
                String suggest = "";
                String textButton = "";
                String title = "";
                // These defaults stay if the rating falls outside 1..5, leaving the texts empty
                // and the icon id at 0.
                int iconResource = 0;

                // rating value 1 (terrible) .. 5 (great)
                switch (smiley.getRating()) {
                    case 1:
                        suggest = getString(R.string.terrible_suggest);
                        title = getString(R.string.terrible_title);
                        textButton = getString(R.string.ark_for_help);
                        iconResource = R.drawable.ic_repair;
                        break;
                    case 2:
                        suggest = getString(R.string.bad_suggest);
                        title = getString(R.string.bad_suggest_title);
                        textButton = getString(R.string.improve_right_now);
                        iconResource = R.drawable.ic_help;
                        break;
                    case 3:
                        suggest = getString(R.string.okay_suggest);
                        title = getString(R.string.okay_title);
                        textButton = getString(R.string.feed_back);
                        iconResource = R.drawable.ic_message;
                        break;
                    case 4:
                        suggest = getString(R.string.good_suggest);
                        title = getString(R.string.text_thank_you);
                        textButton = getString(R.string.send_text);
                        iconResource = R.drawable.ic_message;
                        break;
                    case 5:
                        suggest = getString(R.string.great_suggest);
                        title = getString(R.string.text_thank_you_great);
                        textButton = getString(R.string.give_five_star);
                        iconResource = R.drawable.ic_star;
                        break;
                }

                mButtonSuggest.setText(textButton);
                mTvDetail.setText(suggest);
                mTvTitle.setText(title);
                // The icon goes on the left only; the zeros leave the top, right and bottom
                // drawables empty, and an id of 0 sets no left icon.
                mButtonSuggest.setCompoundDrawablesWithIntrinsicBounds(iconResource, 0, 0, 0);

                mCVRateSuggest.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * Records missing network only on the first pass (-1 to 0); if a network is present, adState
     * stays -1 and updateAdState leaves it there. The container is hidden either way.
     */
    private void setupAds() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            if (adState == -1) adState = 0;
        }
        mLlAds.setVisibility(View.GONE);
    }

    /**
     * Only a 0 can become 1, and only when a network is now available; -1 and 1 are left as they
     * are.
     */
    private void updateAdState() {
        if (adState == 0) {
            if (NetworkUtils.isNetworkAvailable(this)) {
                adState = 1;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Closes the screen directly; the header back button also routes here.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checks the network on return, since it may have changed while the activity was
        // paused.
        updateAdState();
    }

}
