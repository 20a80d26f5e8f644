package com.torvelio.gongjianwang.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 短信验证码倒计时
 * Counts down on the send-code button ("N秒" each second) and, when the time is up, restores the
 * button's text and makes it clickable again. Callers make the button unclickable after start().
 */
public class MessageCodeUtils extends CountDownTimer {

    private TextView mTextView;
    private CharSequence mText;

    public MessageCodeUtils(long millisInFuture, TextView textView) {
        // A tick every 1000 ms, so the text changes once a second.
        super(millisInFuture, 1000);
        mTextView = textView;
        // The button's own text, shown again when the countdown ends.
        mText = textView.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division rounds down: 59,400 ms left shows "59秒".
        mTextView.setText(String.format("%s秒", String.valueOf(millisUntilFinished / 1000)));
    }

    @Override
    public void onFinish() {
        mTextView.setText(mText);
        // Only onFinish restores clickability; cancel() leaves the button as the caller set it.
        mTextView.setClickable(true);
    }
}
