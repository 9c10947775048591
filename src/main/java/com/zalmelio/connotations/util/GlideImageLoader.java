/*
 * Loads images into ImageViews with Glide. Each method pairs a source with its own placeholder,
 * error image, caching or transformation. Each request follows the lifecycle of the context it is
 * given.
 */
package com.zalmelio.connotations.util;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Transformation;
import com.zalmelio.connotations.R;

import jp.wasabeef.a.a.b_2;

public class GlideImageLoader
{
	public static void loadImage(Context context, String imageUrl, ImageView imageView)
	{
		// asBitmap comes before placeholder and transform, and the b_2 transformation is applied
		// to the loaded bitmap. loadImageResource does the same for a drawable resource id.
		Glide.with(context)
				.load(imageUrl)
				.asBitmap()
				.placeholder(R.mipmap.user_icon_error)
				.transform(new Transformation[]{new b_2(context)})
				.into(imageView);
	}
	
	public static void loadImageResource(Context context, @DrawableRes int resource, ImageView imageView)
	{
		Glide.with(context)
				.load(resource)
				.asBitmap()
				.placeholder(R.mipmap.user_icon_error)
				.transform(new Transformation[]{new b_2(context)})
				.into(imageView);
	}

	public static void loadImageWithPlaceholder(Context context, String image, ImageView view)
	{
		Glide.with(context)
				.load(image)
				.placeholder(R.mipmap.superb_bg_publish_dialog)
				.error(R.mipmap.user_icon_error)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.into(view);
	}

	public static void loadImageFixedSize(Context context, String image, ImageView imageView)
	{
		Glide.with(context)
				.load(image)
				.placeholder(R.drawable.default_black_picture)
				.error(R.drawable.default_black_picture)
				.override(500, 500)
				.into(imageView);
	}
}
