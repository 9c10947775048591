package com.zalmelio.connotations.util;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.g_2;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.f;
import com.zalmelio.connotations.R;

import jp.wasabeef.a.a.b_2;

/**
 * Static Glide helpers. They differ in placeholder resources, transformation, disk caching and
 * target size.
 */
public class GlideImageLoader
{
	public static void loadImage(Context context, String imageUrl, ImageView imageView)
	{
		g_2.b(context)
				.a(imageUrl)
				.h()
				.a(R.mipmap.user_icon_error)
				.a(new f[]{new b_2(context)})
				.a(imageView);
	}
	
	/**
	 * Same chain as loadImage, but the source is a drawable resource id.
	 */
	public static void loadImageResource(Context context, @DrawableRes int resource, ImageView imageView)
	{
		g_2.b(context)
				.a(resource)
				.h()
				.a(R.mipmap.user_icon_error)
				.a(new f[]{new b_2(context)})
				.a(imageView);
	}

	public static void loadImageWithPlaceholder(Context context, String image, ImageView view)
	{
		g_2.b(context)
				.a(image)
				.a(R.mipmap.superb_bg_publish_dialog)
				.b(R.mipmap.user_icon_error)
				.a(DiskCacheStrategy.ALL)
				.a(view);
	}

	public static void loadImageFixedSize(Context context, String image, ImageView imageView)
	{
		g_2.b(context)
				.a(image)
				.a(R.drawable.default_black_picture)
				.b(R.drawable.default_black_picture)
				.a(500, 500)
				.a(imageView);
	}
}
