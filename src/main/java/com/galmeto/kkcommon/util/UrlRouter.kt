/*
 * Decides how a URL should be opened and reports the outcome through UrlCallback. Room URLs on two
 * hosts have their room id, source and screen type read from query parameters, and a positive id
 * triggers a RoomInfoRequest whose status chooses onRoomOnline or onRoomOffline. URLs containing
 * the configured special URL are saved in CommonSetting and may first need a ThirdPartyAuthRequest
 * before onOtherUrl receives the page address. All other URLs go straight to onOtherUrl. The room
 * and auth paths report later, from the RequestManager response, not before handleUrl returns.
 */
package com.galmeto.kkcommon.util

import android.net.Uri
import com.galmeto.kkcommon.CommonSetting
import com.galmeto.kkcommon.R
import com.galmeto.kkcommon.cfg.AppConfig
import com.galmeto.kkcommon.net.parser.model.AccountResponse
import com.galmeto.kkcommon.net.parser.model.BaseResponse
import com.galmeto.kkcommon.net.parser.model.RoomStatusResponse
import com.galmeto.kkcommon.net.request.RequestManager
import com.galmeto.kkcommon.net.request.ResponseCallback
import com.galmeto.kkcommon.net.request.req.RoomInfoRequest
import com.galmeto.kkcommon.net.request.req.ThirdPartyAuthRequest
import com.galmeto.kkcommon.struct.EncryptAccount

object UrlRouter {

    /**
     * 处理 url 的结果回调
     */
    interface UrlCallback {
        /*进入房间*/
        fun onRoomOnline(roomId: Long, roomSource: Int, screenType: Int)

        fun onRoomOffline(roomId: Long)

        fun onOtherUrl(url: String)
    }

    /**
     * Null or blank URLs return without calling the callback, and the callback itself may be null,
     * in which case routing still sends any requests but reports nothing.
     */
    fun handleUrl(url: String?, callback: UrlCallback?) {
        if (url == null || url.isBlank()) {
            return
        }

        // 显示房间
        if (isRoomUrl(url)) {
            val uri = Uri.parse(url)
            try {
                // Missing or blank parameters fall back to defaults: for example,
                // roomid=12&screenType=2 gives roomId 12, roomSource 1 and screenType 2.
                val roomId = uri.getQueryParameter("roomid").takeUnless { it.isNullOrBlank() }?.toLong() ?: 0L
                val roomSource = uri.getQueryParameter("roomSource").takeUnless { it.isNullOrBlank() }?.toInt() ?: 1
                val screenType = uri.getQueryParameter("screenType").takeUnless { it.isNullOrBlank() }?.toInt() ?: 1
                // A missing or zero room id still matches a room host, so the URL is treated as an
                // ordinary page.
                if (roomId > 0L) {
                    RequestManager.getInstance().send(RoomInfoRequest(roomId, object : ResponseCallback<BaseResponse> {
                        override fun onResponse(response: BaseResponse?) {
                            // The cast assumes RoomInfoRequest always answers with a
                            // RoomStatusResponse.
                            response as RoomStatusResponse
                            // A status above zero means the room is live.
                            if (response.status > 0) {
                                callback?.onRoomOnline(roomId, roomSource, screenType)
                            } else {
                                callback?.onRoomOffline(roomId)
                            }
                        }
                    }))
                } else {
                    // 没有房间号
                    callback?.onOtherUrl(url)
                }
            } catch (e: NumberFormatException) {
                // A non-numeric parameter ends routing here, so no callback method is called.
                e.printStackTrace()
            }
        } else {
            val specialUrl = AppConfig.getInstance().meshowConfig.specialUrl // 识鹤
            if (url.contains(specialUrl)) {//认证流程
                Util.showToast(Util.getAppContext().getString(R.string.kk_go_to_third_party_page))//设置当前访问链接
                // The URL is saved before the auth check, so both the authed and unauthed branches
                // see it in CommonSetting.
                CommonSetting.getInstance().setThirdPartyUrl(url)
                if (!CommonSetting.getInstance().isThirdPartyAuthed()) { //没有认证,开始认证
                    RequestManager.getInstance().send(ThirdPartyAuthRequest(
                            CommonSetting.getInstance().userId,
                            CommonSetting.getInstance().token,
                            2, object : ResponseCallback<BaseResponse> {
                        override fun onResponse(response: BaseResponse?) {// app唤起进入第三方页面
                            response as AccountResponse<EncryptAccount>
                            // On failure or missing data nothing is reported to the callback.
                            if (response.isSuccessful) {
                                response.data?.let { encryptAccount ->
                                    callback?.onOtherUrl(Util.getShiHanUrl(encryptAccount.userId, encryptAccount.token))
                                }// 认证通过，直接访问第三方页面
                            }
                        }
                    }))
                } else {//已经认证通过
                    // Already authed users get the page address built with empty id and token.
                    callback?.onOtherUrl(Util.getShiHanUrl("", ""))
                }
            } else {// 普通跳转
                callback?.onOtherUrl(url)
            }
        }
    }

    /**
     * 是否是房间链接
     */
    private fun isRoomUrl(url: String?): Boolean {
        // Any URL starting with either host's root counts as a room URL, whether or not it carries
        // roomid.
        if (url != null) {
            if (url.startsWith("http://www.host1.example/m/?roomid=") || url.startsWith("http://www.host2.example/m/?roomid=")) {
                return true
            } else if (url.startsWith("http://www.host1.example/") || url.startsWith("http://www.host2.example/")) {
                return true
            }
        }

        return false
    }
}
