/*
 * Stores and reads simple values in one private SharedPreferences file named share_data, choosing
 * the typed call from each value's runtime class. init must run before put or get, because both
 * use the static share field. Writes go through EditorCompat.
 */
package com.zalmelio.connotations.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SpUtils
{
	private static SharedPreferences share;

	public static void init(Context context)
	{
		share = context.getSharedPreferences("share_data", Context.MODE_PRIVATE);
	}

	/**
	 * value must not be null. Any type other than String, Integer, Boolean, Float or Long, such as
	 * Double, is saved as its toString text and must be read back with a String default.
	 */
	public static void put(String key, Object value)
	{
		Editor editor = share.edit();
		if (value instanceof String)
		{
			editor.putString(key, (String) value);
		}
		else if (value instanceof Integer)
		{
			editor.putInt(key, (int) value);
		}
		else if (value instanceof Boolean)
		{
			editor.putBoolean(key, (boolean) value);
		}
		else if (value instanceof Float)
		{
			editor.putFloat(key, (float) value);
		}
		else if (value instanceof Long)
		{
			editor.putLong(key, (long) value);
		}
		else
		{
			editor.putString(key, value.toString());
		}
		EditorCompat.apply(editor);
	}

	public static Object get(String key, Object defaultObject)
	{
		// The default's class picks the getter, so it must match how the key was written; a key
		// stored as a String and read with an Integer default makes SharedPreferences throw
		// ClassCastException. A null or unsupported default returns null without reading anything.
		if (defaultObject instanceof String)
		{
			return share.getString(key, (String) defaultObject);
		}
		else if (defaultObject instanceof Integer)
		{
			return share.getInt(key, (int) defaultObject);
		}
		else if (defaultObject instanceof Boolean)
		{
			Log.i("hehe12", "key:" + key + "--------default:" + defaultObject);
			return share.getBoolean(key, (boolean) defaultObject);
		}
		else if (defaultObject instanceof Float)
		{
			return share.getFloat(key, (float) defaultObject);
		}
		else if (defaultObject instanceof Long)
		{
			return share.getLong(key, (long) defaultObject);
		}

		return null;
	}

	// Uses Editor.apply() when available, falling back to commit()
	private static class EditorCompat
	{
		/**
		 * This is looked up once when the class loads; null means this Editor has no apply method.
		 */
		private static final Method applyMethod = findApplyMethod();

		private static Method findApplyMethod()
		{
			try
			{
				Class<Editor> editorClass = Editor.class;
				return editorClass.getMethod("apply");
			}
			catch (NoSuchMethodException e)
			{
			}
			return null;
		}

		public static void apply(Editor editor)
		{
			try
			{
				if (applyMethod != null)
				{
					// apply updates memory at once and writes to disk in the background. Any
					// reflective failure falls through to commit, which writes synchronously.
					applyMethod.invoke(editor);
					return;
				}
			}
			catch (IllegalArgumentException ignored)
			{
			}
			catch (IllegalAccessException ignored)
			{
			}
			catch (InvocationTargetException ignored)
			{
			}
			editor.commit();
		}
	}
}
