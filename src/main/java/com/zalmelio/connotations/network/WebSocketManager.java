/*
 * Keeps one WebSocket connection through OkHttp, posts the server's text messages to the default
 * EventBus, and sends a heartbeat on a background HandlerThread. connect opens a socket only when
 * none is stored. onOpen stores the socket and starts the heartbeat, while onClosed and onFailure
 * clear it and stop the heartbeat. The heartbeat loop sends a fixed message every 20 seconds, and
 * when it finds no socket it calls connect again with the last url.
 */
package com.zalmelio.connotations.network;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.cjt2325.cameralibrary.util.Logger;

import java.util.Timer;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.greenrobot.eventbus.EventBus;

public class WebSocketManager
{
	private static final byte[] heartbeatBytes = {1, 0, 1, 0};
	private static final String heartbeatMessage = new String(heartbeatBytes);
	private static WebSocketManager instance;
	private WebSocket webSocket;
	private Timer timer;
	/**
	 * This is the time in milliseconds between heartbeat runs, which is 20 seconds.
	 */
	private long heartbeatInterval = 20000L;
	private HandlerThread handlerThread;
	private Handler handler;
	private Runnable runnable;
	private String url;

	private WebSocketManager(){}

	public static WebSocketManager getInstance()
	{
		if (instance == null)
		{
			synchronized (WebSocketManager.class)
			{
				if (instance == null)
				{
					instance = new WebSocketManager();
				}
			}
		}
		return instance;
	}
	
	public void connect(String url)
	{
		// The url is stored even when a socket already exists, so a reconnect from the heartbeat
		// uses the latest one.
		this.url = url;
		if (webSocket == null)
		{
			OkHttpClient okHttpClient = new OkHttpClient.Builder()
					.connectTimeout(10, TimeUnit.SECONDS)
					.readTimeout(10, TimeUnit.SECONDS)
					.retryOnConnectionFailure(true)
					.build();
			Request request = new Request.Builder()
					.url(url)
					.build();
			okHttpClient.newWebSocket(request, new WebSocketListener()
			{
				@Override
				public void onOpen(WebSocket webSocket, Response response)
				{
					// The socket is stored only after the handshake succeeds, so webSocket stays
					// null until then.
					WebSocketManager.this.webSocket = webSocket;
					startHeartbeat();
				}
				
				@Override
				public void onMessage(WebSocket webSocket, String text)
				{
					Logger.logError("WSManager onMessage", text);
					// A reply of "ok", in any letter case, is only logged; every other text is
					// posted as a String event.
					if (!"ok".equalsIgnoreCase(text))
					{
						EventBus.getDefault().post(text);
					}
				}

				@Override
				public void onClosed(WebSocket webSocket, int code, String reason)
				{
					super.onClosed(webSocket, code, reason);
					WebSocketManager.this.webSocket = null;
					stopHeartbeat();
				}

				// A lost connection is dropped too, so that the next connect opens a new one.
				@Override
				public void onFailure(WebSocket webSocket, Throwable t, Response response)
				{
					WebSocketManager.this.webSocket = null;
					stopHeartbeat();
				}
			});
		}
	}
	
	private void startHeartbeat()
	{
		// Each piece is created only if it is absent. Once a handler exists, a second call does
		// not schedule a second loop.
		if (handlerThread == null)
		{
			handlerThread = new HandlerThread("Android");
		}
		if (!handlerThread.isAlive())
		{
			handlerThread.start();
		}
		if (handler == null)
		{
			// This Handler is used only to post the runnable on the thread's looper; it handles no
			// messages of its own.
			handler = new Handler(handlerThread.getLooper())
			{
				@Override
				public void handleMessage(Message msg)
				{
				}
			};
			runnable = new Runnable()
			{
				@Override
				public void run()
				{
					if (webSocket != null)
					{
						webSocket.send(heartbeatMessage);
					}
					else
					{
						if (timer != null)
						{
							timer.cancel();
						}
						connect(url);
					}
					// handler is read into a local and checked because stopHeartbeat may have
					// cleared it in the meantime. Once it is null, the loop does not post itself
					// again.
					Handler current = handler;
					if (current != null)
					{
						current.postDelayed(this, heartbeatInterval);
					}
				}
			};
			handler.postDelayed(runnable, heartbeatInterval);
		}
	}

	private void stopHeartbeat()
	{
		// Quitting the thread and nulling both fields lets the next startHeartbeat build a new
		// thread and handler.
		if (handlerThread != null)
		{
			handlerThread.quit();
			handlerThread = null;
		}
		if (handler != null)
		{
			handler.removeCallbacks(runnable);
			handler = null;
		}
	}
}
