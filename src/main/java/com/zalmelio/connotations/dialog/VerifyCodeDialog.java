/*
 * Asks for a phone number and a verification code in a centred dialog, and hands each value,
 * trimmed, to a VerifyCodeListener. initViews sizes the window from the display metrics and wires
 * the three buttons to onClick, which dispatches on the view id. setErrorMessage lets the caller
 * show or hide a status text. Touching outside the dialog does not close it.
 */
package com.zalmelio.connotations.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.base.BaseDialog;
import com.zalmelio.connotations.binding.PhoneVerifyBinding;

public class VerifyCodeDialog extends BaseDialog<PhoneVerifyBinding> implements View.OnClickListener
{
	
	private VerifyCodeListener listener;
	
	public void setListener(VerifyCodeListener listener)
	{
		this.listener = listener;
	}
	
	public VerifyCodeDialog(@NonNull Context context)
	{
		super(context, R.style.MyDialog);
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.verify_code_dialog;
	}
	
	@Override
	protected void initViews()
	{
		Window window = getWindow();
		WindowManager wm = (WindowManager) context .getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		if (wm != null)
		{
			wm.getDefaultDisplay().getMetrics(metrics);
		}
		WindowManager.LayoutParams attributes = null;
		if (window != null)
		{
		    window.setGravity(Gravity.CENTER);
		    attributes = window.getAttributes();
		}
		if (attributes != null) {
			// The width is the screen width less 100 pixels, so 1080 becomes 980 and leaves a
			// margin at the sides; the height follows the content.
			attributes.width = metrics.widthPixels - 100;
			attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			window.setAttributes(attributes);
		}
		setCanceledOnTouchOutside(false);
		binding.confirmButton.setOnClickListener(this);
		binding.verifyCodeButton.setOnClickListener(this);
		binding.closeButton.setOnClickListener(this);
	}

	public void setErrorMessage(String errorMessage)
	{
		// The string "0" hides the text with INVISIBLE, which keeps its space so the layout does
		// not shift. Any other string, such as "59", is shown as given.
		if ("0".equalsIgnoreCase(errorMessage))
		{
			binding.countTimeText.setVisibility(View.INVISIBLE);
		}
		else
		{
			binding.countTimeText.setVisibility(View.VISIBLE);
			binding.countTimeText.setText(errorMessage);
		}
	}
	
	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
			// Each case trims the text of its input field before passing it on. With a null
			// listener the buttons do nothing, and ids not listed here are ignored.
			case R.id.tvVerifyCode:
				if (listener != null)
				{
					listener.onCodeEntered(binding.phoneInput.getText().toString().trim());
				}
				break;
			case R.id.tvConfirm:
				if (listener != null)
				{
					listener.onConfirmed(binding.verifyCodeInput.getText().toString().trim());
				}
				break;
			case R.id.ivClose:
				dismiss();
				break;
		}
	}

	public interface VerifyCodeListener
	{
		void onCodeEntered(String phoneNumber);
		void onConfirmed(String code);
	}
}
