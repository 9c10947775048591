/*
 * Collects options for opening a page through chained setters, then launch hands the URL to
 * UrlRouter.handleUrl. A live or offline room opens the room screen through Util, and any other
 * result opens ActionWebview with the stored options as intent extras. Context must be set before
 * launching, because every callback does nothing while it is null. The routed URL may differ from
 * the one set, and it replaces the stored url.
 */
package com.galmeto.meshow

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.galmeto.kkcommon.util.UrlRouter
import com.galmeto.kkcommon.util.Util

/**
 * 跳转到 ActionWebview 的入口
 */
class ActionWebviewBuilder {
    private var context: Context? = null
    private var url: String? = null
    private var title: String? = null
    private var shareContent: String? = null
    private var showH5Title = false
    private var showActionBar = true//  是否展示actionbar
    /**
     * Runs on the ActionWebview intent after the standard extras, so it can add or replace any of
     * them.
     */
    private var intentBuilder: ((Intent) -> Unit)? = null

    fun getContext(): Context? {
        return context
    }

    fun setContext(from: Context): ActionWebviewBuilder {
        this.context = from
        return this
    }

    fun setUrl(url: String?): ActionWebviewBuilder {
        this.url = url
        return this
    }

    fun setTitle(title: String?): ActionWebviewBuilder {
        this.title = title
        return this
    }

    fun setShareContent(shareContent: String?): ActionWebviewBuilder {
        this.shareContent = shareContent
        return this
    }

    fun setShowH5Title(showH5Title: Boolean): ActionWebviewBuilder {
        this.showH5Title = showH5Title
        return this
    }

    fun enableH5Title(): ActionWebviewBuilder {
        return setShowH5Title(true)
    }

    fun hideActionBar(): ActionWebviewBuilder {
        this.showActionBar = false
        return this
    }

    fun setIntentBuilder(builder: (Intent) -> Unit): ActionWebviewBuilder {
        this.intentBuilder = builder
        return this
    }


    /**
     * Starts with the default request code, so the page opens through startActivity.
     */
    fun start() {
        launch()
    }

    /**
     * The default -999 means no result is wanted; any other value casts the context to Activity
     * and uses startActivityForResult.
     */
    fun launch(requestCode: Int = -999) {
        // Without a URL nothing is routed or opened.
        url?.let { url ->
            UrlRouter.handleUrl(url, object : UrlRouter.UrlCallback {
                override fun onRoomOnline(roomId: Long, roomSource: Int, screenType: Int) {
                    getContext()?.let { context ->
                        Util.startRoomWithSource(context, roomId, roomId, roomSource, screenType)
                    }
                }

                override fun onRoomOffline(roomId: Long) {
                    getContext()?.let { context ->
                        Util.startRoom(context, roomId, false, false, "", true)
                    }
                }

                override fun onOtherUrl(url: String) {
                    getContext()?.let { context ->
                        val intent = Intent(context, ActionWebview::class.java)
                        // Stores the address chosen by the router, such as the third-party page
                        // address, so the extra carries that value.
                        this@ActionWebviewBuilder.url = url
                        this@ActionWebviewBuilder.url?.let {
                            intent.putExtra("ActionWebview.url", it)
                        }
                        this@ActionWebviewBuilder.title?.let {
                            intent.putExtra("ActionWebview.title", it)
                        }
                        this@ActionWebviewBuilder.shareContent?.let {
                            intent.putExtra("com.galmeto.meshow.ActionWebview.shareContent", it)
                        }
                        // Both flags are always sent, unlike the nullable extras above, which are
                        // added only when set.
                        intent.putExtra("ActionWebview.isShowH5Title", showH5Title)
                        intent.putExtra("ActionWebview.isShow", showActionBar)
                        intentBuilder?.invoke(intent)
                        if (requestCode == -999) {
                            context.startActivity(intent)
                        } else {
                            (context as Activity).startActivityForResult(intent, requestCode)
                        }
                    }
                }
            })
        }
    }
}
