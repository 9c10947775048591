/*
 * Turns clicks on a View into an RxJava Observable that emits null for each click.
 */
package com.zalmelio.connotations.util;

import android.support.annotation.NonNull;
import android.view.View;

import rx.Observable;
import rx.Subscriber;

public class RxView
{
	public static Observable<Void> clicks(@NonNull View view)
	{
		checkNotNull(view);
		// The view is checked when clicks is called, not when someone subscribes.
		return Observable.create(new ClickOnSubscribe(view));
	}

	private static <T> void checkNotNull(T value)
	{
		if (value == null)
		{
			throw new NullPointerException("generic value here is null");
		}
	}


	private static class ClickOnSubscribe implements Observable.OnSubscribe
	{

		private View view;

		public ClickOnSubscribe(View view)
		{
			this.view = view;
		}

		@Override
		public void call(Object subscriberObject)
		{
			// Subscribing sets the view's click listener and replaces any earlier one, so only the
			// latest subscriber receives clicks. After that subscriber unsubscribes, clicks are
			// dropped rather than emitted.
			Subscriber<? super Void> subscriber = (Subscriber) subscriberObject;
			View.OnClickListener onClickListener = view ->
			{
				if (!subscriber.isUnsubscribed())
				{
					subscriber.onNext(null);
				}
			};
			view.setOnClickListener(onClickListener);
		}
	}
}
