/*
 * Assembles a chat line as an ordered list of fragments and joins them into one
 * SpannableStringBuilder. The fragments are icons drawn as image spans over placeholder text,
 * colored or clickable text, and gift images. Most adders store a finished MessageItem at once.
 * The rich-level and gift adders store an item first and fill it when the image load answers;
 * buildText then hands the rebuilt line to the callback. getText and buildText join only items
 * whose ok flag is set, so a gift that is still loading is left out.
 */
package com.galmeto.meshow.room.chat.message

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Looper
import android.support.annotation.ColorInt
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.galmeto.kkcommon.DisplayConfig
import com.galmeto.kkcommon.KKCommonApplication
import com.galmeto.kkcommon.callback.ResultCallback
import com.galmeto.kkcommon.room.chat.ChatImageSpan
import com.galmeto.kkcommon.room.flyway.ColorClickableSpan
import com.galmeto.kkcommon.room.gift.GiftDataManager
import com.galmeto.kkcommon.util.ResourceUtil
import com.galmeto.kkcommon.util.Util
import com.galmeto.meshow.room.util.LevelIconUtil

class ChatMessageBuilder {

    /**
     * Receives the joined line each time buildText runs after an asynchronous image arrives; if it
     * is null, late images only show up in a later getText call.
     */
    private var builderCallback: ((SpannableStringBuilder) -> Unit)? = null
    /**
     * Fragments in the order they were added; that order is the display order.
     */
    private var items: MutableList<MessageItem>? = ArrayList()

    fun setBuilderCallback(builderCallback: ((SpannableStringBuilder) -> Unit)?): ChatMessageBuilder {
        this.builderCallback = builderCallback
        return this
    }

    /**
     * 礼物图片已被回收时置位，防止重复重试
     */
    var retryPending = false

    /**
     * The image span covers "isMys" but not the trailing space (end is length - 1 = 5), so the
     * space stays visible as a gap after the 14dp icon.
     */
    @Synchronized fun addStealthIcon(): ChatMessageBuilder {
        val item = MessageItem(SpannableStringBuilder())
        val name = "isMys "
        item.item.append(name)
        val d = ResourceUtil.getDrawable(com.galmeto.meshow.room.R.drawable.kk_room_stealth_v_icon) as BitmapDrawable
        d.gravity = Gravity.CENTER
        val iconHeight = (14f * DisplayConfig.density).toInt()
        val iconWidth = (14f * DisplayConfig.density).toInt()
        d.setBounds(0, 0, iconWidth, iconHeight)
        item.item.setSpan(ChatImageSpan(d), 0, name.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        items?.add(item)
        return this
    }

    /**
     * Levels of 0 or below add nothing; the icon width is looked up per level, while the height is
     * fixed at 14dp.
     */
    @Synchronized fun addActorLevel(level: Int): ChatMessageBuilder {
        if (level <= 0) return this
        val resName = ResourceUtil.getActorLevelIconRes(level)
        val viewWidth = LevelIconUtil.getActorLevelIconWidth(level)
        val d = ResourceUtil.getDrawable(resName) as BitmapDrawable
        d.gravity = Gravity.CENTER
        val viewHeight = (14 * DisplayConfig.density).toInt()
        d.setBounds(0, 0, viewWidth, viewHeight)
        val item = MessageItem(SpannableStringBuilder())
        val name = "actorLv "
        item.item.append(name)
        item.item.setSpan(ChatImageSpan(d), 0, name.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        items?.add(item)
        return this
    }

    @Synchronized
    fun addRich(richLevel: Int): ChatMessageBuilder {
        return addRichLevel(richLevel, 0)
    }

    /**
     * Returns at once and fills the item later, so a caller that reads getText right away may see
     * this slot still empty.
     */
    @Synchronized fun addRichLevel(richLevel: Int, richLevelExp: Long): ChatMessageBuilder {
        if (richLevel <= 0) return this
        val item = MessageItem(SpannableStringBuilder())
        // The slot is added before loading so the icon keeps its position among fragments added
        // after this call.
        items?.add(item)
        ResourceUtil.loadRichLevelIcon(richLevel, richLevelExp, (object: ResultCallback<Bitmap> {
            override fun invoke(img: Bitmap?) {
                return applyRichIcon(img)
            }

            fun applyRichIcon(img: Bitmap?) {
                val drawable: BitmapDrawable
                val viewWidth: Int
                var viewHeight = (14 * DisplayConfig.density).toInt()
                if (img != null) {
                    val context = KKCommonApplication.getApplicationContext()
                    val resources = context.resources
                    drawable = BitmapDrawable(resources, img)
                    drawable.gravity = Gravity.FILL
                    viewHeight = Util.dip2px(14f)
                    // Keeps the aspect ratio: if dip2px(14f) gives 42 and the image is 120x40, the
                    // width is 42 * 120 / 40 = 126.
                    viewWidth = viewHeight * img.width / img.height
                    drawable.setBounds(0, 0, viewWidth, viewHeight)
                    val tag = "rich"
                    item.item.append(tag).setSpan(ChatImageSpan(drawable), 0, tag.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // Only this loaded-bitmap branch re-invokes buildText, which pushes the
                    // updated line to builderCallback.
                    buildText()
                } else {
                    // With no bitmap, the local level icon is used at its table width and the 14dp
                    // height.
                    val resName = ResourceUtil.getRichLevelIconRes(richLevel)
                    viewWidth = LevelIconUtil.getRichLevelIconWidth(richLevel)
                    drawable = ResourceUtil.getDrawable(resName) as BitmapDrawable
                    drawable.gravity = Gravity.CENTER
                    drawable.setBounds(0, 0, viewWidth, viewHeight)
                    val tag = "richLv "
                    item.item.append(tag).setSpan(ChatImageSpan(drawable), 0, tag.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

            }
        }))
        return this
    }

    @Synchronized
    fun addNobilityIcon(level: Int): ChatMessageBuilder {
        if (level < 1) return this
        val builder = SpannableStringBuilder()
        // The drawable name is built from the level, so each level from 1 up needs a matching
        // kk_nobility_icon_lv resource; the icon is 42x14dp.
        val s = ResourceUtil.getDrawableByName("kk_nobility_icon_lv$level") as BitmapDrawable
        s.gravity = Gravity.CENTER
        val iconWidth = (42f * DisplayConfig.density).toInt()
        val iconHeight = (14f * DisplayConfig.density).toInt()
        s.setBounds(0, 0, iconWidth, iconHeight)
        val text = "reCharge "
        builder.append(text).setSpan(ChatImageSpan(s), 0, text.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val item = MessageItem(builder)
        items?.add(item)
        return this
    }

    /**
     * Type 2 picks among admin icons by uId; the other listed types map to one icon each, and any
     * other type gives resId 0, which adds nothing.
     */
    @Synchronized fun addIdentIcon(type: Int, uId: Int): ChatMessageBuilder {
        var resId: Int
        when (type) {
            2 -> {
                when (uId) {
                    100001 -> resId = com.galmeto.meshow.room.R.drawable.kk_room_admin2_icon
                    100004 -> resId = com.galmeto.meshow.room.R.drawable.kk_room_admin3_icon
                    else -> resId = com.galmeto.meshow.room.R.drawable.kk_room_admin1_icon
                }
            }
            3 -> resId = com.galmeto.meshow.room.R.drawable.kk_room_owner_icon
            4 -> resId = com.galmeto.meshow.room.R.drawable.kk_room_offical_icon
            5 -> resId = com.galmeto.meshow.room.R.drawable.kk_room_agency_icon
            7 -> resId = com.galmeto.meshow.room.R.drawable.kk_room_inspector_icon
            8 -> resId = com.galmeto.meshow.room.R.drawable.kk_room_training_icon
            9 -> resId = com.galmeto.meshow.room.R.drawable.kk_room_operating_icon
            10 -> resId = com.galmeto.meshow.room.R.drawable.kk_room_guard_icon
            else -> resId = 0
        }
        if (resId > 0) {
            val item = MessageItem(SpannableStringBuilder())
            item.item.append("ident ")
            val d = ResourceUtil.getDrawable(resId) as BitmapDrawable
            d.gravity = Gravity.CENTER
            val iconHeight = (14f * DisplayConfig.density).toInt()
            val iconWidth = (14f * DisplayConfig.density).toInt()
            d.setBounds(0, 0, iconWidth, iconHeight)
            // The span ends at length - 1, leaving the space after "ident" as a separator.
            item.item.setSpan(ChatImageSpan(d), 0, item.item.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            items?.add(item)
        }

        return this
    }

    @Synchronized fun appendColored(text: CharSequence, @ColorInt color: Int?): ChatMessageBuilder {
        val spanTxt = SpannableStringBuilder()
        spanTxt.append(text)
        // A null color falls back to white.
        spanTxt.setSpan(ForegroundColorSpan(color ?: Color.WHITE), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val item = MessageItem(spanTxt)
        items?.add(item)
        return this
    }

    @Synchronized fun appendText(text: CharSequence): ChatMessageBuilder {
        return appendColored(text, null)
    }

    @Synchronized fun appendBuilder(builder: SpannableStringBuilder): ChatMessageBuilder {
        val item = MessageItem(builder)
        items?.add(item)
        return this
    }

    @Synchronized fun appendClickable(userId: Long, name: CharSequence, @ColorInt color: Int?, callback: ((Long) -> Unit)?): ChatMessageBuilder {
        val span = ClickableLongSpan(callback, userId)
        // A null color falls back to defaultColor, unlike appendColored, which uses white.
        val colorVal = color ?: defaultColor
        span.setTextColor(colorVal)
        val text = SpannableStringBuilder()
        text.append(name)
        text.setSpan(span, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val item = MessageItem(text)
        items?.add(item)
        return this
    }

    /**
     * The item starts with ok = false, so getText skips it until the gift image has been attached.
     */
    @Synchronized fun addGift(giftId: Int): ChatMessageBuilder {
        val item = MessageItem(SpannableStringBuilder(), false)
        loadGiftImage(giftId, item, false)
        items?.add(item)
        return this
    }

    /**
     * Same join as getText, but it also pushes the result to builderCallback; the asynchronous
     * loaders call it once their item is filled.
     */
    @Synchronized private fun buildText(): SpannableStringBuilder {
        val builtText = SpannableStringBuilder()
        items?.let {
            for (item in it) {
                if (item.ok) {
                    builtText.append(item.item)
                }
            }
        }
        builderCallback?.invoke(builtText)
        return builtText
    }

    @Synchronized fun getText(): SpannableStringBuilder {
        val builtText = SpannableStringBuilder()
        items?.let {
            for (item in it) {
                if (item.ok) {
                    builtText.append(item.item)
                }
            }
        }
        return builtText
    }

    /**
     * Runs the base span's click handling first, then passes the stored user id to the callback if
     * there is one.
     */
    class ClickableLongSpan(private val callback: ((Long) -> Unit)?, private val id: Long): ColorClickableSpan() {
        override fun onClick(widget: View) {
            super.onClick(widget)
            callback?.invoke(id)
        }
    }

    /**
     * Gift icons are drawn 17dp high with the width scaled to keep the aspect ratio; with
     * dip2px(17f) = 51 and a 100x50 image, the width is 102.
     */
    private fun loadGiftImage(giftId: Int, item: MessageItem, isRetry: Boolean) {
        // 1：请求仍在发起中；2：已发起完毕，之后的回调需主动重建文本
        var requestState = 1
        val task:() -> Unit = {
            val bitmapRequest = Glide.with(KKCommonApplication.getApplicationContext()).load(GiftDataManager.getInstance().getGiftIconUrl(giftId))
                    .asBitmap()
                    .skipMemoryCache(isRetry)//重试时跳过内存缓存

            bitmapRequest.into(object: SimpleTarget<Bitmap>() {
                // A null bitmap leaves the item with ok = false, so the gift never appears.
                override fun onResourceReady(loadedImage: Bitmap?, glideAnimation: GlideAnimation<in Bitmap>) {
                    if (null == loadedImage)
                        return
                    val height = Util.dip2px(17f)
                    val width =  height * loadedImage.width / loadedImage.height

                    // A recycled bitmap triggers one reload that skips the memory cache; this
                    // class never clears retryPending, so later recycled results on this builder
                    // are dropped.
                    if (loadedImage.isRecycled) {
                        if (!retryPending) {
                            retryPending = true
                            loadGiftImage(giftId, item, true)
                        }
                        return
                    }
                    val b = Bitmap.createScaledBitmap(loadedImage, width, height, true)
                    val d = BitmapDrawable(KKCommonApplication.getApplicationContext().resources, b)
                    d.gravity = Gravity.CENTER
                    d.setBounds(0, 0, width, height)

                    // 添加礼物的虚位填充
                    item.item.append("gift").setSpan(ChatImageSpan(d), 0, "gift".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // Marks the item as ready so that getText and buildText include it.
                    item.ok = true
                    // State 1 means the result arrived synchronously while the request was still
                    // being made, so the caller's own getText will pick it up; state 2 means it
                    // came later and the line must be rebuilt and pushed.
                    if (requestState == 2) {
                        buildText()
                    }
                }
            })
        }

        // Glide requests are started on the main thread; from any other thread the task is posted,
        // so it runs after requestState has become 2.
        if(!Util.isMainThread()) {
            val handler = Handler(Looper.getMainLooper())
            handler.post(InvokeRunnable(task))
        } else {
            task()
        }
        requestState = 2
    }

    companion object {
        /**
         * Amber used for clickable names when no color is given.
         */
        private val defaultColor = Color.parseColor("#D3870B")
    }
}
