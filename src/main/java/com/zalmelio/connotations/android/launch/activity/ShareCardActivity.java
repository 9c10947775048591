/*
 * Builds a shareable card for one news item and shares a snapshot of it. onCreate fills text,
 * avatar, media and a QR code into the bound layout from newsItem, choosing the media path by news
 * type and image height. The share button then renders cardWrapper into a bitmap with
 * attachContent and passes the bitmap, the item and the platform to ShareHelper. newsItem, context
 * and platform are set outside this class and must be in place before onCreate runs.
 */
package com.zalmelio.connotations.android.launch.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.launch.contract.LaunchObserver;
import com.zalmelio.connotations.android.launch.presenter.ShareCardPresenter;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.main.bean.SysConfigBean;
import com.zalmelio.connotations.base.BaseActivity;
import com.zalmelio.connotations.binding.ShareDetailBinding;
import com.zalmelio.connotations.util.AppInfoUtils;
import com.zalmelio.connotations.util.BitmapUtils;
import com.zalmelio.connotations.util.DensityUtils;
import com.zalmelio.connotations.util.QrCodeUtils;
import com.zalmelio.connotations.util.ShareHelper;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;

public class ShareCardActivity extends BaseActivity implements LaunchObserver {
    ShareCardPresenter presenter;
    Context context;
    NewsItemBean newsItem;
    /**
     * platform must be the exact name of a SHARE_MEDIA constant; SHARE_MEDIA.valueOf throws
     * IllegalArgumentException for anything else when the share button is tapped.
     */
    String platform;

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return getPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.activity_share_card);

        // Example: topic "cats" and contents "hi" give "#cats  hi"; an empty topic leaves just the
        // contents.
        String title = TextUtils.isEmpty(newsItem.getTopic()) ? "" : "#" + newsItem.getTopic() + "  ";
        String content = title + newsItem.getContents();
        ((ShareDetailBinding) binding).tvTitle.setText(content);
        // The title is hidden only when both the topic and the contents are empty.
        if(TextUtils.isEmpty(content)){
            ((ShareDetailBinding) binding).tvTitle.setVisibility(View.GONE);
        }
        ((ShareDetailBinding) binding).tvFenxiangSource.setText("分享自" + AppInfoUtils.getAppName());
        // An empty avatar URL falls back to the bundled user drawable.
        if (TextUtils.isEmpty(newsItem.getUserIcon())) {
            Glide.with(context).load(R.drawable.user).into(((ShareDetailBinding) binding).userIcon);
        } else {
            Glide.with(context).load(newsItem.getUserIcon()).into(((ShareDetailBinding) binding).userIcon);
        }

        // Lower-casing makes the match case-insensitive, so "Image" takes the image branch. Types
        // other than text, image and video leave the layout as inflated.
        String newsType = newsItem.getNewsType().toLowerCase();
        switch (newsType) {
            case "text":
                ((ShareDetailBinding) binding).imgContainer.setVisibility(View.GONE);
                ((ShareDetailBinding) binding).tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
                break;
            case "image":
            case "video":
                // Uses the first picture when the list has any, and otherwise the video URL.
                String url = newsItem.getPicUrls() != null && !newsItem.getPicUrls().isEmpty()
                        ? newsItem.getPicUrls().get(0) : newsItem.getVideoUrl();
                Glide.with(context)
                        .load(url)
                        .placeholder(R.mipmap.superb_bg_publish_dialog)
                        .error(R.mipmap.superb_bg_publish_dialog)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                                // Example: an intrinsic height of 5000 px takes the file-download
                                // branch below, while 3000 px is converted to a bitmap and shown
                                // directly.
                                int imageHeight = resource.getIntrinsicHeight();
                                com.cjt2325.cameralibrary.util.Logger.logDebug("MessagePicturesLayout", "height = " + imageHeight);
                                // 长图先下载成文件再分块显示
                                if (imageHeight > 4096) {
                                    // The same URL is fetched again as a file, so the image view
                                    // can decode it from a file URI.
                                    Glide.with(context)
                                            .load(url)
                                            .downloadOnly(new SimpleTarget<File>() {
                                                @Override
                                                public void onResourceReady(File resource, GlideAnimation<? super File> transition) {
                                                    ((ShareDetailBinding) binding).image.setImage(ImageSource.uri(Uri.fromFile(resource)));
                                                }

                                                // If the file download fails, the placeholder
                                                // resource is shown instead.
                                                @Override
                                                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                                    ((ShareDetailBinding) binding).image.setImage(ImageSource.resource(R.mipmap.superb_bg_publish_dialog));
                                                }

                                                @Override
                                                public void onLoadCleared(Drawable placeholder) {

                                                }
                                            });
                                } else {
                                    ((ShareDetailBinding) binding).image.setImage(ImageSource.bitmap(BitmapUtils.drawableToBitmap(resource.getCurrent())));
                                }
                            }

                            // drawable here is the error drawable set above, so the view shows the
                            // same placeholder image, converted to a bitmap.
                            @Override
                            public void onLoadFailed(Exception e, Drawable drawable) {
                                super.onLoadFailed(e, drawable);
                                ((ShareDetailBinding) binding).image.setImage(ImageSource.bitmap(BitmapUtils.drawableToBitmap(drawable)));
                                com.cjt2325.cameralibrary.util.Logger.logError("onLoadFailed", "图片加载失败，请重新加载");
                            }
                        });
                ((ShareDetailBinding) binding).videoPlayButton.setVisibility(newsType.equalsIgnoreCase("image") ? View.GONE : View.VISIBLE);
                ((ShareDetailBinding) binding).ivDoubleQuote.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        ((ShareDetailBinding) binding).appIcon.setImageDrawable(AppInfoUtils.getAppIcon());
        ((ShareDetailBinding) binding).tvUserName.setText("─── " + newsItem.getUserName());
        try {
            // QR codes are 80 dp square. With no config, or on any exception while reading it or
            // building the code, the app name is encoded instead.
            SysConfigBean configBean = AppConfiguration.getSysConfig();
            if (configBean != null) {
                ((ShareDetailBinding) binding).appQrcode.setImageBitmap(QrCodeUtils.createQrCode(configBean.getAppDownloadUrl(), DensityUtils.dpToPx(this, 80), DensityUtils.dpToPx(this, 80)));
            } else {
                ((ShareDetailBinding) binding).appQrcode.setImageBitmap(QrCodeUtils.createQrCode(AppInfoUtils.getAppName(), DensityUtils.dpToPx(this, 80), DensityUtils.dpToPx(this, 80)));
            }
        } catch (Exception e) {
            e.printStackTrace();
            ((ShareDetailBinding) binding).appQrcode.setImageBitmap(QrCodeUtils.createQrCode(AppInfoUtils.getAppName(), DensityUtils.dpToPx(this, 80), DensityUtils.dpToPx(this, 80)));
        }

        ((ShareDetailBinding) binding).ivBack.setOnClickListener(v -> onBackPressed());

        ((ShareDetailBinding) binding).doShare.setOnClickListener(v -> {
            // The card is captured at tap time, so the bitmap matches the view as laid out at that
            // moment.
            ShareHelper.shareWithImage(this, newsItem, SHARE_MEDIA.valueOf(platform), attachContent(((ShareDetailBinding) binding).cardWrapper));
        });
    }

    /**
     * Draws a view as it currently looks into a new bitmap; a null view yields null. The view
     * needs a nonzero width and height, since Bitmap.createBitmap rejects zero sizes.
     */
    public static Bitmap attachContent(View targetView) {
        if (targetView == null) {
            return null;
        }
        // ARGB_4444 uses 2 bytes per pixel, so a 1080 by 1920 card takes 4,147,200 bytes.
        Bitmap bitmap = Bitmap.createBitmap(targetView.getWidth(), targetView.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        // Shifting by the negative scroll offset puts the visible content at the bitmap's origin;
        // with no scroll the shift is zero.
        canvas.translate(-targetView.getScrollX(), -targetView.getScrollY()); //适用于绘制部分（scrollBy）
        targetView.draw(canvas);
        return bitmap;
    }

    /**
     * Left empty; onCreate sets the layout through inflateContent.
     */
    @Override
    protected void initContentView(int layoutResID) {
    }

    @NonNull
    public ShareCardPresenter getPresenter() {
        return presenter;
    }
}
