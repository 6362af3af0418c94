package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Stand-in for TUIKit's title bar: back button, title, phone button and right button. */
public class TitleBarLayout extends LinearLayout {

    private final Button left = button("返回");
    private final TextView title = new TextView(getContext());
    private final Button phone = button("电话");
    private final Button right = button("资料");

    public TitleBarLayout(Context context) {
        super(context);
        addView(left);
        addView(title);
        addView(phone);
        addView(right);
    }

    private Button button(String word) {
        Button button = new Button(getContext());
        button.setText(word);
        return button;
    }

    /**
     * TUIKit's setTitle also takes a left, middle or right position; this one sets the sole title.
     */
    public void setTitle(String text) {
        title.setText(text);
    }

    public View getRightPhone() {
        return phone;
    }

    public void setOnLeftClickListener(OnClickListener listener) {
        left.setOnClickListener(listener);
    }

    public void setOnRightClickListener(OnClickListener listener) {
        right.setOnClickListener(listener);
    }
}
