/*
 * Builds one Fresco ImagePipelineConfig, with a bitmap memory cache capped at a third of the heap
 * and a 300 MB disk cache, and keeps it. getPipelineConfig builds it on the first call through
 * configureBuilder and returns the same object afterwards. getCacheDir chooses where the disk
 * cache lives.
 */
package com.zalmelio.connotations.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import java.io.File;

public class ImagePipelineFactory
{
	private static ImagePipelineConfig pipelineConfig;
	private static final int maxMemory = (int) Runtime.getRuntime().maxMemory();
	/**
	 * This is computed once when the class loads; for example, a heap limit of 192 MB gives a
	 * cache of 64 MB.
	 */
	public static final int cacheSize = maxMemory / 3;

	public static ImagePipelineConfig getPipelineConfig(Context context)
	{
		// Later calls ignore their context and return the first config.
		if (pipelineConfig == null)
		{
			ImagePipelineConfig.Builder builder = ImagePipelineConfig.newBuilder(context);
			configureBuilder(builder, context);
			pipelineConfig = builder.build();
		}
		return pipelineConfig;
	}

	private static void configureBuilder(ImagePipelineConfig.Builder builder, Context context)
	{
		// The arguments are the cache bytes, the entry count, the eviction-queue bytes, the
		// eviction-queue entries and the largest entry size. The counts are Integer.MAX_VALUE, so
		// only the byte limits apply.
		final MemoryCacheParams memoryCacheParams = new MemoryCacheParams(cacheSize, Integer.MAX_VALUE,
				cacheSize, Integer.MAX_VALUE, Integer.MAX_VALUE);
		builder.setBitmapMemoryCacheParamsSupplier(
				new Supplier()
				{
					@Override
					public Object get()
					{
						return memoryCacheParams;
					}
				})
				.setMainDiskCacheConfig(
						DiskCacheConfig.newBuilder(context)
								.setBaseDirectoryPath(getCacheDir(context))
								.setBaseDirectoryName("imagepipeline_cache")
								.setMaxCacheSize(300L * 1024 * 1024)
								.build()
				);
	}

	public static File getCacheDir(Context context)
	{
		if (isExternalCacheSupported())
		{
			return context.getExternalCacheDir();
		}
		else
		{
			String cachePath = "/Android/data/" + context.getPackageName() + "/cache/";
			// This builds the app's cache path under external storage by hand and creates it if it
			// is missing.
			return getOrCreateFile(Environment.getExternalStorageDirectory().getPath() + cachePath, "");
		}
	}

	public static boolean isExternalCacheSupported()
	{
		// FROYO is API level 8, so this returns true on every device at that level or above.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO)
			return true;
		return false;
	}

	public static File getOrCreateFile(String path, String suffix)
	{
		File file = new File(path);
		if (!file.exists())
		{
			// mkdirs creates any missing parent folders, and its result is not checked.
			file.mkdirs();
		}
		return new File(path, suffix);

	}
}
