/*
 * Collects a phone number for a new account and asks the server to start registration. The input
 * watcher holds the field to at most 11 characters and strips non-digits. The next button is
 * enabled only at exactly 11. The button calls requestSmsCode, whose RegisterRequest callback
 * either opens PhoneRegisterVerify with the number or shows a dialog or toast for the error code.
 * While resumed, the activity also listens on MsgManager: a failed type 10001022 result can lead
 * through a dialog to checkPhoneRegistered, a second, SmsCodeRequest-based path to the same verify
 * screen. A ResponseDispatcher response of type -65528 closes the screen.
 */
package com.galmeto.meshow.account;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmeto.kkcommon.activity.BaseActivity;
import com.galmeto.kkcommon.activity.callback.ActivityCallback;
import com.galmeto.kkcommon.msg.MsgData;
import com.galmeto.kkcommon.msg.MsgManager;
import com.galmeto.kkcommon.net.ErrorMessage;
import com.galmeto.kkcommon.net.response.model.BaseResponse;
import com.galmeto.kkcommon.net.response.model.SmsCodeResponse;
import com.galmeto.kkcommon.net.request.ResponseDispatcher;
import com.galmeto.kkcommon.net.request.RequestManager;
import com.galmeto.kkcommon.net.request.ResponseCallback;
import com.galmeto.kkcommon.util.LogUtil;
import com.galmeto.kkcommon.util.MessageDialog;
import com.galmeto.kkcommon.util.StatisticsUtil;
import com.galmeto.kkcommon.util.Util;
import com.galmeto.kkcommon.widget.LoadingDialog;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.sns.SnsHelper;
import com.galmeto.meshow.room.sns.request.RegisterRequest;
import com.galmeto.meshow.room.sns.request.SmsCodeRequest;

import java.lang.ref.WeakReference;
import java.util.regex.Pattern;

public class PhoneRegisterActivity extends BaseActivity implements MsgManager.Listener,
    ResponseCallback<BaseResponse> {
    private final int maxRetries = 5;



    /**
     * Key from ResponseDispatcher.register, released in onDestroy.
     */
    String callbackKey;
    private EditText phoneInput;
    private ImageButton clearButton;
    private Button nextButton;
    private LoadingDialog loadingDialog;
    /**
     * Read from the launching intent, 0 when the extra is absent.
     */
    private long roomId;
    private String phoneNumber;
    private SnsHelper requestManager = new SnsHelper();
    /**
     * Non-null only between onResume and onPause, while this activity is registered with
     * MsgManager.
     */
    private String msgKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kk_phone_register_layout);
        roomId = getIntent().getLongExtra("roomId", 0);
        callbackKey = ResponseDispatcher.getInstance().register(this);
        initViews();
    }

    @SuppressLint("WrongViewCast")
    private void initViews() {
        // 设定topbar
        TextView title = (TextView) findViewById(R.id.kk_title_text);
        title.setText(R.string.user_register_title);
        ImageView left = (ImageView) findViewById(R.id.left_bt);
        left.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ((ActivityCallback) PhoneRegisterActivity.this.callback).finished.set(true);
                PhoneRegisterActivity.super.onBackPressed();
            }
        });
        View right = findViewById(R.id.right_bt);
        right.setVisibility(View.GONE);

        nextButton = (Button) findViewById(R.id.nextButton);
        nextButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                requestSmsCode();
            }
        });

        phoneInput = (EditText) findViewById(R.id.edt_input);
        phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
        phoneInput.setHint(R.string.enter_phone);
        phoneInput.setFocusable(true);
        phoneInput.requestFocus();

        clearButton = (ImageButton) findViewById(R.id.btn_delete);
        clearButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                phoneInput.setText("");
            }
        });

        phoneInput.addTextChangedListener(new TextWatcher() {

            private CharSequence temp;
            private int editStart;
            private int editEnd;

            // Accepts only ASCII digits; an empty string also matches because the pattern allows
            // zero characters.
            public boolean isDigits(String str)
            {
                String regex = "[0-9]*";
                Pattern pattern = Pattern.compile(regex);
                return pattern.matcher(str).matches();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Kept for afterTextChanged, which branches on this length.
                temp = s;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Over 11 characters, the one before the cursor is deleted. At exactly 11, next is
                // enabled and the number is reported only if it is all digits; otherwise the
                // character before the cursor is removed. Under 11, next is disabled and a typed
                // non-digit is stripped. For example, typing "a" after "138" deletes the "a",
                // leaving "138" with next disabled.
                editStart = phoneInput.getSelectionStart();
                editEnd = phoneInput.getSelectionEnd();
                if (temp.length() > 11) {
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    // Setting the text moves the cursor, so the saved position is restored right
                    // after.
                    phoneInput.setText(s);
                    phoneInput.setSelection(tempSelection);
                }
                else if (temp.length() == 11)
                {
                    nextButton.setEnabled(true);
                    String input = s.toString();
                    if (isDigits(input))
                    {
                        // 上报手机号输入记录
                        StatisticsUtil.onEvent("25", "2502", input);
                    }
                    else
                    {
                        if (s.length() > 0) {
                            s.delete(editStart - 1, editEnd);
                            int tempSelection = editStart;
                            phoneInput.setText(s);
                            phoneInput.setSelection(tempSelection);
                        }
                    }
                }
                else
                {
                    nextButton.setEnabled(false);
                    String input = s.toString();

                    if (!isDigits(input))
                    {
                        if (s.length() > 0) {
                            s.delete(editStart - 1, editEnd);
                            int tempSelection = editStart;
                            phoneInput.setText(s);
                            phoneInput.setSelection(tempSelection);
                        }
                    }
                }
            }
        });
        TextView agreement = (TextView) findViewById(R.id.agreement);
        agreement.setOnClickListener(agreementListener);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    protected void requestSmsCode() {

        showLoading(getString(R.string.registering));
        // Read at send time and stored for the verify screen and the phone-used dialog.
        phoneNumber = phoneInput.getText().toString();
        RequestManager.getInstance().send(
            new RegisterRequest(this, phoneNumber, new ResponseCallback<BaseResponse>() {
                @Override
                public void onResponse(BaseResponse response) throws Exception {
                    handleRegisterResponse((SmsCodeResponse) response);
                }

                // Hides the loading dialog for every result before branching. Code 0 opens the
                // verify screen with the number and the registration flags, then leaves this
                // screen. 1220012 offers to log in instead, and 1220009 shows the count-limit
                // toast. Any other code is looked up in ErrorMessage, shown and logged.
                public void handleRegisterResponse(SmsCodeResponse response) {
                    hideLoading();
                    long resultCode = response.getResultCode();
                    if (resultCode == 0) {
                        Intent intent =
                                new Intent(PhoneRegisterActivity.this, PhoneRegisterVerify.class);
                        intent.putExtra("com.galmeto.meshow.account.PhoneRegisterVerify.phonenumber", phoneNumber);
                        intent.putExtra("is_from_forget", false);
                        intent.putExtra("is_from_regist", true);
                        startActivity(intent);
                        PhoneRegisterActivity.super.onBackPressed();
                    } else if (resultCode == 1220012) {
                        showPhoneUsedDialog();
                    } else if (response.getResultCode() == 1220009){
                        Util.showToast(PhoneRegisterActivity.this, R.string.regist_phone_count_limit);
                    } else {
                        String errorMsg = ErrorMessage.getMessage(response.getResultCode());
                        Util.showToast(PhoneRegisterActivity.this, errorMsg);
                        LogUtil.i("PhoneRegisterActivity", "get sms code failed = " + response.getResultCode());
                    }
                }
            }));

        // These run right after sending, without waiting for the response.
        Util.hideKeyboard(this, phoneInput);
        StatisticsUtil.onEvent((Context) null, "25", "2503");
    }

    /**
     * The backClass extra decides the flow. "StartKKLogin" leads to StartPhoneLogin with no "next
     * time" button, so logging in is the only choice. Any other value, or none, leads to UserLogin
     * and also allows leaving.
     */
    private void showPhoneUsedDialog() {
        String id = getIntent().getStringExtra("backClass");
        boolean from_start = false;
        if (!TextUtils.isEmpty(id) && id.equals("StartKKLogin")) {
            from_start = true;
        }

        // A separate final copy is needed because from_start is reassigned and so cannot be
        // captured by the lambda.
        boolean finalFrom_start = from_start;
        MessageDialog.Builder builder = new MessageDialog.Builder(PhoneRegisterActivity.this)
            .setMessage(getResources().getString(R.string.register_phone_used))
            .setPositiveButton(R.string.kk_login_rightnow,
                (dialog) -> {
                    if (finalFrom_start) {
                        Intent intent = new Intent(PhoneRegisterActivity.this, StartPhoneLogin.class);
                        intent.putExtra("phoneNum", phoneNumber);
                        startActivity(intent);
                        PhoneRegisterActivity.super.onBackPressed();
                    } else {
                        // 否则跳转到登录界面
                        Intent intent = new Intent(PhoneRegisterActivity.this, UserLogin.class);
                        intent.putExtra("phoneNum", phoneNumber);
                        startActivity(intent);
                        PhoneRegisterActivity.super.onBackPressed();
                    }
                });

        if (!from_start) {
            builder.setNegativeButton(R.string.kk_next_time,
                (dialog) -> PhoneRegisterActivity.super.onBackPressed());
        }
        builder.create().show();
    }

    /**
     * Does nothing when the field is empty; otherwise sends SmsCodeRequest with the number and the
     * argument 8, whose result goes to onSmsCodeResponse.
     */
    private void checkPhoneRegistered() {
        phoneNumber = phoneInput.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            return;
        }
        RequestManager.getInstance().send(
            new SmsCodeRequest(this, (response) -> {
                onSmsCodeResponse(response);
            }, phoneNumber, 8));
    }

    /**
     * Code 0 opens PhoneRegisterVerify with the same extras as the register path. 1220009 shows
     * the login count-limit text rather than the register one. Other codes show the ErrorMessage
     * text.
     */
    private void onSmsCodeResponse(SmsCodeResponse response) throws Exception {
        if (response.getResultCode() == 0) {
            LogUtil.i("PhoneRegisterActivity", "get sms code success");
            Intent intent = new Intent(PhoneRegisterActivity.this, PhoneRegisterVerify.class);
            intent.putExtra("com.galmeto.meshow.account.PhoneRegisterVerify.phonenumber", phoneNumber);
            intent.putExtra("is_from_forget", false);
            intent.putExtra("is_from_regist", true);
            startActivity(intent);
            super.onBackPressed();
        } else if (response.getResultCode() == 1220009) {
            Util.showToast(PhoneRegisterActivity.this, R.string.login_phone_count_limit);
        } else {
            String errorMsg = ErrorMessage.getMessage(response.getResultCode());
            Util.showToast(PhoneRegisterActivity.this, errorMsg);
            LogUtil.i("PhoneRegisterActivity", "get sms code failed = " + response.getResultCode());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The SnsHelper and the dispatcher key are released after the base teardown.
        requestManager.release();
        ResponseDispatcher.getInstance().unregister(callbackKey);
    }

    @Override
    protected void onPause() {
        // Unregistering on pause and nulling the key lets onResume register again without adding a
        // second listener.
        if (msgKey != null) {
            MsgManager.getInstance().unregister(msgKey);
            msgKey = null;
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        // The page id is assigned before the base onResume runs.
        ActivityCallback.pageId = "25";
        super.onResume();
        // Guarded so a resume without a matching pause does not register twice.
        if (msgKey == null) {
            msgKey = MsgManager.getInstance().register(this);
        }
    }

    @Override
    public void onMsg(MsgData data) {
        // Any message hides the loading dialog, even one of another type.
        hideLoading();
        // Only failed results of type 10001022 show anything. 1220009 shows a count-limit dialog,
        // and 1220011 a dialog whose positive button runs checkPhoneRegistered. Others show an
        // ErrorMessage toast.
        if (data.getType() == 10001022) {
            long resultCode = data.getResultCode();
            if (resultCode != 0) {
                if (resultCode == 1220009) {
                    new MessageDialog.Builder(this)
                            .setTitle(R.string.forget_phone_failed)
                            .setMessage(R.string.forget_phone_count_limit)
                            .setNeutralButton(R.string.kk_know)
                            .create().show();
                } else if (resultCode == 1220011) {
                    new MessageDialog.Builder(this)
                            .setMessage(R.string.kk_need_thunder_regist)
                            .setPositiveButton(R.string.kk_thunder_regist, (dialog) -> {
                                // 雷神账号
                                onThunderRegisterClick(dialog);
                            })
                            .setNegativeButton(R.string.kk_next_time)
                            .create().show();
                } else {
                    // 提示错误信息
                    String errorMsg = ErrorMessage.getMessage(resultCode);
                    Util.showToast(this, errorMsg);
                }
            }
        }
    }

    /**
     * The dialog argument is not used; the click just starts the phone check.
     */
    private void onThunderRegisterClick(MessageDialog dialog) {
        checkPhoneRegistered();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
    }

    /**
     * Keeps the dialog so hideLoading can dismiss it; hideLoading nulls the field, so repeated
     * hides do nothing.
     */
    public void showLoading(String text) {
        loadingDialog = Util.showProgressDialog(this, null, text, false, true);
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onResponse(BaseResponse response) {
        // Only responses of type -65528 matter here; they close the screen through the base back
        // handling.
        if (response.getMsgType() == -65528) {
            super.onBackPressed();
        }
    }

    /**
     * Forwards the backClass extra to the agreement screen when it is present.
     */
    private View.OnClickListener agreementListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            LogUtil.d("clickOnAgreement", "clickOnAgreement...");
            Intent i = new Intent(PhoneRegisterActivity.this,
                    ServiceAgreementActivity.class);
            String id = getIntent().getStringExtra("backClass");
            if (id != null) {
                i.putExtra("backClass", id);
            }
            startActivity(i);
        }
    };

    /** 静态handler类，通过弱引用持有Activity */
    private MessageHandler handler = new MessageHandler(this);

    /**
     * Overriding dispatchMessage replaces Handler's default routing, so every message, including
     * posted Runnables, arrives here instead of handleMessage.
     */
    private static class MessageHandler extends Handler {

        /** 持有PhoneRegisterActivity的弱引用 */
        private WeakReference<PhoneRegisterActivity> activityRef;

        public MessageHandler(PhoneRegisterActivity activity) {
            activityRef = new WeakReference<PhoneRegisterActivity>(activity);
        }

        @Override
        public void dispatchMessage(Message msg) {
            // Once the activity has been collected, messages are dropped.
            PhoneRegisterActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            // Message what 2 removes the MsgManager registration the same way onPause does.
            switch (msg.what) {
                case 2:
                    if (activity.msgKey != null) {
                        MsgManager.getInstance().unregister(activity.msgKey);
                        activity.msgKey = null;
                    }
                    break;
            }
        }
    };
}
