package com.galmeto.meshow.account.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.galmeto.kkcommon.KKCommonApplication;
import com.galmeto.meshow.account.model.AccountInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The accounts that logged in on this device, the latest first, saved in the preferences.
 */
public class AccountManager {
    private static final AccountManager instance = new AccountManager();
    private final Gson gson = new Gson();

    public static AccountManager getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        return KKCommonApplication.getApplicationContext().getSharedPreferences("kk_accounts", Context.MODE_PRIVATE);
    }

    /** A new list each time: the caller may change it. */
    public synchronized ArrayList<AccountInfo> getAccounts() {
        ArrayList<AccountInfo> accounts = gson.fromJson(prefs().getString("accounts", "[]"),
                new TypeToken<ArrayList<AccountInfo>>() {
                }.getType());
        return accounts;
    }

    /** Saves the account first in the list, in place of its earlier entry. */
    public synchronized void add(AccountInfo account) {
        ArrayList<AccountInfo> accounts = getAccounts();
        remove(accounts, account.userId);
        accounts.add(0, account);
        save(accounts);
    }

    public synchronized void remove(long userId) {
        ArrayList<AccountInfo> accounts = getAccounts();
        remove(accounts, userId);
        save(accounts);
    }

    private static void remove(ArrayList<AccountInfo> accounts, long userId) {
        for (int i = accounts.size() - 1; i >= 0; i--) {
            if (accounts.get(i).userId == userId) {
                accounts.remove(i);
            }
        }
    }

    private void save(ArrayList<AccountInfo> accounts) {
        prefs().edit().putString("accounts", gson.toJson(accounts)).apply();
    }
}
