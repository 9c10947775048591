/*
 * Builds a plain dialog in code: a vertical layout of a hidden title, a message and a row of
 * buttons. Builder creates the dialog at once and each setter edits it in place, so create only
 * returns it and buttons appear left to right in the order they were added. Every button, through
 * addButton, runs its action if there is one and then dismisses the dialog.
 */
package com.galmeto.kkcommon.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmeto.kkcommon.R;

/**
 * A message with a title and up to three buttons (positive, negative or warning, neutral); a
 * button runs its listener, if any, and closes the dialog.
 */
public class MessageDialog extends Dialog {

    public interface OnClickListener {
        void onClick(MessageDialog dialog);
    }

    protected final TextView titleView;
    protected final TextView messageView;
    protected final LinearLayout buttons;

    protected MessageDialog(Context context) {
        super(context);
        // 16dp of padding turned to pixels: at density 2 it is 32px, and the cast drops any
        // fraction.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        // Hidden until Builder.setTitle sets text, so a dialog with no title takes no space for
        // one.
        titleView.setVisibility(View.GONE);
        layout.addView(titleView);
        messageView = new TextView(context);
        layout.addView(messageView);
        buttons = new LinearLayout(context);
        layout.addView(buttons);
        setContentView(layout);
    }

    /** Adds a button; it runs the action, if any, then closes the dialog. */
    protected void addButton(int id, CharSequence text, int color, final Runnable action) {
        Button button = new Button(getContext());
        button.setId(id);
        button.setText(text);
        // Colour 0 keeps the button's default text colour; setWarningButton passes red.
        if (color != 0) {
            button.setTextColor(color);
        }
        // The action runs before dismiss, so it acts while the dialog is still open.
        button.setOnClickListener(v -> {
            if (action != null) {
                action.run();
            }
            dismiss();
        });
        // Width 0 with weight 1 gives every button an equal share of the row.
        buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }

    public static class Builder {
        private final Context context;
        private final MessageDialog dialog;

        public Builder(Context context) {
            this.context = context;
            dialog = new MessageDialog(context);
        }

        public Builder setTitle(int resId) {
            dialog.titleView.setText(resId);
            dialog.titleView.setVisibility(View.VISIBLE);
            return this;
        }

        public Builder setMessage(int resId) {
            return setMessage(context.getString(resId));
        }

        public Builder setMessage(String message) {
            dialog.messageView.setText(message);
            return this;
        }

        public Builder setPositiveButton(int resId, OnClickListener listener) {
            dialog.addButton(R.id.kk_dialog_positive, context.getString(resId), 0, run(listener));
            return this;
        }

        /** A positive button in a warning colour (removing, for one). */
        public Builder setWarningButton(int resId, OnClickListener listener) {
            // Uses the positive button's id and differs from setPositiveButton only in its red
            // text.
            dialog.addButton(R.id.kk_dialog_positive, context.getString(resId), Color.RED, run(listener));
            return this;
        }

        public Builder setNegativeButton(int resId) {
            return setNegativeButton(resId, null);
        }

        public Builder setNegativeButton(int resId, OnClickListener listener) {
            dialog.addButton(R.id.kk_dialog_negative, context.getString(resId), 0, run(listener));
            return this;
        }

        public Builder setNeutralButton(int resId) {
            dialog.addButton(R.id.kk_dialog_neutral, context.getString(resId), 0, null);
            return this;
        }

        /**
         * A null listener gives a null action, so the button just closes the dialog; otherwise the
         * listener receives this builder's dialog.
         */
        private Runnable run(OnClickListener listener) {
            return listener == null ? null : () -> listener.onClick(dialog);
        }

        /**
         * The dialog already exists, so calls made after create still change it.
         */
        public MessageDialog create() {
            return dialog;
        }
    }
}
