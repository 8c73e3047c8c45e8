/*
 * Fragment base that builds its view once and reuses it whenever the fragment's view is recreated.
 * The first onCreateView calls initView, then initListener, then initData, so subclasses can rely
 * on the view existing when listeners and data are set up.
 */
package com.prirotra.base.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment {
    private View view;

    public abstract View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public abstract void initListener();

    public abstract void initData();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The cached view is detached from its old parent first, because a view can have only one
        // parent and adding it again would throw.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            return view;
        }
        view = initView(inflater, container, savedInstanceState);
        initListener();
        initData();
        return view;
    }
}
