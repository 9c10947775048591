package com.galmeto.kkcommon.room.gift;

import com.galmeto.kkcommon.net.request.RequestManager;

/**
 * Where the gifts' pictures are: the server serves each gift's icon by its id.
 */
public class GiftDataManager {
    private static final GiftDataManager instance = new GiftDataManager();

    public static GiftDataManager getInstance() {
        return instance;
    }

    public String getGiftIconUrl(int giftId) {
        return RequestManager.baseUrl + "/gift/icon?giftId=" + giftId;
    }
}
