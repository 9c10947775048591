/*
 * Builds a MessageDialog whose positive button hands its listener this CommonDialog and whose
 * negative button only closes it. The Builder makes the dialog in its constructor, so each setter
 * changes that one dialog, buttons line up in the order their setters run, and create returns it.
 */
package com.galmeto.kkcommon.util;

import android.content.Context;

import com.galmeto.kkcommon.R;

/**
 * A message with a positive and a negative button, as MessageDialog shows it.
 */
public class CommonDialog extends MessageDialog {

    public interface OnClickListener {
        void onClick(CommonDialog dialog);
    }

    protected CommonDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private final CommonDialog dialog;

        public Builder(Context context) {
            this.context = context;
            dialog = new CommonDialog(context);
        }

        public Builder setMessage(int resId) {
            dialog.messageView.setText(resId);
            return this;
        }

        public Builder setPositiveButton(int resId, OnClickListener listener) {
            // The listener is called with no null check, so one must be given; the button closes
            // the dialog after it runs.
            dialog.addButton(R.id.kk_dialog_positive, context.getString(resId), 0, () -> listener.onClick(dialog));
            return this;
        }

        public Builder setNegativeButton(int resId) {
            dialog.addButton(R.id.kk_dialog_negative, context.getString(resId), 0, null);
            return this;
        }

        public CommonDialog create() {
            return dialog;
        }
    }
}
