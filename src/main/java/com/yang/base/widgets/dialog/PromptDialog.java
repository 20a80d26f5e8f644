/*
 * Inflates base_dialog_prompt at 80% of the screen width, fills the texts and wires both buttons
 * in the constructor; the listener is read at click time, so it can be set after construction, and
 * setContent and setBtnText can change the texts later.
 */
package com.yang.base.widgets.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.yang.base.R;

/**
 * Centred prompt with a message, an optional smaller note and two buttons ("取消" / "确定" unless
 * setBtnText changes them). Either button closes the dialog and then tells the listener.
 */
public class PromptDialog extends BaseDialog {

    private TextView mTvContent;
    private TextView mTvCancel;
    private TextView mTvConfirm;
    private OnDialogClickListener mOnDialogClickListener;

    public PromptDialog(Context context, String content) {
        // A null note leaves the note view as the layout declares it.
        this(context, content, null);
    }

    public PromptDialog(Context context, String content, String note) {
        super(context);
        setWidthPercent(0.8f);
        mTvContent = findViewById(R.id.base_prompt_content);
        TextView tvNote = findViewById(R.id.base_prompt_note);
        mTvCancel = findViewById(R.id.base_prompt_cancel);
        mTvConfirm = findViewById(R.id.base_prompt_confirm);
        mTvContent.setText(content);
        // The note is shown only when one is given; an empty string still makes the view visible.
        if (note != null) {
            tvNote.setText(note);
            tvNote.setVisibility(View.VISIBLE);
        }
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the dialog is already closed when the listener runs, so
                // the listener can open another dialog without this one still on top.
                dismiss();
                // Without a listener the click only closes the dialog.
                if (mOnDialogClickListener != null) {
                    mOnDialogClickListener.onCancel();
                }
            }
        });
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnDialogClickListener != null) {
                    mOnDialogClickListener.onConfirm();
                }
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.base_dialog_prompt;
    }

    public void setContent(String content) {
        mTvContent.setText(content);
    }

    public void setBtnText(String cancelText, String confirmText) {
        mTvCancel.setText(cancelText);
        mTvConfirm.setText(confirmText);
    }

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        mOnDialogClickListener = onDialogClickListener;
    }

    public interface OnDialogClickListener {
        void onConfirm();

        void onCancel();
    }
}
