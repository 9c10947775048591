/*
 * Opens the live room screen, loaded by class name, with its id, actor, source and stream type as
 * extras, and gathers small helpers: dp to pixels, room-list keys, network type, system bar facts,
 * toasts, a progress dialog, phone masking, the market and login screens, and the notices that
 * send a failed login back to the login screen. The room starters build the intent with
 * createRoomIntent and launch it with startRoomActivity, which adds a new task when the context is
 * not an Activity; a missing room screen is only logged.
 */
package com.galmeto.kkcommon.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.galmeto.kkcommon.KKCommonApplication;
import com.galmeto.kkcommon.R;
import com.galmeto.kkcommon.cfg.AppConfig;
import com.galmeto.kkcommon.widget.LoadingDialog;
import com.galmeto.meshow.account.UserLogin;

/**
 * The live SDK's shared helpers: opening a live room.
 */
public class Util {
    /** The room screen, looked up by name: the room UI is a part of its own. */
    public static final String ROOM_ACTIVITY = "com.galmeto.meshow.room.RoomActivity";
    /**
     * Extra keys the room screen reads; createRoomIntent fills all four.
     */
    public static final String EXTRA_ROOM_ID = "roomId";
    public static final String EXTRA_ACTOR_ID = "actorId";
    public static final String EXTRA_ROOM_SOURCE = "roomSource";
    public static final String EXTRA_STREAM_TYPE = "streamType";

    /**
     * @throws ClassNotFoundException when the room screen is not in the app
     */
    public static Intent createRoomIntent(Context context, long roomId, long actorId, int roomSource,
                                          int streamType, Bundle extras) throws ClassNotFoundException {
        // Looked up at run time, so the room class need not be on this module's compile path; a
        // failed lookup ends here before any extra is set.
        Intent intent = new Intent(context, Class.forName(ROOM_ACTIVITY));
        intent.putExtra(EXTRA_ROOM_ID, roomId);
        intent.putExtra(EXTRA_ACTOR_ID, actorId);
        intent.putExtra(EXTRA_ROOM_SOURCE, roomSource);
        intent.putExtra(EXTRA_STREAM_TYPE, streamType);
        // The extras go in last, so a key such as roomId in them replaces the value set above.
        if (extras != null) {
            intent.putExtras(extras);
        }
        return intent;
    }

    public static void startRoomActivity(Context context, Intent intent) {
        // A Context that is not an Activity, such as the application context, needs
        // FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Opens a live room from a list (its source and screen type). */
    public static void startRoomWithSource(Context context, long roomId, long actorId, int roomSource, int screenType) {
        // screenType goes in as the stream type; a missing room screen is logged and nothing
        // opens.
        try {
            startRoomActivity(context, createRoomIntent(context, roomId, actorId, roomSource, screenType, null));
        } catch (ClassNotFoundException e) {
            LogUtil.d("Util", "no room screen: " + e);
        }
    }

    /** Opens a room that is not live now (live false): the room screen shows it offline. */
    public static void startRoom(Context context, long roomId, boolean live, boolean fromPush, String from, boolean newTask) {
        // live and from ride along in the intent next to the four standard extras.
        Bundle extras = new Bundle();
        extras.putBoolean("live", live);
        extras.putString("from", from);
        try {
            // The room id also serves as the actor id, and source and stream type are 0.
            Intent intent = createRoomIntent(context, roomId, roomId, 0, 0, extras);
            // newTask adds the flag even for an Activity context; startRoomActivity adds it for
            // other contexts anyway.
            if (newTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            startRoomActivity(context, intent);
        } catch (ClassNotFoundException e) {
            LogUtil.d("Util", "no room screen: " + e);
        }
    }

    public static Context getAppContext() {
        return KKCommonApplication.getApplicationContext();
    }

    public static int dip2px(float dip) {
        // Rounds to the nearest pixel with the system display density: 3dp at density 1.5 gives
        // 4.5 + 0.5 = 5px.
        return (int) (dip * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(float dp) {
        return dip2px(dp);
    }

    /** The prefix of the room lists' keys. */
    public static String getPrefix() {
        return "KK.";
    }

    /** A room list's key: the prefix, then the group and the name that are given, joined by dots. */
    public static String getKey(String group, String name) {
        // Dots go only between parts that exist: ("room", "hot") gives KK.room.hot, (null, "hot")
        // gives KK.hot, and two nulls give KK. alone.
        StringBuilder key = new StringBuilder(getPrefix());
        if (group != null) {
            key.append(group);
        }
        if (group != null && name != null) {
            key.append('.');
        }
        if (name != null) {
            key.append(name);
        }
        return key.toString();
    }

    /** 0 no network, 1 wifi, 2 another network. */
    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network both count as no network.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        // Any connected type other than wifi, mobile included, returns 2.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }

    public static boolean hasNavigationBar() {
        Resources system = Resources.getSystem();
        // The framework's own bool config; an id of 0 means the device lacks it and counts as no
        // navigation bar.
        int id = system.getIdentifier("config_showNavigationBar", "bool", "android");
        return id != 0 && system.getBoolean(id);
    }

    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // 0 when the platform has no such dimension.
        return id == 0 ? 0 : activity.getResources().getDimensionPixelSize(id);
    }

    public static int getVersionCode() {
        try {
            Context context = getAppContext();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            // Any failure to read the package info yields version code 0.
            return 0;
        }
    }

    public static boolean isMainThread() {
        // True only on the thread whose Looper is the main Looper; a thread with no Looper gives
        // false.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void showToast(String text) {
        showToast(getAppContext(), text);
    }

    public static void showToast(int resId) {
        showToast(getAppContext(), resId);
    }

    public static void showToast(Context context, int resId) {
        showToast(context, context.getString(resId));
    }

    public static void showToast(Context context, String text) {
        // Shown with the short duration; the int overloads resolve the string from the given
        // context first.
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static LoadingDialog showProgressDialog(Activity activity, String title, String message,
                                                   boolean cancelOnTouchOutside, boolean cancelable) {
        // Already showing when returned; the caller keeps it to dismiss it later.
        LoadingDialog dialog = new LoadingDialog(activity);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.setCancelable(cancelable);
        dialog.show();
        return dialog;
    }

    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** An 11-digit number with its middle four digits hidden: 138****5678; null gives "". */
    public static String formatPhoneNumber(String phone) {
        if (phone == null) {
            return "";
        }
        // Only 11-character strings are masked: "13812345678" becomes "138****5678"; any other
        // length comes back unchanged.
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    /** Opens the app's page in a market; throws when no market is installed. */
    public static void openMarket(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void toLogin(Context context) {
        // Starts the login screen, adding a new task from a non-Activity context, as the room
        // starters do.
        Intent intent = new Intent(context, UserLogin.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The third-party (ShiHan) page, opened as the given account. */
    public static String getShiHanUrl(String userId, String token) {
        // Both values are percent-encoded so characters such as & or = cannot break the query.
        return AppConfig.getInstance().getMeshowConfig().getSpecialUrl() + "?userId=" + Uri.encode(userId) + "&token=" + Uri.encode(token);
    }

    /* A saved account's login failed: the notice tells why and offers the login screen. */

    public static void showKKNotice(Context context, String from) {
        showLoginNotice(context, R.string.kk_notice_kk, from);
    }

    public static void showPhoneNotice(Context context, String from) {
        showLoginNotice(context, R.string.kk_notice_phone, from);
    }

    public static void showBanNotice(Context context, String from) {
        showLoginNotice(context, R.string.kk_notice_ban, from);
    }

    public static void showAccountNotice(Context context, String from) {
        showLoginNotice(context, R.string.kk_notice_account, from);
    }

    public static void showKickNotice(Context context, String from) {
        showLoginNotice(context, R.string.kk_notice_kick, from);
    }

    public static void showFreezeNotice(Context context, String from) {
        showLoginNotice(context, R.string.kk_notice_freeze, from);
    }

    /**
     * Every notice shares this dialog: the chosen message, a positive button that opens the login
     * screen from the same context, and a cancel button that only closes it.
     */
    private static void showLoginNotice(Context context, int messageId, String from) {
        new MessageDialog.Builder(context).setMessage(messageId)
                .setPositiveButton(R.string.kk_login_again, dialog -> toLogin(context))
                .setNegativeButton(R.string.kk_cancel).create().show();
    }
}
