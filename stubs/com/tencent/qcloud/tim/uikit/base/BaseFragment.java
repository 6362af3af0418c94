package com.tencent.qcloud.tim.uikit.base;

import android.app.Activity;
import android.app.Fragment;

/** Stand-in for TUIKit's BaseFragment; k() is the obfuscated name of its activity getter. */
public class BaseFragment extends Fragment {

    public Activity k() {
        return getActivity();
    }
}
