/*
 * Lists the accounts saved on the device and lets the user switch to one, remove one or add one.
 * reloadAccounts reads the list from AccountManager and records the entry whose userId matches the
 * session as currentAccount. It then hands the list to AccountAdapter, which appends one trailing
 * sentinel row. Tapping another account stores it in pendingAccount, shows a progress dialog and
 * starts a login through SnsManager. The result comes back later in onResponse via
 * ResponseDispatcher, which either closes the screen or shows a notice chosen by the pending
 * account's type. onResume logs currentAccount back in whenever a switch is still pending when the
 * screen returns.
 */
package com.galmeto.meshow.account;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.bumptech.glide.Glide;
import com.galmeto.kkcommon.AppHelper;
import com.galmeto.kkcommon.CommonSetting;
import com.galmeto.kkcommon.Constants;
import com.galmeto.kkcommon.activity.BaseActivity;
import com.galmeto.kkcommon.net.response.model.BaseResponse;
import com.galmeto.kkcommon.net.response.model.LoginResponse;
import com.galmeto.kkcommon.net.request.ResponseDispatcher;
import com.galmeto.kkcommon.net.request.ResponseCallback;
import com.galmeto.kkcommon.struct.UserInfo;
import com.galmeto.kkcommon.util.LogUtil;
import com.galmeto.kkcommon.util.MessageDialog;
import com.galmeto.kkcommon.util.Util;
import com.galmeto.kkcommon.widget.CircleImageView;
import com.galmeto.kkcommon.widget.LoadingDialog;
import com.galmeto.meshow.LoginSession;
import com.galmeto.meshow.R;
import com.galmeto.meshow.account.manager.AccountManager;
import com.galmeto.meshow.account.model.AccountInfo;
import com.galmeto.meshow.room.router.LoginRouter;
import com.galmeto.meshow.room.sns.SnsManager;

import java.util.ArrayList;

/**
 * Receives dispatched responses between onCreate and onDestroy, and acts only on LoginResponse
 * instances.
 */
public class ChangeAccountActivity extends BaseActivity implements ResponseCallback<BaseResponse> {

    private IRecyclerView recyclerView;
    private AccountAdapter adapter;
    /**
     * Key returned by ResponseDispatcher.register, needed to unregister in onDestroy.
     */
    private String callbackKey;
    private LoadingDialog progressDialog;
    /**
     * Account matching the logged-in user at the last reload; onResume logs it back in when a
     * switch is left pending.
     */
    private AccountInfo currentAccount;
    /**
     * Account whose login is in flight, or null when no switch is underway; onResponse and
     * onResume both read and clear it.
     */
    private AccountInfo pendingAccount;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kk_room_change_account_activity);
        callbackKey = ResponseDispatcher.getInstance().register(this);
        title(R.string.kk_change_account);
        recyclerView = (IRecyclerView) findViewById(R.id.recycler_view);
        // The list is fixed: no pull-to-refresh or paging, and it changes only through
        // reloadAccounts.
        recyclerView.setRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new AccountAdapter(this);
        recyclerView.setIAdapter(adapter);
        adapter.setListener(new AccountAdapter.OnAccountActionListener() {
            @Override
            public void onAccountClicked(int position) {
                final AccountInfo account = adapter.getAccount(position);
                // Tapping the account that is already logged in does nothing, so neither a login
                // nor the progress dialog starts for it.
                if (LoginSession.getInstance().getUserId() == account.userId) {
                    return;
                }
                showProgress();
                // Stored before the login starts so onResponse can tell a switch result apart and
                // pick the matching failure notice.
                pendingAccount = account;
                loginWithAccount(pendingAccount);
            }

            @Override
            public void onAccountLongClicked(int position) {
                final AccountInfo account = adapter.getAccount(position);
                // The logged-in account cannot be removed; the confirm dialog is offered only for
                // other rows.
                if (LoginSession.getInstance().getUserId() == account.userId) {
                    return;
                }
                new MessageDialog.Builder(ChangeAccountActivity.this).setMessage(R.string.kk_remove_from_list_sure)
                        .setWarningButton(R.string.kk_remove, (dialog) -> {
                            // Removal goes through AccountManager and the list is then rebuilt
                            // from it, so the adapter does not keep a removed entry.
                            AccountManager.getInstance().remove(account.userId);
                            reloadAccounts();
                        }).create().show();
            }

            @Override
            public void onAddClicked() {
                Util.toLogin(ChangeAccountActivity.this);
            }
        });
        reloadAccounts();
    }

    /**
     * Dismisses any dialog still showing before creating a new one, so repeated calls leave at
     * most one visible; Back can cancel it, taps outside cannot.
     */
    public void showProgress() {
        hideProgress();
        progressDialog = new LoadingDialog(this);
        progressDialog.setMessage(getString(R.string.kk_account_changing));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Picks the login call from account.type. Any negative type relogs with the stored account
     * string, and types 1, 2 and 23 log in with the stored credential. Type 20 also passes extra,
     * and every other non-negative type starts no request. For example, type 20 calls
     * loginSnsWithExtra(20, credential, extra).
     */
    private void loginWithAccount(AccountInfo account) {
        if (account.type < 0) {
            SnsManager.getInstance().relogin(account.account, account.type);
        } else {
            switch (account.type) {
                case 1:
                case 2:
                case 23:
                    SnsManager.getInstance().loginSns(account.type, account.credential);
                    break;
                case 20:
                    SnsManager.getInstance().loginSnsWithExtra(account.type, account.credential, account.extra);
                    break;
            }
        }
    }

    /**
     * If no saved account matches the session's userId, currentAccount keeps its previous value.
     * The same list object goes to the adapter, which appends its trailing row to it.
     */
    private void reloadAccounts() {
        ArrayList<AccountInfo> accounts = AccountManager.getInstance().getAccounts();
        for (int i = 0; i < accounts.size(); i++) {
            AccountInfo account = accounts.get(i);
            if (account.userId == LoginSession.getInstance().getUserId()) {
                currentAccount = account;
                break;
            }
        }
        adapter.setAccounts(accounts);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 还原之前的帐号
        if (pendingAccount != null) {
            // A non-null pendingAccount means no success response has cleared it, so the pending
            // entry is dropped and currentAccount is logged in again.
            pendingAccount = null;
            loginWithAccount(currentAccount);
        }
    }

    @Override
    public void onResponse(BaseResponse response) throws Exception {
        if (response instanceof LoginResponse) {
            // For type -65501 the dialog is hidden and the pending account becomes current. The
            // list is then refreshed and the screen closes before the toast is shown.
            if (response.getMsgType() == -65501) {
                hideProgress();
                // 切换账号成功
                currentAccount = pendingAccount;
                pendingAccount = null;
                reloadAccounts();
                finish();
                Util.showToast(R.string.kk_room_change_account_success);
            } else if (response.getMsgType() == -65420) {
                // The dialog is hidden before the network check so it never stays up on any path;
                // without network the response is otherwise ignored.
                hideProgress();
                if (!AppHelper.getInstance().checkNetwork(this)) {
                    return;
                }
                LoginResponse loginResponse = (LoginResponse) response;
                // A successful response is routed to LoginRouter with its user info; a failed one
                // with no switch pending only refreshes the list.
                if (Boolean.valueOf(loginResponse.isSuccess())) {
                    LoginRouter.open(this, (UserInfo) loginResponse.getUserInfo());
                } else if (pendingAccount == null) {
                    reloadAccounts();
                } else {
                    LogUtil.d("hsw", "last login fail type = " + pendingAccount.type);
                    reloadAccounts();
                    // The notice depends on the pending account's type, not on the response. A
                    // failed type 2 login shows the phone notice, types -2 to -4 the ban notice,
                    // and unlisted types show nothing. pendingAccount stays set here, so onResume
                    // later logs currentAccount back in.
                    switch (pendingAccount.type) {
                        case 1:
                            Util.showKKNotice(this, Constants.LOGIN_FROM);
                            break;
                        case 2:
                            Util.showPhoneNotice(this, Constants.LOGIN_FROM);
                            break;
                        case -2:
                        case -3:
                        case -4:
                            Util.showBanNotice(this, Constants.LOGIN_FROM);
                            break;
                        case -5:
                            Util.showAccountNotice(this, Constants.LOGIN_FROM);
                            break;
                        case 20:
                            Util.showKickNotice(this, Constants.LOGIN_FROM);
                            break;
                        case 23:
                            Util.showFreezeNotice(this, Constants.LOGIN_FROM);
                            break;
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the base teardown, and the dispatcher key is released
        // afterwards so no later response reaches this activity.
        hideProgress();
        super.onDestroy();
        ResponseDispatcher.getInstance().unregister(callbackKey);
    }

    /**
     * Shows each AccountInfo as a row plus at most one trailing sentinel row. The view type is the
     * account's own type, so -7758258 selects the add layout, -7758259 the last layout and any
     * other value the account layout.
     */
    public static class AccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final String TAG = AccountAdapter.class.getSimpleName();
        private Context context;
        private ArrayList<AccountInfo> accounts;
        private OnAccountActionListener listener;

        public AccountAdapter(Context context) {
            this.context = context;
            this.accounts = new ArrayList<>();
        }

        @Override
        public int getItemViewType(int position) {
            return accounts.get(position).type;
        }

        public AccountInfo getAccount(int position) {
            return accounts.get(position);
        }

        /**
         * Appends a sentinel to the given list object itself. Under 10 accounts it adds an add
         * row, at exactly 10 a last row without click handlers, and above 10 nothing. For example,
         * 3 accounts give 4 rows, with the add row at position 3.
         */
        public void setAccounts(ArrayList<AccountInfo> accounts) {
            this.accounts = accounts;
            if (this.accounts.size() < 10) {
                AccountInfo account = new AccountInfo();
                account.type = -7758258;
                this.accounts.add(account);
            } else if (this.accounts.size() == 10) {
                AccountInfo account = new AccountInfo();
                account.type = -7758259;
                this.accounts.add(account);
            }
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;
            if (viewType == -7758258) {
                viewHolder = new AddViewHolder(LayoutInflater.from(context).inflate(R.layout.kk_room_change_account_add, parent, false));
            } else if (viewType == -7758259) {
                viewHolder = new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.kk_room_change_account_last, parent, false)) {
                };
            } else {
                viewHolder = new AccountViewHolder(LayoutInflater.from(context).inflate(R.layout.kk_room_change_account_item, parent, false));
            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Only account rows are bound with data; the add row just forwards its click, and the
            // last row gets no handlers.
            if (holder instanceof AccountViewHolder) {
                AccountViewHolder accountViewHolder = (AccountViewHolder) holder;
                accountViewHolder.stateView.setVisibility(View.GONE);
                AccountInfo account = accounts.get(position);
                // The placeholder depends on gender: 1 gets the men avatar, any other value the
                // women one.
                Glide.with(AppHelper.getAppContext())
                        .load(account.avatarUrl)
                        .asBitmap()
                        .placeholder(account.gender == 1 ? R.drawable.kk_head_avatar_men : R.drawable.kk_head_avatar_women)
                        .into(accountViewHolder.avatarView);
                accountViewHolder.nameView.setText(account.nickname);
                accountViewHolder.userIdView.setText("ID " + account.userId);
                // The state icon marks the row whose userId equals CommonSetting's user id.
                accountViewHolder.stateView.setVisibility(
                        CommonSetting.getInstance().getUserId() == account.userId ? View.VISIBLE : View.GONE);
                // Handlers capture the bind-time position, which the listener turns back into an
                // account through getAccount.
                accountViewHolder.rootView.setOnClickListener((view) -> onItemClick(position, view));
                accountViewHolder.rootView.setOnLongClickListener((view) -> onItemLongClick(position, view));
            } else if (holder instanceof AddViewHolder) {
                AddViewHolder addViewHolder = (AddViewHolder) holder;
                addViewHolder.rootView.setOnClickListener((view) -> onAddClick(view));
            }
        }

        private void onItemClick(int postion, View view) {
            if (listener != null) {
                listener.onAccountClicked(postion);
            }
        }

        /**
         * Returns true only when a listener took the long press, so without one the event is not
         * consumed.
         */
        private boolean onItemLongClick(int position, View view) {
            if (listener != null) {
                listener.onAccountLongClicked(position);
                return true;
            }
            return false;
        }

        private void onAddClick(View view) {
            if (listener != null) {
                listener.onAddClicked();
            }
        }

        @Override
        public int getItemCount() {
            return accounts == null ? 0 : accounts.size();
        }

        public void setListener(OnAccountActionListener listener) {
            this.listener = listener;
        }

        public interface OnAccountActionListener {
            void onAccountClicked(int position);

            void onAccountLongClicked(int position);

            void onAddClicked();
        }
    }

    static class AccountViewHolder extends RecyclerView.ViewHolder {

        View rootView;
        private CircleImageView avatarView;
        private TextView nameView;
        private TextView userIdView;
        ImageView stateView;

        AccountViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.root);
            avatarView = (CircleImageView) itemView.findViewById(R.id.avatar);
            nameView = (TextView) itemView.findViewById(R.id.name);
            userIdView = (TextView) itemView.findViewById(R.id.user_id);
            stateView = (ImageView) itemView.findViewById(R.id.state);
        }
    }

    static class AddViewHolder extends RecyclerView.ViewHolder {

        View rootView;

        public AddViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.root);
        }
    }
}
