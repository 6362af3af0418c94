package com.tencent.qcloud.tim.uikit.base;

import android.app.Fragment;

/** Stand-in for TUIKit's BaseFragment. */
public class BaseFragment extends Fragment {
}
