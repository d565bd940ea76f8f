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
    public static String className;

    private BaseView host;
    private Context context;

    public BaseFragment() {
        // Static, so it holds the simple name of the most recently constructed subclass.
        className = getClass().getSimpleName();
        Log.d(className, "new instance by default constructor");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void D0() {
        super.D0();
        // After this, getContext returns null below Android M.
        context = null;
    }

    public abstract int getLayoutId();

    public abstract void initView(View rootView, Bundle bundle, Bundle savedInstanceState);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before initView so subclasses can use them there.
        ButterKnife.bind(this, view);
        initView(view, A(), savedInstanceState);
    }

    @Override
    public Context getContext() {
        // Below Android M the context field, set from the host activity, is returned.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? context : super.getContext();
    }

    // The host activity must implement BaseView
    @Override
    public void y0(Bundle savedInstanceState) {
        super.y0(savedInstanceState);
        if (!(p() instanceof BaseView))
            throw new RuntimeException("Please implement " + BaseView.class.getSimpleName());
        context = p();
        host = (BaseView) p();
    }
}
