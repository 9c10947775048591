/*
 * Picks a room-list loading strategy from a string key and fetches one page of rooms for it.
 * fromKey matches the key against prefixes, writes the key, channel id or type onto the matching
 * constant, and returns that constant. pageIndex must hold the item offset before load runs. Each
 * constant's load sends a request, and the response usually reaches handleResult. handleResult
 * drops invalid rooms and reports the rest through onLoaded. When fewer than minCount remain,
 * loadCdnFill fetches rooms from a fixed CDN channel, and mergeResult appends them before calling
 * onMerged.
 */
package com.galmeto.meshow.room.data;

import android.text.TextUtils;

import com.galmeto.kkcommon.net.parser.model.CdnListResponse;
import com.galmeto.kkcommon.net.parser.model.LiveDynamicResponse;
import com.galmeto.kkcommon.net.parser.model.ListResponse;
import com.galmeto.kkcommon.net.request.RequestManager;
import com.galmeto.kkcommon.net.request.ResponseCallback;
import com.galmeto.kkcommon.struct.HotItem;
import com.galmeto.kkcommon.struct.RoomItem;
import com.galmeto.kkcommon.util.AppLog;
import com.galmeto.kkcommon.util.Util;
import com.galmeto.meshow.LoginSession;
import com.galmeto.meshow.room.sns.request.ChannelListRequest;
import com.galmeto.meshow.room.sns.request.FamilyListRequest;
import com.galmeto.meshow.room.sns.request.FamilyRoomRequest;
import com.galmeto.meshow.room.sns.request.FollowListRequest;
import com.galmeto.meshow.room.sns.request.HistoryRequest;
import com.galmeto.meshow.room.sns.request.HotChannelRequest;
import com.galmeto.meshow.room.sns.request.HotStarRequest;
import com.galmeto.meshow.room.sns.request.KeywordChannelRequest;
import com.galmeto.meshow.room.sns.request.LiveDynamicRequest;
import com.galmeto.meshow.room.sns.request.ManageListRequest;
import com.galmeto.meshow.room.sns.request.RecFollowRequest;
import com.galmeto.meshow.room.sns.request.RecommendRequest;
import com.galmeto.meshow.room.sns.httpparser.HotListResult;
import com.galmeto.meshow.room.struct.RoomListData.RequestType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Each constant is one shared instance, so the key, channelId and type that fromKey writes stay on
 * it until the next fromKey call for that constant. Two lists that resolve to the same constant
 * therefore share these values.
 */
public enum RoomDataCollection {
    CHANNEL {
        @Override
        public void load(final DataCallback callback) {
            // Turns the item offset into a 1-based page of 20. For example, pageIndex 45 gives
            // page 3, and the prefix decrement below turns that back into offset 40, the start of
            // that page.
            int page = pageIndex / 20 + 1;
            // Channel 42 is loaded from the family list, and only for a user in a family.
            // Otherwise no request is made and the callback is never called.
            if (channelId == 42) {
                if (LoginSession.getInstance().isInFamily()) {
                    loadFollowPage(LoginSession.getInstance().getFamilyId(), 0, callback, page);
                }
            } else if (channelId == 16) {
                loadChannelPage(callback, page);
            } else {
                // The decrement happens before the multiply, so page 1 becomes offset 0 and page 3
                // becomes offset 40.
                RequestManager.getInstance().execute(new ChannelListRequest(response -> onResultLoaded(callback, response),
                        (int) channelId, RequestType.CDN_HAVE, --page * 20, 20));
            }
        }

        private void onResultLoaded(DataCallback callback, ListResponse response) throws Exception {
            handleResult(response, callback);
        }
    },

    HOT {
        @Override
        public void load(final DataCallback callback) {
            // An exact match on the hot-star key uses HotStarRequest, whose HotItem results are
            // converted in onHotLoaded. Any other hot key pages through HotChannelRequest with the
            // type that fromKey set.
            if (key.equals(Util.getKey("Hot", "star"))) {
                RequestManager.getInstance().execute(new HotStarRequest(result -> onHotLoaded(callback, result)));
            } else {
                int page = pageIndex / 20 + 1;
                RequestManager.getInstance().execute(new HotChannelRequest(response -> onResultLoaded(callback, response),
                        type, RequestType.API, (page - 1) * 20, 20));
            }
        }

        private void onResultLoaded(DataCallback callback, ListResponse response) throws Exception {
            handleResult(response, callback);
        }

        // A non-zero result code still triggers a CDN fill, with a null list, so the callback gets
        // the CDN rooms alone through onLoaded. A successful result with no items returns without
        // any callback.
        private void onHotLoaded(DataCallback callback, HotListResult hotListResult) throws Exception {
            if (hotListResult.getResultCode() == 0) {
                if (hotListResult.items == null) {
                    return;
                }

                List<HotItem> records = hotListResult.items;
                ArrayList<RoomItem> items = new ArrayList<RoomItem>();
                for (int i = 0; i < records.size(); i++) {
                    items.add(records.get(i).toRoomItem());
                }

                // The converted rooms skip removeInvalid and the minCount check and go straight to
                // the CDN fill, which appends until the list holds 20.
                loadCdnFill(callback, items);
            } else {
                loadCdnFill(callback, null);
            }
        }
    },

    HOME {
        @Override
        public void load(final DataCallback callback) {
            int page = pageIndex / 20 + 1;
            // Keys are tested by prefix, and a key matching neither prefix makes no request.
            if (key.startsWith(Util.getKey((String) null, "Home.Floating.LiveDynamic"))) {
                RequestManager.getInstance().execute(new LiveDynamicRequest(response -> onLiveDynamicLoaded(callback,
                        response), --page * 20, 20));
            } else if (key.startsWith(Util.getKey((String) null, "Home.Floating.FirstRecommend"))) {
                RequestManager.getInstance().execute(new RecommendRequest(response -> onResultLoaded(callback, (ListResponse) response), --page * 20, 20));
            }
        }

        private void onLiveDynamicLoaded(DataCallback callback, LiveDynamicResponse response) throws Exception {
            handleResult(response, callback);
        }

        private void onResultLoaded(DataCallback callback, ListResponse response) throws Exception {
            handleResult(response, callback);
        }
    },

    ME {
        @Override
        public void load(final DataCallback callback) {
            int page = pageIndex / 20 + 1;
            // File.Follow is matched exactly and loads the follow list of channelId. fromKey
            // writes only ME.key, so channelId here is whatever was last assigned to ME.channelId.
            if (key.equals(Util.getKey((String) null, "File.Follow"))) {
                loadFollowList(channelId, page, callback);
            } else if (key.startsWith(Util.getKey((String) null, "My.Follow"))) {
                if (LoginSession.getInstance().isLogin()) {
                    loadFollowList(LoginSession.getInstance().getUserId(), page, callback);
                }
            } else if (key.startsWith(Util.getKey((String) null, "My.RecFollow"))) {
                // This branch ignores pageIndex and always asks for 20 rooms.
                RequestManager.getInstance().execute(new RecFollowRequest(20, new ResponseCallback<ListResponse>() {
                    @Override
                    public void onResponse(ListResponse response) throws Exception {
                        handleResult(response, callback);
                    }
                }));
            } else if (key.startsWith(Util.getKey((String) null, "My.Manage"))) {
                // ManageListRequest takes the 1-based page number, not an item offset like the
                // channel requests.
                RequestManager.getInstance().execute(new ManageListRequest(page, new ResponseCallback<ListResponse>() {
                    @Override
                    public void onResponse(ListResponse response) throws Exception {
                        handleResult(response, callback);
                    }
                }));
            } else if (key.startsWith(Util.getKey((String) null, "My.History"))) {
                String historyIds = LoginSession.getInstance().getHistoryIds();
                int num = 0;
                if (!TextUtils.isEmpty(historyIds)) {
                    // split drops trailing empty strings, so a value made only of commas counts as
                    // zero ids. In that case no request is made and the callback is not called.
                    String[] ids = historyIds.split(",");
                    if (ids != null) {
                        num = ids.length;
                    }
                }
                if (num > 0) {
                    // The whole comma-joined string is sent as is; the count only decides whether
                    // to send it.
                    RequestManager.getInstance().execute(new HistoryRequest(historyIds, response -> onFollowLoaded(callback, response)));
                }
            }
        }

        private void onFollowLoaded(DataCallback callback, ListResponse response) throws Exception {
            handleResult(response, callback);
        }

        protected void loadFollowList(long channelId, int page, final DataCallback callback) {
            RequestManager.getInstance().execute(new FollowListRequest(channelId, page,
                    response -> onResultLoaded(callback, response)));
        }

        private void onResultLoaded(DataCallback callback, ListResponse response) throws Exception {
            handleResult(response, callback);
        }
    },

    FAMILY {
        @Override
        public void load(final DataCallback callback) {
            int page = pageIndex / 20 + 1;
            int offset = (page - 1) * 20;
            // channelId is narrowed to int for the request; fromKey writes only FAMILY.key.
            RequestManager.getInstance().execute(new FamilyRoomRequest((int) channelId, offset,
                    20, response -> onResultLoaded(callback, response)));
        }

        private void onResultLoaded(DataCallback callback, ListResponse response) throws Exception {
            handleResult(response, callback);
        }
    },

    PLAYTOGETHER {
        @Override
        public void load(final DataCallback callback) {
            int page = pageIndex / 20 + 1;
            // Unlike CHANNEL, this uses RequestType.API, with the channel id that fromKey parsed
            // from the key suffix.
            RequestManager.getInstance().execute(new ChannelListRequest(response -> onResultLoaded(callback, response),
                    (int) channelId, RequestType.API, (page - 1) * 20, 20));
        }

        private void onResultLoaded(DataCallback callback, ListResponse response) throws Exception {
            handleResult(response, callback);
        }
    },

    DEFAULT {
        @Override
        public void load(final DataCallback callback) {
            // A null list makes mergeResult pass the CDN rooms to onLoaded without filtering.
            loadCdnFill(callback, null);
        }
    };

    public long channelId;
    public String key;
    public int type;
    /**
     * Static and shared by every constant. It holds an item offset, not a page number.
     */
    public static int pageIndex;
    /**
     * If fewer valid rooms than this remain after filtering, handleResult tops the list up from
     * the CDN channel.
     */
    private static int minCount = 15;

    /* items from cdn */
    private static int cdnChannelId = 886;

    public abstract void load(final DataCallback callback);

    /**
     * roomId is 0 from the one caller shown. A familyId of zero or less falls back to
     * KeywordChannelRequest, whose result is handled as a CDN list response.
     */
    private static void loadFollowPage(int familyId, final int roomId, final DataCallback callback, int page) {
        if (familyId > 0) {
            RequestManager.getInstance().execute(new FamilyListRequest(familyId, roomId, (page - 1) * 20,
                    20, response -> onFollowLoaded(callback, response)));
        } else {
            RequestManager.getInstance().execute(new KeywordChannelRequest(response -> onCdnLoaded(callback, response),
                    "", RequestType.API, (page - 1) * 20, 20));
        }
    }

    private static void onFollowLoaded(DataCallback callback, ListResponse response) throws Exception {
        handleResult(response, callback);
    }

    private static void onCdnLoaded(DataCallback callback, CdnListResponse response) throws Exception {
        handleResult(response, callback);
    }

    private static void onResultLoaded(DataCallback callback, ListResponse response) throws Exception {
        handleResult(response, callback);
    }

    private static void loadChannelPage(final DataCallback callback, int page) {
        RequestManager.getInstance().execute(new RecommendRequest(
                response -> onResultLoaded(callback, (ListResponse) response), (page - 1) * 20, 20));
    }

    /**
     * Nothing happens when callback is null or the response is not ok. The list handed to onLoaded
     * is the same object that mergeResult later extends in place and passes to onMerged, so a
     * callback that keeps it will see it grow. For example, 9 valid rooms is below 15, so a fill
     * follows.
     */
    protected static void handleResult(ListResponse response, DataCallback callback) {
        if (callback != null && response.isOk()) {
            ArrayList<RoomItem> records = response.getItems();
            removeInvalid(records);
            callback.onLoaded(records);
            if (records.size() < minCount) {
                loadCdnFill(callback, records);
            }
        }
    }

    /**
     * Always requests the first 20 rooms of the CDN channel, whatever pageIndex is.
     */
    private static void loadCdnFill(final DataCallback callback, final ArrayList<RoomItem> list) {
        RequestManager.getInstance().execute(new ChannelListRequest(response -> mergeResult(list, callback, response),
                cdnChannelId, RequestType.CDN_HAVE, 0, 20));
    }

    private static void mergeResult(ArrayList<RoomItem> ls, DataCallback callback, ListResponse response) throws Exception {

        ArrayList<RoomItem> records = response.getItems();

        Iterator<RoomItem> it = records.iterator();
        // With no list to merge into, the CDN rooms go to onLoaded as received, without
        // removeInvalid.
        if (ls == null) {
            callback.onLoaded(records);
            return;
        }

        while (it.hasNext()) {
            RoomItem item = it.next();

            // contains relies on RoomItem.equals to skip rooms already present. Rooms with state 0
            // are skipped here, but kind 12 is not.
            if (item.state == 0 || ls.contains(item)) {
                continue;
            }

            ls.add(item);

            // The size check runs after each add. For example, 12 rooms plus enough new CDN rooms
            // gain exactly 8. A list already holding 20 or more still gains one room before the
            // loop stops.
            if (ls.size() >= 20) {
                break;
            }
        }
        callback.onMerged(ls);
    }

    protected static void removeInvalid(ArrayList<RoomItem> list) {
        // Removing through the iterator avoids the ConcurrentModificationException a direct
        // list.remove would raise mid-loop. The list is changed in place.
        Iterator<RoomItem> it = list.iterator();
        while (it.hasNext()) {
            RoomItem item = it.next();
            if (item.state == 0) {
                it.remove();
            } else if (item.kind == 12) {
                it.remove();
            }
        }
    }

    /**
     * onLoaded gets the first filtered page, or the CDN rooms alone. onMerged gets that page
     * topped up with CDN rooms.
     */
    public static interface DataCallback {
        void onMerged(ArrayList<RoomItem> items);

        void onLoaded(ArrayList<RoomItem> items);
    }


    /**
     * The first matching test wins, so order matters. For example, a key starting with the Hot key
     * never reaches the CHANNEL test, and the Home test runs only after the My, Family and
     * play_together tests.
     */
    public static RoomDataCollection fromKey(String key) {

        AppLog.debug("RoomData", "RoomDataCollection from " + key);
        if (key.startsWith(Util.getKey("Hot", null))) {
            // HOT always gets type 1 here, and that value is sent with HotChannelRequest.
            HOT.type = 1;
            HOT.key = key;
            return HOT;
        }

        if (key.startsWith(Util.getPrefix() + "Channel.")) {
            // CHANNEL.key stores only the prefix, not the full key.
            CHANNEL.key = Util.getPrefix() + "Channel.";
            String keyId;
            // For example, prefix + "Channel.37.banner" and prefix + "Channel.37" both give keyId
            // "37".
            if (key.endsWith(".banner")) {
                keyId = key.substring(CHANNEL.key.length(), key.length() - ".banner".length());
            } else {
                keyId = key.substring(CHANNEL.key.length());
            }
            // Long.parseLong throws NumberFormatException if the remaining text is not a number.
            CHANNEL.channelId = Long.parseLong(keyId);
            return CHANNEL;
        }

        // This prefix test also catches My.Follow, My.History and the other My keys that ME.load
        // tells apart.
        if (key.startsWith(Util.getKey((String) null, "My"))) {
            ME.key = key;
            return ME;
        }

        if (key.equals(Util.getKey((String) null, "File.Follow"))) {
            ME.key = key;
            return ME;
        }

        if (key.startsWith(Util.getKey((String) null, "Family.FamilyHome"))) {
            FAMILY.key = key;
            return FAMILY;
        }

        if (key.startsWith(Util.getPrefix() + "play_together")) {
            PLAYTOGETHER.key = Util.getPrefix() + "play_together";
            // For example, prefix + "play_together5" gives channel id 5. The key field keeps only
            // the prefix.
            String keyId = key.substring(PLAYTOGETHER.key.length());
            PLAYTOGETHER.channelId = Long.parseLong(keyId);
            return PLAYTOGETHER;
        }

        // HOME loads by its own key's prefix, so it is handed the key like the others.
        if (key.startsWith(Util.getKey((String) null, "Home"))) {
            HOME.key = key;
            return HOME;
        }

        DEFAULT.key = key;
        return DEFAULT;
    }
}
