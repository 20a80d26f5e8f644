/*
 * Builder collects content, size, animation, focus and outside-touch settings in fields, and
 * create() applies them to a new popup in one go; the constructor is private, so popups are made
 * only through Builder.
 */
package com.yang.base.widgets.dialog;

import android.view.View;
import android.widget.PopupWindow;

/**
 * PopupWindow built through Builder. Builder.setTouchable says whether touches outside the popup
 * reach it (and close it); the popup's own content always takes touches, so its lists can be
 * clicked.
 */
public class BasePopupWindow extends PopupWindow {

    private BasePopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public static class Builder {

        private View mContentView;
        /**
         * When no style is set, -1 is passed to setAnimationStyle, which PopupWindow takes as its
         * default animation.
         */
        private int mAnimationStyle = -1;
        /**
         * Width and height stay 0 unless set, which gives a popup with no size.
         */
        private int mWidth;
        private int mHeight;
        private boolean mFocusable;
        private boolean mTouchable;

        public Builder setContentView(View contentView) {
            mContentView = contentView;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            mAnimationStyle = animationStyle;
            return this;
        }

        public Builder setWidth(int width) {
            mWidth = width;
            return this;
        }

        public Builder setHeight(int height) {
            mHeight = height;
            return this;
        }

        public Builder setFocusable(boolean focusable) {
            mFocusable = focusable;
            return this;
        }

        public Builder setTouchable(boolean touchable) {
            mTouchable = touchable;
            return this;
        }

        public BasePopupWindow create() {
            BasePopupWindow popupWindow = new BasePopupWindow(mContentView, mWidth, mHeight);
            popupWindow.setAnimationStyle(mAnimationStyle);
            // With focusable false, key events such as back go to the window below rather than the
            // popup.
            popupWindow.setFocusable(mFocusable);
            popupWindow.setOutsideTouchable(mTouchable);
            return popupWindow;
        }
    }
}
