/*
 * Updates the user's profile and prepares local image files for choosing and cropping an icon.
 * updateProfile takes one of two paths: it posts name, description and gender directly, or it
 * first fetches upload settings, sends the icon file through OssUploader and posts the profile
 * with the string the upload returns. In both paths a successful reply is merged with the stored
 * account and password by save before the UserInfoView shows it. buildImagePath, createImageUri
 * and cropImage share the photoDir field, which findSdCardPath can redirect to a card. The context
 * field has to be injected before an icon upload runs.
 */
package com.zalmelio.connotations.android.mine.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import com.zalmelio.adlibrary.config.AdConstants;
import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.android.mine.view.UserInfoView;
import com.zalmelio.connotations.android.publish.bean.UploadBean;
import com.zalmelio.connotations.base.BasePresenter;
import com.zalmelio.connotations.net.requestBody.NetBody;
import com.zalmelio.connotations.net.retrofit.ApiRequests;
import com.zalmelio.connotations.net.retrofit.RetrofitException;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;
import com.zalmelio.connotations.network.OssUploader;
import com.zalmelio.connotations.util.AppInfoUtils;
import com.zalmelio.connotations.util.BitmapUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 个人中心
 */

public class ProfilePresenter extends BasePresenter<UserInfoView> {
    /**
     * Injected by ProfileContextMembersInjector and read only in the upload branch of
     * updateProfile, where it is handed to OssUploader.getInstance.
     */
    Context context;
    OssUploader uploader;


    /**
     * 更新资料
     *
     * @param userName  用户名
     * @param ownDesc   用户描述
     * @param gender    用户性别
     * @param iconPath  用户头像文件路径
     */
    public void updateProfile(final String userName, final String ownDesc, final String gender, final String iconPath) {
        withView(view -> {
            view.showLoading();
            final NetBody body = new NetBody();
            body.gender = gender;
            body.userName = userName;
            body.ownDesc = ownDesc;
            Subscription subscription;
            // A non-empty iconPath selects the upload chain. Otherwise only the text fields are
            // posted and body.userIcon is never set, so the request carries no icon.
            if (!TextUtils.isEmpty(iconPath)) {
                // Tags the token request as an image upload; the same body, still tagged, is later
                // sent to postUserInfo.
                body.newsType = "image";

                subscription = ApiRequests.getUploadTokenInfo(body)
                        .flatMap(new Func1<RetrofitResult<UploadBean>, Observable<String>>() {
                            @Override
                            public Observable<String> call(RetrofitResult<UploadBean> result) {
                                uploader = OssUploader.getInstance(context);
                                UploadBean bean = result.getData();
                                // While isInitialized reports true, the URL, endpoint and bucket
                                // in this reply are not applied, so the uploader keeps the
                                // settings from the reply that first initialized it.
                                if (!uploader.isInitialized()) {
                                    uploader.initialize(bean.getGetTokenUrl(), bean.getEndpoint(), bean.getBucketName());
                                }
                                String userIcon = "";
                                if (!TextUtils.isEmpty(iconPath)) {
                                    try {
                                        // uploadFile is called on the io thread this chain is
                                        // subscribed on, and the string it returns becomes
                                        // body.userIcon. Any exception is turned into
                                        // Observable.error so the subscriber's onError handles it.
                                        userIcon = uploader.uploadFile(bean.getFileDir(), iconPath);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        return Observable.error(e);
                                    }
                                    return Observable.just(userIcon);
                                } else {
                                    userIcon = "";
                                    return Observable.just(userIcon);
                                }
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .flatMap(new Func1<String, Observable<UserBean>>() {
                            @Override
                            public Observable<UserBean> call(String userIcon) {
                                // The profile is posted only after a non-empty icon string came
                                // back; body.userIcon is filled in just before the request.
                                if (!TextUtils.isEmpty(userIcon)) {
                                    body.userIcon = userIcon;
                                    return ApiRequests.postUserInfo(body)
                                            .flatMap(new Func1<RetrofitResult<UserBean>, Observable<UserBean>>() {
                                                @Override
                                                public Observable<UserBean> call(RetrofitResult<UserBean> result) {
                                                    if (result != null) {
                                                        UserBean userBean = result.getData();
                                                        // save changes userBean in place, so the bean
                                                        // emitted next already carries the stored account
                                                        // and password when the view shows it.
                                                        save(userBean);
                                                        return Observable.just(userBean);
                                                    }
                                                    return null;
                                                }
                                            })
                                            .subscribeOn(Schedulers.io());
                                }
                                return null;
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<UserBean>() {
                            @Override
                            public void onNext(UserBean user) {
                                // Runs on the main thread because of
                                // observeOn(AndroidSchedulers.mainThread()), while the chain above
                                // is subscribed on Schedulers.io().
                                handleUser(user);
                            }

                            @Override
                            public void onCompleted() {
                                view.hideLoading();
                            }

                            @Override
                            public void onError(Throwable e) {
                                view.hideLoading();
                                if (e instanceof RetrofitException) {
                                    RetrofitException exception = (RetrofitException) e;
                                    // State code "16" shows the server's own message; any other
                                    // failure, including an upload exception, falls through to the
                                    // fixed retry message below.
                                    if ("16".equals(exception.getStateCode())) {
                                        view.showMessage(exception.getMsg());
                                        return;
                                    }
                                }
                                view.showMessage("提交失败，请重试");
                            }

                            public void handleUser(UserBean userBean) {
                                if (userBean != null) {
                                    view.showUser(userBean);
                                }
                            }
                        });
            } else {
                //只更新资料
                subscription = ApiRequests.postUserInfo(body)
                        .flatMap(new Func1<RetrofitResult<UserBean>, Observable<UserBean>>() {
                            @Override
                            public Observable<UserBean> call(RetrofitResult<UserBean> result) {
                                // A missing result or missing data becomes a null item instead of
                                // an error, so onNext reaches handleUser, which shows the failure
                                // message. Only a complete reply is saved.
                                if (result != null && result.getData() != null) {
                                    UserBean userBean = result.getData();
                                    save(userBean);
                                    return Observable.just(result.getData());
                                }
                                return Observable.just((UserBean) null);
                            }
                        })
                        .subscribe(new Subscriber<UserBean>() {
                            @Override
                            public void onCompleted() {
                                view.hideLoading();
                            }

                            @Override
                            public void onError(Throwable e) {
                                view.hideLoading();
                                // Only a RetrofitException with state code "16" shows text; every
                                // other error just hides the loading indicator and leaves the view
                                // unchanged.
                                if (e instanceof RetrofitException) {
                                    RetrofitException exception = (RetrofitException) e;
                                    if ("16".equals(exception.getStateCode())) {
                                        view.showMessage(exception.getMsg());
                                    }
                                }
                            }

                            @Override
                            public void onNext(UserBean user) {
                                handleUser(user);
                            }

                            public void handleUser(UserBean userBean) {
                                if (userBean != null) {
                                    view.showUser(userBean);
                                } else {
                                    view.showMessage("更新失败，请重试!");
                                }
                            }
                        });
            }

            // The subscription from whichever branch ran is kept in the inherited subscriptions
            // collection.
            subscriptions.add(subscription);
        });
    }

    /** Saves the server's user with the saved account and password, which the next start logs in with. */
    private static void save(UserBean userBean) {
        // The stored bean is read before setUserBean replaces it, so its account and password
        // carry over. Every other field of the stored bean is dropped in favor of the server's
        // values.
        UserBean saved = AppConfiguration.getInstance().getUserBean();
        userBean.setUserAccount(saved.getUserAccount());
        userBean.setUserPW(saved.getUserPW());
        AppConfiguration.getInstance().setUserBean(userBean).save();
    }

    /**
     * Starts as AdConstants.SAVE_DIR. When storage reads as removed and findSdCardPath finds a
     * card, buildImagePath or createImageUri replace it with the card path followed directly by
     * the app name, and later calls of both methods keep using that value.
     */
    private String photoDir = AdConstants.SAVE_DIR;

    /**
     * Returns an absolute path for a new file in photoDir, named after the app and the current
     * time, without creating the file. It returns null when storage is neither mounted nor
     * removed, or when it is removed and no writable card is found.
     */
    public String buildImagePath(Context context, Uri uri) {
        String state = Environment.getExternalStorageState();
        // Mounted storage: mkdirs creates AdConstants.SAVE_DIR together with any missing parent
        // directories.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            File globalDatabaseFile = new File(AdConstants.SAVE_DIR);
            if (!globalDatabaseFile.exists()) { // 判断文件是否存在
                globalDatabaseFile.mkdirs();
            }
        } else if (state.equals(Environment.MEDIA_REMOVED)) {
            String path = findSdCardPath();
            if (!TextUtils.isEmpty(path)) {
                photoDir = path + AppInfoUtils.getAppName();
                File globalDatabaseFile = new File(photoDir);
                if (!globalDatabaseFile.exists()) { // 判断文件是否存在
                    globalDatabaseFile.mkdirs();
                }
            } else {
                return null;
            }
        } else {
            return null;
        }
        // The yyyyMMddHHmmss stamp has one-second resolution, so two calls in the same second give
        // the same file name.
        SimpleDateFormat time = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        String s = time.format(new Date());
        String imagePath = BitmapUtils.getPath(uri);
        // The extension comes from the plain path of uri, or, when that is empty, from the lookup
        // that needs context to be an Activity. A source ending in ".png" gives a name like
        // App_<stamp>.png, and a source with no extension falls back to jpg.
        String ext = getFileExtension(TextUtils.isEmpty(imagePath)
                ? BitmapUtils.getPath((Activity) context, uri) : imagePath);
        if (TextUtils.isEmpty(ext)){
            ext = "jpg";
        }
        String fileName = AppInfoUtils.getAppName() + "_" + s + "." + ext;
        File file = new File(photoDir, fileName);
        return file.getAbsolutePath();
    }

    /**
     * For "/a/b/photo.png" this returns "png"; with no dot, an empty string comes back.
     */
    private String getFileExtension(String filePath){
        if (TextUtils.isEmpty(filePath))return "";
        int dot = filePath.lastIndexOf('.');
        // Because lastIndexOf finds the last dot, "clip.tar.gz" yields "gz", and a name ending in
        // a dot yields "", which buildImagePath turns into "jpg".
        return dot < 0 ? "" : filePath.substring(dot + 1);
    }

    /**
     * Picks the directory the same way as buildImagePath but always names the file .jpg and
     * returns a file Uri. Unlike the mkdirs there, mkdir here creates only the last directory
     * level, so the parent of photoDir has to exist already.
     */
    public Uri createImageUri(Context context) {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            File globalDatabaseFile = new File(photoDir);
            if (!globalDatabaseFile.exists()) {
                globalDatabaseFile.mkdir();
            }
        } else if (state.equals(Environment.MEDIA_REMOVED)) {
            String path = findSdCardPath();
            if (!TextUtils.isEmpty(path)) {
                photoDir = path + AppInfoUtils.getAppName();
                File globalDatabaseFile = new File(photoDir);
                if (!globalDatabaseFile.exists()) { // 判断文件是否存在
                    globalDatabaseFile.mkdir();
                }
            } else {
                return null;
            }
        } else {
            return null;
        }
        SimpleDateFormat time = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        String s = time.format(new Date());
        String fileName = AppInfoUtils.getAppName() + "_" + s + ".jpg";
        File file = new File(photoDir, fileName);
        return android.net.Uri.fromFile(file);
    }

    /**
     * 从 /etc/vold.fstab 中查找可写的存储卡路径
     *
     * @return 返回的路径, 如果需要可以判断非空
     */
    private static String findSdCardPath() {
        // Collects every line of the volume table. If opening or reading fails, the error is
        // printed and any lines read before the failure are still examined.
        File file = new File("/etc/vold.fstab");
        ArrayList<String> lines = new ArrayList();
        InputStream in;
        try {
            in = new FileInputStream(file);
            if (in != null) {
                InputStreamReader isr = new InputStreamReader(in);
                BufferedReader br = new BufferedReader(isr);
                String str = null;
                while ((str = br.readLine()) != null) {
                    lines.add(str);
                }
                in.close();
            }
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String path = "";
        if (lines != null && lines.size() > 0) {
            // 添加候选列表
            ArrayList<String> laccLines = new ArrayList<>();
            for (int i = 0; i < lines.size(); i++) {
                String line = lines.get(i);
                // Only dev_mount lines count. A line mentioning emmc adds /storage/emmc, otherwise
                // a line mentioning sdcard0 adds /storage/sdcard0, each only when that directory
                // exists, so the same candidate can appear several times.
                if (line.contains("dev_mount")) {
                    if (line.contains("emmc")) {
                        if (new File("/storage/emmc").exists()) {
                            laccLines.add("/storage/emmc");
                        }
                    } else if (line.contains("sdcard0") && new File("/storage/sdcard0").exists()) {
                        laccLines.add("/storage/sdcard0");
                    }
                }
            }
            //从候选列表中选出存在的最适合的SD卡路径
            if (laccLines != null && laccLines.size() > 0) {
                // The loop keeps overwriting path, so the last writable directory wins. With
                // /storage/emmc followed by /storage/sdcard0, both writable, /storage/sdcard0 is
                // returned; with no writable candidate, the empty string is returned.
                for (String laccStr : laccLines) {
                    // 判断SD路径是否也存在
                    File sdInfo = new File(laccStr);
                    if (sdInfo != null && sdInfo.isDirectory() && sdInfo.canWrite()) {
                        path = sdInfo.getAbsolutePath();
                    }
                }
            }
        }
        return path;
    }

    /**
     * Launches the system crop activity on data and returns the path the cropped image is to be
     * written to. If anything throws, it shows a toast and returns an empty string.
     */
    public String cropImage(Uri data, Context context, int requestCode) {
        try {
            Intent intent = new Intent("com.android.camera.action.CROP");
            // If buildImagePath returns null, new File(null) on the next line throws
            // NullPointerException, which the catch turns into the toast and an empty result.
            final String cropPath = buildImagePath(context, data);
            Uri cropUri = Uri.fromFile(new File(cropPath));
            intent.setDataAndType(data, "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("scale", true);
            intent.putExtra("scaleUpIfNeeded", true);// 去黑边
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", 300);
            intent.putExtra("outputY", 300);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // With return-data false, the crop activity is asked to write to the EXTRA_OUTPUT file
            // instead of putting a bitmap in the result intent.
            intent.putExtra("return-data", false);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("noFaceDetection", true); // no face detection
            ((Activity) context).startActivityForResult(intent, requestCode);
            // The path comes back as soon as the crop activity is launched, before the file is
            // written, and the outcome arrives later under requestCode. Since context is cast to
            // Activity for the launch, a non-Activity context also ends in the catch.
            return cropPath;
        } catch (Exception e) {
            Toast.makeText(context, "裁剪失败，无法上传", Toast.LENGTH_SHORT).show();
            return "";
        }
    }
}
