/*
 * Presenter typed to ProfileView with an empty body; all behaviour is inherited from
 * BasePresenter.
 */
package com.zalmelio.connotations.android.main.presenter;

import com.zalmelio.connotations.android.main.contract.ProfileView;
import com.zalmelio.connotations.base.BasePresenter;

public class ListPresenter extends BasePresenter<ProfileView> {
}
