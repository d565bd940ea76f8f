/*
 * Base for fragments hosted by an activity that implements BaseView. The layout comes from
 * getLayoutId, views are bound in onViewCreated before initView runs, and navigation calls go to
 * the host activity captured in onActivityCreated.
 */
package com.ixvoro.lockscreen.ui.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment implements BaseView {
    /**
     * Static, so it holds the simple name of the most recently constructed fragment of any
     * subclass.
     */
    public static String className;

    private BaseView host;
    private Context context;

    public BaseFragment() {
        className = getClass().getSimpleName();
        Log.d(className, "new instance by default constructor");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    public abstract int getLayoutId();

    @Override
    public void goHome() {
        // host is set in onActivityCreated, so navigation before that throws NullPointerException.
        host.goHome();
    }

    @Override
    public void closeScreen() {
        host.closeScreen();
    }

    public abstract void initView(View rootView, Bundle bundle, Bundle savedInstanceState);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Arguments are null when the fragment was created without them.
        initView(view, getArguments(), savedInstanceState);
    }

    @Override
    public Context getContext() {
        // Below Android M this returns the context stored in onActivityCreated, which is null
        // before that call and after onDetach.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? context : super.getContext();
    }

    // The host activity must implement BaseView
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!(getActivity() instanceof BaseView))
            throw new RuntimeException("Please implement " + BaseView.class.getSimpleName());
        context = getActivity();
        host = (BaseView) getActivity();
    }
}
