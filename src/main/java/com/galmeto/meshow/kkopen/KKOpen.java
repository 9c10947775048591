/*
 * Singleton entry point that lets a host drive the app through a small API. init registers it as a
 * MessageDispatcher listener and creates a Handler. openRoom goes through commonImplement, which
 * stores the function id, parameter and callback, marks a call as in progress, and dispatches in
 * loginOrRegisteSuccess; the result reaches the stored callback through endProcess. Only one call
 * can be in flight: the busy flag clears when a call ends or after a timeout. unInit undoes init,
 * and after it, or before init, a valid openRoom returns without any callback.
 */
package com.galmeto.meshow.kkopen;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.galmeto.kkcommon.message.AppMessage;
import com.galmeto.kkcommon.message.MessageDispatcher;
import com.galmeto.kkcommon.struct.UserProfile;
import com.galmeto.kkcommon.util.Util;
import com.galmeto.meshow.KKOpenSdk;

/**
 * desc   :open sdk
 */

public class KKOpen implements MessageDispatcher.MessageListener {

    public static final int OPEN_PLATFORM_OPERATE = 55;

    /**
     * Created lazily by getInstance with double-checked locking.
     */
    private static KKOpen instance = null;

    private static final String TAG = KKOpen.class.getSimpleName();
    //called methed type
    public static final int FUNC_OPEN_ROOM = 1;
    /**
     * Function ids echoed back in callbacks. loginOrRegisteSuccess acts only on FUNC_OPEN_ROOM;
     * any other id falls through without endProcess, so for it the busy flag would clear only
     * through the timeout.
     */
    public static final int FUNC_START_LIVE = 2;
    public static final int FUNC_GET_ORDER_ID = 3;
    public static final int FUNC_REFRESH_MONEY = 4;
    public static final int FUNC_GET_USERINFO = 5;
    public static final int FUNC_SYNC_USERINFO = 6;
    public static final int FUNC_OPEN_FOLLOW = 7;
    public static final int FUNC_FILL_MONEY = 8;
    public static final int FUNC_SYNC_AVATAR = 9;


    private Context mContext;
    /**
     * Callback of the call in flight; each accepted call replaces it, and endProcess reads it.
     */
    private KKOpenCallback mIkkOpenCallback;
    /**
     * Set by registerApp and fed by onMsg; it is separate from the per-call callback.
     */
    private KKOpenFuncCallback mIKKOpenFuncCallback;
    /**
     * funcId and mFuncParam1 describe the call in flight; for FUNC_OPEN_ROOM the parameter is a
     * KKOpenRoomInfo.
     */
    private int funcId;
    private Object mFuncParam1;
    private Handler mHandler;
    private UserProfile userProfile;
    private ProgressDialog mProgressDialog;
    /**
     * While true, commonImplement rejects new calls; setApiCalling owns it.
     */
    private boolean isApiCalling;
    /**
     * Token from MessageDispatcher.addListener. Non-null means initialized, and init, unInit,
     * commonImplement and onMsg all check it.
     */
    private String msgCallBack;

    public static KKOpen getInstance() {
        if (instance == null) {
            synchronized (KKOpen.class) {
                if (instance == null)
                    instance = new KKOpen();
            }
        }

        return instance;
    }

    public KKOpen() {

    }

    /**
     * Only the callback is stored, and it can be set before init; unInit clears it, so it must be
     * registered again after a re-init.
     */
    public void registerApp(KKOpenFuncCallback iffcb, String guestId) {

        mIKKOpenFuncCallback = iffcb;
    }

    /**
     * init function, registers the message listener once
     */
    public void init(Context context, boolean isMine) {

        Log.i("KKOpen", "180926,init:" + (context != null) + " :" + (msgCallBack == null) + ", isDebug=" + isMine);
        // A second init returns here, so the listener is never registered twice and the Handler
        // and profile are not replaced.
        if (msgCallBack != null) {
            return;
        }

        if (msgCallBack == null) {
            msgCallBack = MessageDispatcher.getInstance().addListener(this);
        }

        // The no-argument Handler binds to the calling thread's Looper, so init must run on a
        // thread with one; the busy timeout and its flag reset run there.
        mHandler = new Handler();
        userProfile = new UserProfile();
        isApiCalling = false;

        KKOpenSdk.init(context, isMine);
    }

    /**
     * uninit function, releases the listener and callbacks
     */
    public void unInit() {
        Log.i("KKOpen", "unInit:" + (msgCallBack != null));
        // Not initialized: return at once, so a second unInit does nothing.
        if (msgCallBack == null) return;

        mContext = null;

        if (mHandler != null) {
            // Removing all pending posts cancels the busy timeout before the Handler is dropped.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        isApiCalling = false;

        if (msgCallBack != null) {
            MessageDispatcher.getInstance().removeListener(msgCallBack);
            msgCallBack = null;
        }

        userProfile = null;

        mIKKOpenFuncCallback = null;
        mIkkOpenCallback = null;

        KKOpenSdk.release();
    }

    /**
     * openRoom function
     */
    public void openRoom(Context context, KKOpenRoomInfo roomInfo,
                         KKOpenCallback callback) {
        // A null room is rejected before the init and busy checks, so this callback fires even
        // when the API is uninitialized or busy.
        if (roomInfo == null) {
            if (callback != null)
                callback.onResult(FUNC_OPEN_ROOM, new KKOpenResult(
                        80000001, "Invalid param"), null);
            return;
        }

        commonImplement(FUNC_OPEN_ROOM, context, roomInfo, callback);
    }

    /**
     * common implement
     */
    private void commonImplement(int funcId, Context context, Object param1,
                                 KKOpenCallback ikkOpenCallback) {
        // Not initialized: return without notifying the callback.
        if (msgCallBack == null) return;

        // A call made while another is in flight is answered at once and does not replace the
        // stored callback, id or parameter.
        if (isApiCalling) {
            if (ikkOpenCallback != null) {
                ikkOpenCallback.onResult(funcId, new KKOpenResult(
                        80000003, "Api call frequency"),
                        null);
            }
            return;
        }

        setApiCalling(true);

        // A null context keeps the previous one, which unInit clears.
        if (context != null) {
            this.mContext = context;
        }

        this.mIkkOpenCallback = ikkOpenCallback;
        this.funcId = funcId;
        this.mFuncParam1 = param1;

        // Dispatch runs synchronously on the caller's thread, so for openRoom the callback fires
        // before commonImplement returns.
        this.loginOrRegisteSuccess();
    }

    /**
     * set function called frequency limit
     *
     * @param isCalling
     */
    private void setApiCalling(boolean isCalling) {
        if (isCalling) {
            // Fallback that clears the flag after 60*60 = 3600 ms, so a call that never reaches
            // endProcess blocks the API only that long.
            mHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    isApiCalling = false;
                }
            }, 60*60);
        } else {
            // Ending a call removes every pending post on mHandler, the fallback timer included.
            mHandler.removeCallbacksAndMessages(null);
        }

        isApiCalling = isCalling;
    }

    /**
     * do after api called finished,no matter it is successed
     *
     * @param kkOpenRet
     * @param extras
     */
    private void endProcess(final KKOpenResult kkOpenRet, Object extras) {
        mProgressDialog = null;

        // The busy flag is cleared before the callback runs, so the callback itself can start a
        // new call.
        setApiCalling(false);

        if (mIkkOpenCallback != null) {
            mIkkOpenCallback.onResult(funcId, kkOpenRet, extras);
        }
    }

    private void loginOrRegisteSuccess() {
        switch (funcId) {

            case FUNC_OPEN_ROOM:
                try {
                    // The same mRoomId value fills both id arguments; source and stream type come
                    // straight from the room info.
                    Intent intent = Util.createRoomIntent(
                            mContext,
                            Long.valueOf(((KKOpenRoomInfo) mFuncParam1).mRoomId),
                            Long.valueOf(((KKOpenRoomInfo) mFuncParam1).mRoomId),
                            ((KKOpenRoomInfo) mFuncParam1).mRoomSource,
                            ((KKOpenRoomInfo) mFuncParam1).mStreamType, null);

                    Util.startRoomActivity(mContext, intent);
                } catch (ClassNotFoundException e) {

                    e.printStackTrace();
                    // A missing room activity class is reported with the same code as an invalid
                    // parameter, carrying the exception message.
                    this.endProcess(new KKOpenResult(80000001, e.getMessage()), null);
                    break;
                }

                // Success (0) is reported only when the room activity was started.
                this.endProcess(new KKOpenResult(0, null), null);
                break;

            default:
                break;
        }
    }

    @Override
    public void onMsg(AppMessage msg) {

        // Messages that arrive after unInit are ignored.
        if (msgCallBack != null) {
            switch (msg.getMsgType()) {
                // Type 5001 with action 2 carries an Integer payload, which is forwarded to the
                // registered function callback; other types and actions are dropped.
                case 5001:
                    if (msg.getAction() == 2)
                        if (mIKKOpenFuncCallback != null)
                            mIKKOpenFuncCallback.onFuncResult((Integer) msg
                                    .getData());
                    break;

                default:

                    break;
            }
        } else {
            return;
        }
    }
}
