package com.yang.base.widgets.dialog;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yang.base.R;

/**
 * Small centred box with a spinner and a text, shown while a request runs. A touch outside does
 * not close it.
 */
public class LoadingDialog extends BaseDialog {

    private TextView mTvContent;

    public LoadingDialog(Context context, String content) {
        super(context);
        // This must follow super, whose MATCH_PARENT width it replaces.
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside touches do not close the dialog, but the back key still does.
        setCanCancel(false);
        mTvContent = findViewById(R.id.base_loading_content);
        mTvContent.setText(content);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.base_dialog_loading;
    }

    public void setContent(String content) {
        mTvContent.setText(content);
    }
}
