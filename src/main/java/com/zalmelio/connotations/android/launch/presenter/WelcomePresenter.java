/*
 * Drives the welcome screen. login replays the saved credentials against the backend while a
 * 2-second timer loads the ad configuration, then tells the view to show or dismiss the splash.
 * fetchSysConfig separately downloads and stores the system configuration. Both add their
 * subscriptions to the subscriptions list inherited from BasePresenter. Login results are written
 * back to AppConfiguration, which also supplies the credentials to replay, and context must be
 * injected before login runs because the timer hands it to the ad loader.
 */
package com.zalmelio.connotations.android.launch.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.zalmelio.adlibrary.config.AdConfigLoader;
import com.zalmelio.adlibrary.AdManager;
import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.android.launch.contract.LaunchController;
import com.zalmelio.connotations.android.main.bean.SysConfigBean;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.base.BasePresenter;
import com.zalmelio.connotations.net.requestBody.NetBody;
import com.zalmelio.connotations.net.retrofit.ApiRequests;
import com.zalmelio.connotations.net.retrofit.RetrofitClient;
import com.zalmelio.connotations.net.retrofit.RetrofitException;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;
import com.zalmelio.connotations.network.WebSocketManager;
import com.zalmelio.connotations.util.SpUtils;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class WelcomePresenter extends BasePresenter<LaunchController> {
    ThreadPoolExecutor executor;

    /**
     * Set by WelcomePresenterMembersInjector and passed to AdConfigLoader.loadAllConfigs when
     * login's timer fires.
     */
    Context context;

    public void cancelLoading() {
        withView(LaunchController::hideLoading);
    }

    public void login() {
        withView(controller->{
            NetBody loginBody = new NetBody();
            UserBean userBean = null;
            // A failure reading the saved user is printed and treated as no saved user, which
            // leads to a plain login with an empty body.
            try {
                userBean = AppConfiguration.getInstance().getUserBean();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Observable<RetrofitResult<UserBean>> source;
            // The request is chosen three ways. A saved third-party user replays its platform
            // profile through thirdLogin. A saved ordinary user replays account and password
            // through login. With no saved user, login is sent with no body fields filled in here.
            if (userBean != null) {
                if (!TextUtils.isEmpty(userBean.getThirdPlatform())) {
                    //使用第三方登陆过
                    loginBody.uid = userBean.getUserAccount();
                    loginBody.name = userBean.getUserName();
                    loginBody.gender = userBean.getGender();
                    loginBody.iconurl = userBean.getUserIcon();
                    loginBody.thirdplatform = userBean.getThirdPlatform();
                    source = ApiRequests.thirdLogin(loginBody);

                } else {
                    //普通登陆过
                    loginBody.userAccount = userBean.getUserAccount();
                    loginBody.password = userBean.getUserPW();
                    source = ApiRequests.login(loginBody);
                }
            } else {
                source = ApiRequests.login(loginBody);
            }
            //延迟两秒 向下继续执行
            final Observable<RetrofitResult<UserBean>> delay = Observable.timer(2L, TimeUnit.SECONDS).map(new Func1<Long, RetrofitResult<UserBean>>() {
                @Override
                public RetrofitResult<UserBean> call(Long aLong) {
                    AdConfigLoader.loadAllConfigs(context);
                    AdManager.getInstance().init();
                    return null;
                }
            });
            // mergeDelayError holds back a login error until the timer has also finished. The
            // splash decision in onError or onCompleted therefore comes only after at least 2
            // seconds and after the ad configs were loaded, whether login fails or succeeds.
            final Subscription subscription = Observable.mergeDelayError(source, delay)
                    .compose(RetrofitClient.getInstance().ioMainScheduler())
                    .flatMap(new Func1<RetrofitResult<UserBean>, Observable<RetrofitResult<UserBean>>>() {
                        @Override
                        public Observable<RetrofitResult<UserBean>> call(final RetrofitResult<UserBean> result) {
                            // A null item is the timer tick, not a login result: it emits
                            // nothing downstream.
                            if (result == null) {
                                return Observable.empty();
                            }
                            // A response whose data is null skips the account and socket steps but
                            // still saves null as the user below, clearing the stored login.
                            UserBean userBeanNew = result.getData();
                            if (userBeanNew != null) {
                                //第三方登陆成功。 将第三方登陆状态带入登陆结果保存到本地
                                if (!TextUtils.isEmpty(userBeanNew.getThirdPlatform())) {
                                    SpUtils.put("userAccount", "");
                                }
                                // The saved account carries over: a third-party login sends it as uid.
                                userBeanNew.setUserAccount(loginBody.userAccount != null ? loginBody.userAccount : loginBody.uid);
                                userBeanNew.setUserPW(loginBody.password);
                                WebSocketManager.getInstance().connect(userBeanNew.getWebsocketPath());
                            }
                            AppConfiguration.getInstance().setUserBean(userBeanNew).save();
                            return Observable.just(result);
                        }
                    }).subscribeOn(Schedulers.io()).subscribe(result -> {

                    }, error -> {
                        // Only a refusal by the backend (e.g. a changed password) clears the
                        // saved user; a start without network (code "100") keeps it.
                        if (error instanceof RetrofitException && !"100".equals(((RetrofitException) error).getStateCode())) {
                            AppConfiguration.getInstance().setUserBean(null).save();
                        }
                        //加载启动页
                        if(AdConfigLoader.isChannelAllowed()){
                            controller.showSplash();
                        }else {
                            controller.dismissSplash();
                        }

                    }, () -> {
                        if(AdConfigLoader.isChannelAllowed()){
                            controller.showSplash();
                        }else {
                            controller.dismissSplash();
                        }
                    });
            subscriptions.add(subscription);
        });
    }
    /**
     * Does not go through withView and never touches the controller, so the request and its
     * callbacks stay on io threads. Errors and completion are ignored, so a failed fetch leaves
     * the stored config unchanged.
     */
    public void fetchSysConfig(){
        NetBody configBody = new NetBody();
        final Subscription configSubscription = ApiRequests.getSysConfig(configBody)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Subscriber<RetrofitResult<SysConfigBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RetrofitResult<SysConfigBean> result) {
                        handleSysConfig(result);
                    }

                    //处理系统配置文件结果
                    private void handleSysConfig(RetrofitResult<SysConfigBean> result) {
                        // A result with null data is skipped, so only a non-null payload replaces
                        // the saved system config.
                        SysConfigBean sysConfigBean = result.getData();
                        if (sysConfigBean!=null){
                            AppConfiguration.saveSysConfig(sysConfigBean);
                        }
                    }
                });
        subscriptions.add(configSubscription);
    }
}
