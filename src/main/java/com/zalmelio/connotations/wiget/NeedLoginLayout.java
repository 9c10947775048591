package com.zalmelio.connotations.wiget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.binding.EmptyStateBinding;

/**
 * The login prompt a list lays over itself while nobody is logged in (layout empty_state): it fills
 * the ConstraintLayout it is added to, and its button calls the login listener.
 */
public class NeedLoginLayout extends FrameLayout {
    private final EmptyStateBinding binding;

    public NeedLoginLayout(Context context) {
        super(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.empty_state, this, false);
        addView(binding.getRoot());
        setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Taps on the prompt do not reach the list under it.
        setClickable(true);
    }

    /**
     * A null listener leaves the button without action.
     */
    public void setOnLoginClickListener(OnLoginClickListener listener) {
        binding.loginButton.setOnClickListener(listener == null ? null : v -> listener.onLoginClick());
    }

    public interface OnLoginClickListener {
        void onLoginClick();
    }
}
