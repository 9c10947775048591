// Stand-in for the app's backend (the 31 POST endpoints of ApiService), its WebSocket push channel
// and the Alibaba OSS file store: one in-memory server on a loopback okhttp3 MockWebServer.
package server.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.hct.libcore.Core;

import java.io.IOException;
import java.net.InetAddress;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Start with {@link #start()} (a free loopback port) or {@link #main}; point ApiRequests.baseUrl at
 * {@link #baseUrl()}. Login answers the push address (ws://host/ws/&lt;userId&gt;), and
 * get_upload_token_info the OSS token URL, the bucket and the endpoint "127.0.0.1:&lt;port&gt;"; the OSS
 * SDK PUTs to an address endpoint only when its ClientConfiguration has setIpWithHeader(endpoint).
 * GET /&lt;key&gt; serves a stored object back.
 */
public class BackendServer {
    static final String API = "/api/dz/v1/user/";
    static final String HEARTBEAT = new String(new byte[]{1, 0, 1, 0});
    public static final String BUCKET = "connotations";

    /** What get_sysconfig answers: whether the live tab shows, and the URL the share card encodes. */
    public boolean enableLive = true;
    public String appDownloadUrl;

    final MockWebServer server = new MockWebServer();
    final Gson gson = new Gson();
    final Random random = new Random();
    long seq = 1000;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Item> items = new LinkedHashMap<>();
    final Map<String, Topic> topics = new LinkedHashMap<>();
    final List<Rel> follows = new ArrayList<>(), likes = new ArrayList<>(), favorites = new ArrayList<>();
    final List<Msg> messages = new ArrayList<>();
    final Map<String, String> smsCodes = new HashMap<>(), fileTypes = new HashMap<>();
    final Map<String, Long> stsTokens = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, List<WebSocket>> sockets = new HashMap<>();

    static class User { String id, account, pw, name, icon = "", gender = "", desc = "", phone, platform; long time; }
    static class Item { String id, kind, userId, newsType, contents, topic, videoUrl, parentId, rootId; List<String> pics; long time; boolean deleted; }
    static class Rel { String id, userId, target, type; long time; }
    static class Topic { String id, name, desc, icon = ""; long time; }
    static class Msg { String id, to, from, type, group, itemId, content; long time; boolean read; }
    static class Paged { List<?> data; int total; }
    static class Fail extends RuntimeException {
        final String code;
        Fail(String code, String msg) { super(msg); this.code = code; }
    }

    public BackendServer start() throws IOException { return start(0); }

    public BackendServer start(int port) throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest r) throws InterruptedException { return handle(r); }
        });
        server.start(InetAddress.getByName("127.0.0.1"), port);
        return this;
    }

    public void shutdown() throws IOException { server.shutdown(); }

    public String root() { return "http://127.0.0.1:" + server.getPort() + "/"; }

    public String baseUrl() { return root() + API.substring(1); }

    /** Topics are made by the operator (the app only picks them); a post naming a new one adds it too. */
    public synchronized String addTopic(String name, String desc) {
        Topic t = topicByName(name);
        if (t == null) {
            t = new Topic();
            t.id = id(); t.name = name; t.desc = desc; t.time = now();
            topics.put(t.id, t);
        }
        return t.id;
    }

    /** Usage: BackendServer [port] [topic...] */
    public static void main(String[] args) throws Exception {
        BackendServer b = new BackendServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        for (int i = 1; i < args.length; i++) b.addTopic(args[i], "");
        System.out.println("backend at " + b.baseUrl());
        Thread.currentThread().join();
    }

    synchronized MockResponse handle(RecordedRequest r) throws InterruptedException {
        // MockWebServer keeps every request it saw; drop them so uploads aren't held twice.
        while (server.takeRequest(0, TimeUnit.MILLISECONDS) != null) { }
        String path = r.getPath(), method = r.getMethod();
        if (path.indexOf('?') >= 0) path = path.substring(0, path.indexOf('?'));
        if (path.startsWith("/ws/") && r.getHeader("Upgrade") != null) {
            String userId = path.substring(4);
            return users.containsKey(userId) ? new MockResponse().withWebSocketUpgrade(new Push(userId))
                    : new MockResponse().setResponseCode(404);
        }
        if ("POST".equals(method) && path.startsWith(API)) return api(path.substring(API.length()), r.getBody().readUtf8());
        if ("GET".equals(method) && path.equals("/oss/token")) return stsToken();
        if ("GET".equals(method) && path.equals("/download"))
            return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                    .setBody("<html><body>App download</body></html>");
        // With an address endpoint the OSS SDK PUTs to "//<key>"; "/<bucket>/<key>" is served too.
        String key = path.replaceFirst("^/+", "");
        if (key.startsWith(BUCKET + "/")) key = key.substring(BUCKET.length() + 1);
        if ("PUT".equals(method)) return putObject(key, r);
        if ("GET".equals(method) && files.containsKey(key))
            return new MockResponse().setHeader("Content-Type", fileTypes.get(key)).setBody(new Buffer().write(files.get(key)));
        return new MockResponse().setResponseCode(404);
    }

    MockResponse api(String name, String text) {
        Map<String, Object> result = new LinkedHashMap<>();
        try {
            JsonObject b;
            try {
                b = text.trim().isEmpty() ? new JsonObject() : new JsonParser().parse(text).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new Fail("1", "参数错误");
            }
            String expected;
            try {
                expected = Core.a(s(b, "ts"), b.has("userId") ? s(b, "userId") : null);
            } catch (RuntimeException e) {
                expected = null;
            }
            if (expected == null || !expected.equals(s(b, "sign"))) throw new Fail("2", "签名错误");
            Object data = call(name, b);
            if (data instanceof Paged) {
                result.put("totalPages", ((Paged) data).total);
                data = ((Paged) data).data;
            }
            result.put("resCode", "0");
            result.put("resMsg", "成功");
            result.put("data", data);
        } catch (Fail f) {
            result.put("resCode", f.code);
            result.put("resMsg", f.getMessage());
        }
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(result));
    }

    Object call(String name, JsonObject b) {
        User me = users.get(s(b, "userId"));
        switch (name) {
            case "register": {
                String account = s(b, "userAccount"), pw = s(b, "password");
                if (account.isEmpty() || pw.isEmpty()) throw new Fail("3", "账号和密码不能为空");
                if (account(account, null) != null) throw new Fail("3", "账号已存在");
                User u = newUser(account, account, null);
                u.pw = pw;
                return user(u, u);
            }
            case "login": {
                User u = account(s(b, "userAccount"), null);
                if (u == null) throw new Fail("3", "账号不存在");
                if (!u.pw.equals(s(b, "password"))) throw new Fail("3", "密码错误");
                return user(u, u);
            }
            case "third_login": {
                String uid = s(b, "uid"), platform = s(b, "thirdplatform");
                if (uid.isEmpty() || platform.isEmpty()) throw new Fail("3", "第三方登录信息不完整");
                User u = account(uid, platform);
                if (u == null) {
                    u = newUser(uid, s(b, "name").isEmpty() ? uid : s(b, "name"), platform);
                    u.icon = s(b, "iconurl");
                    u.gender = s(b, "gender");
                }
                return user(u, u);
            }
            case "get_user_info": {
                User u = users.get(target(b));
                if (u == null) throw new Fail("4", "用户不存在");
                return user(u, me);
            }
            case "post_user_info": {
                need(me);
                if (b.has("userName")) {
                    String n = s(b, "userName").trim();
                    if (n.isEmpty()) throw new Fail("16", "昵称不能为空");
                    for (User u : users.values())
                        if (u != me && n.equals(u.name)) throw new Fail("16", "昵称已被使用");
                    me.name = n;
                }
                if (b.has("ownDesc")) me.desc = s(b, "ownDesc");
                if (b.has("gender")) me.gender = s(b, "gender");
                if (b.has("userIcon")) me.icon = s(b, "userIcon");
                return user(me, me);
            }
            case "get_sms_code": {
                String phone = s(b, "phone");
                if (!phone.matches("1\\d{10}")) throw new Fail("1", "手机号格式不正确");
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(phone, code);
                System.out.println("[backend] SMS code for " + phone + ": " + code);
                return map("smscode", code);
            }
            case "binding_phone": {
                need(me);
                String phone = s(b, "phone"), code = smsCodes.get(phone);
                if (code == null || !code.equals(s(b, "SMSCode"))) throw new Fail("6", "验证码错误");
                smsCodes.remove(phone);
                me.phone = phone;
                return user(me, me);
            }
            case "get_upload_token_info":
                need(me);
                return map("getTokenUrl", root() + "oss/token", "endpoint", "127.0.0.1:" + server.getPort(),
                        "bucketName", BUCKET, "fileDir", s(b, "newsType").isEmpty() ? "file" : s(b, "newsType"));
            case "get_sysconfig":
                return map("enablekk", enableLive, "appDownloadUrl", appDownloadUrl != null ? appDownloadUrl : root() + "download");
            case "post_news": {
                need(me);
                Item i = newItem(me, b, "news");
                i.topic = s(b, "topic");
                if (!i.topic.isEmpty()) addTopic(i.topic, "");
                return news(i, me);
            }
            case "get_recommend_news": case "get_my_news": case "search_news": {
                String type = s(b, "newsType"), topic = s(b, "topic"), key = s(b, "key").toLowerCase(), owner = target(b);
                List<Object> out = new ArrayList<>();
                for (Item i : newest(items.values())) {
                    if (i.deleted || !"news".equals(i.kind) || !type.isEmpty() && !type.equals(i.newsType)) continue;
                    if (name.equals("get_recommend_news") && !topic.isEmpty() && !topic.equals(i.topic)) continue;
                    if (name.equals("get_my_news") && !i.userId.equals(owner)) continue;
                    if (name.equals("search_news") && !(i.contents + " " + i.topic).toLowerCase().contains(key)) continue;
                    out.add(news(i, me));
                }
                return page(out, b);
            }
            case "search_user": {
                List<Object> out = new ArrayList<>();
                for (User u : users.values())
                    if (u.name.toLowerCase().contains(s(b, "key").toLowerCase())) out.add(user(u, me));
                return page(out, b);
            }
            case "search_topic": case "get_topic": {
                List<Object> out = new ArrayList<>();
                for (Topic t : topics.values())
                    if (t.name.toLowerCase().contains(s(b, "key").toLowerCase())) out.add(topic(t, me));
                return page(out, b);
            }
            case "get_news_detail": {
                Item i = item(s(b, "newsId"));
                Map<String, Object> m = news(i, me);
                Rel fav = me == null ? null : find(favorites, me.id, i.id), fol = me == null ? null : find(follows, me.id, i.userId);
                m.put("favorite", fav != null);
                m.put("favoriteId", fav == null ? "" : fav.id);
                m.put("follow", fol != null);
                m.put("followId", fol == null ? "" : fol.id);
                return m;
            }
            case "delete_my_news": case "delete_my_news_reply": {
                need(me);
                Item i = item(s(b, "newsId"));
                if (!i.userId.equals(me.id)) throw new Fail("5", "只能删除自己的内容");
                i.deleted = true;
                return i.id;
            }
            case "post_news_reply": {
                need(me);
                Item parent = item(s(b, "newsId"));
                Item i = newItem(me, b, "reply");
                i.parentId = parent.id;
                i.rootId = parent.rootId != null ? parent.rootId : parent.id;
                notify(parent.userId, me, "reply_news", null, parent,
                        !i.contents.isEmpty() ? i.contents : "video".equals(i.newsType) ? "[视频]" : "[图片]");
                return news(i, me);
            }
            case "get_news_reply": case "get_my_news_reply": {
                String parent = name.equals("get_news_reply") ? item(s(b, "newsId")).id : null, owner = target(b);
                List<Object> out = new ArrayList<>();
                for (Item i : newest(items.values()))
                    if (!i.deleted && "reply".equals(i.kind) && (parent != null ? parent.equals(i.parentId) : i.userId.equals(owner)))
                        out.add(news(i, me));
                return page(out, b);
            }
            case "post_click_good": {
                need(me);
                Item i = item(s(b, "newsId"));
                Rel like = find(likes, me.id, i.id);
                if ("1".equals(s(b, "clickGood"))) {
                    if (i.userId.equals(me.id)) throw new Fail("17", "不能给自己点赞");
                    if (like != null) throw new Fail("11", "重复操作");
                    likes.add(rel(me.id, i.id, i.kind));
                    notify(i.userId, me, "good", i.id, i, "news".equals(i.kind) ? "赞了你的帖子" : "赞了你的评论");
                } else if ("0".equals(s(b, "clickGood"))) {
                    if (like == null) throw new Fail("11", "重复操作");
                    likes.remove(like);
                } else throw new Fail("1", "参数错误");
                return map("newsId", i.id, "newsReplyType", i.kind, "clickGood", like == null, "goodCount", count(likes, null, i.id));
            }
            case "get_click_good_users": {
                Item i = item(s(b, "newsId").isEmpty() ? s(b, "messageGroupId") : s(b, "newsId"));
                List<Object> out = new ArrayList<>();
                for (Rel l : newest(likes)) if (l.target.equals(i.id)) out.add(user(users.get(l.userId), me));
                return page(out, b);
            }
            case "post_favorites": {
                need(me);
                Rel fav = null;
                for (Rel f : favorites) if (f.userId.equals(me.id) && f.id.equals(s(b, "favoriteId"))) fav = f;
                if (fav == null) fav = find(favorites, me.id, s(b, "newsId"));
                if ("1".equals(s(b, "favorite"))) {
                    Item i = item(s(b, "newsId"));
                    if (fav != null) throw new Fail("11", "重复操作");
                    favorites.add(fav = rel(me.id, i.id, i.kind));
                    return map("favoriteId", fav.id, "favorite", true);
                }
                if (fav == null) throw new Fail("11", "重复操作");
                favorites.remove(fav);
                return map("favoriteId", fav.id, "favorite", false);
            }
            case "get_favorites": {
                need(me);
                List<Object> out = new ArrayList<>();
                for (Rel f : newest(favorites)) {
                    Item i = items.get(f.target);
                    if (!f.userId.equals(me.id) || i.deleted) continue;
                    Map<String, Object> m = news(i, me);
                    m.put("id", f.id);
                    out.add(m);
                }
                return page(out, b);
            }
            case "post_follow": {
                need(me);
                String type = s(b, "followType").isEmpty() ? "user" : s(b, "followType"), target = s(b, "followedId");
                if ("1".equals(s(b, "follow"))) {
                    if ("topic".equals(type) ? !topics.containsKey(target) : !users.containsKey(target))
                        throw new Fail("1", "关注对象不存在");
                    if (target.equals(me.id)) throw new Fail("18", "不能关注自己");
                    if (find(follows, me.id, target) != null) throw new Fail("11", "重复操作");
                    Rel f = rel(me.id, target, type);
                    follows.add(f);
                    if ("user".equals(type)) notify(target, me, "follow", null, null, "关注了你");
                    return follow(f, target, me);
                }
                Rel f = null;
                for (Rel r : follows) if (r.userId.equals(me.id) && r.id.equals(s(b, "followId"))) f = r;
                if (f == null) f = find(follows, me.id, target);
                if (f == null) throw new Fail("11", "重复操作");
                follows.remove(f);
                return follow(f, f.target, me);
            }
            case "get_follow": case "get_follow_me": {
                boolean mine = name.equals("get_follow");
                String type = s(b, "followType"), who = target(b);
                if (!mine && type.isEmpty()) type = "user";
                List<Object> out = new ArrayList<>();
                for (Rel f : newest(follows))
                    if ((mine ? f.userId : f.target).equals(who) && (type.isEmpty() || type.equals(f.type)))
                        out.add(follow(f, mine ? f.target : f.userId, me));
                return page(out, b);
            }
            case "get_no_read_message": {
                need(me);
                Map<String, Msg> groups = new LinkedHashMap<>();
                Map<String, Integer> unread = new HashMap<>();
                for (Msg m : newest(messages)) {
                    if (!m.to.equals(me.id) || !s(b, "messageType").isEmpty() && !s(b, "messageType").equals(m.type)) continue;
                    if (!groups.containsKey(m.group)) groups.put(m.group, m);
                    unread.put(m.group, (unread.containsKey(m.group) ? unread.get(m.group) : 0) + (m.read ? 0 : 1));
                }
                List<Object> out = new ArrayList<>();
                for (Msg m : groups.values()) out.add(message(m, unread.get(m.group)));
                return page(out, b);
            }
            case "post_read_message": {
                need(me);
                Msg found = null;
                for (Msg m : messages) if (m.to.equals(me.id) && m.id.equals(s(b, "messageId"))) found = m;
                if (found == null) throw new Fail("1", "消息不存在");
                for (Msg m : messages) if (m.to.equals(me.id) && m.group.equals(found.group)) m.read = true;
                return message(found, 0);
            }
            default:
                throw new Fail("404", "未知接口 " + name);
        }
    }

    // ---- beans, with the field names of the app's getters

    Map<String, Object> user(User u, User me) {
        Rel f = me == null ? null : find(follows, me.id, u.id);
        int good = 0;
        for (Rel l : likes) if (!items.get(l.target).deleted && items.get(l.target).userId.equals(u.id)) good++;
        Map<String, Object> m = map("userId", u.id, "userName", u.name, "userIcon", u.icon, "gender", u.gender,
                "ownDesc", u.desc, "thirdPlatform", u.platform, "registerTime", u.time,
                "fansCount", count(follows, null, u.id), "followCount", count(follows, u.id, null), "goodCount", good,
                "follow", f != null, "followId", f == null ? "" : f.id);
        if (u == me) {
            m.put("userAccount", u.account);
            m.put("userPhone", u.phone);
            m.put("websocketPath", "ws://127.0.0.1:" + server.getPort() + "/ws/" + u.id);
        }
        return m;
    }

    Map<String, Object> news(Item i, User me) {
        User a = users.get(i.userId);
        int replies = 0;
        for (Item r : items.values()) if (!r.deleted && i.id.equals(r.parentId)) replies++;
        Map<String, Object> m = map("newsId", i.id, "newsType", i.newsType, "newsReplyType", i.kind, "userId", a.id,
                "userName", a.name, "userIcon", a.icon, "contents", i.contents, "topic", i.topic, "videoUrl", i.videoUrl,
                "picUrls", i.pics, "thumbnailPicUrls", i.pics, "createTime", i.time, "updateTime", i.time,
                "goodCount", count(likes, null, i.id), "replyCount", replies, "sharedCount", 0, "playCount", 0,
                "newsReview", 1, "clickGood", me != null && find(likes, me.id, i.id) != null);
        if (i.rootId != null) {
            Item o = items.get(i.rootId);
            m.put("newsOriginalId", o.id);
            m.put("originalNewsType", o.newsType);
            m.put("originalUrl", !o.pics.isEmpty() ? o.pics.get(0) : o.videoUrl);
            m.put("originalContent", o.contents);
        }
        return m;
    }

    Map<String, Object> topic(Topic t, User me) {
        Rel f = me == null ? null : find(follows, me.id, t.id);
        int posts = 0;
        for (Item i : items.values()) if (!i.deleted && t.name.equals(i.topic)) posts++;
        return map("id", Long.parseLong(t.id), "topicId", t.id, "topicName", t.name, "topicIcon", t.icon,
                "topicDesc", t.desc, "topicCount", posts, "createTime", t.time, "new", now() - t.time < 86400000L,
                "follow", f != null, "followId", f == null ? "" : f.id);
    }

    /** A follow row showing user or topic {@code shown}; follow/followId are the caller's own follow of it. */
    Map<String, Object> follow(Rel r, String shown, User me) {
        Rel mine = me == null ? null : find(follows, me.id, shown);
        Topic t = topics.get(shown);
        User u = users.get(shown);
        return map("followId", mine == null ? "" : mine.id, "follow", mine == null ? 0 : 1, "userId", r.userId,
                "followedId", r.target, "followType", r.type, "createTime", r.time,
                "followName", t != null ? t.name : u.name, "followIcon", t != null ? t.icon : u.icon,
                "followDesc", t != null ? t.desc : u.desc);
    }

    Map<String, Object> message(Msg m, int unread) {
        User from = users.get(m.from);
        Item i = m.itemId == null ? null : items.get(m.itemId);
        return map("messageId", m.id, "messageType", m.type, "messageGroupId", m.group, "messageTitle", from.name,
                "messageContent", m.content, "messageDesc", i == null ? "" : i.contents, "userId", from.id,
                "userName", from.name, "userIcon", from.icon, "createTime", m.time, "noReadCount", unread,
                "newsDelete", i != null && i.deleted, "fromNews", i == null || i.deleted ? null : news(i, users.get(m.to)));
    }

    // ---- store

    User newUser(String account, String name, String platform) {
        User u = new User();
        u.id = id(); u.account = account; u.name = name; u.platform = platform; u.time = now();
        users.put(u.id, u);
        return u;
    }

    Item newItem(User me, JsonObject b, String kind) {
        Item i = new Item();
        i.contents = s(b, "content");
        i.videoUrl = s(b, "videoUrl");
        try {
            i.pics = s(b, "picUrls").isEmpty() ? new ArrayList<String>()
                    : gson.<List<String>>fromJson(s(b, "picUrls"), new TypeToken<List<String>>() {}.getType());
        } catch (RuntimeException e) {
            throw new Fail("1", "图片地址格式错误");
        }
        if (i.contents.trim().isEmpty() && i.pics.isEmpty() && i.videoUrl.isEmpty()) throw new Fail("1", "内容不能为空");
        i.newsType = !s(b, "newsType").isEmpty() ? s(b, "newsType") : !i.videoUrl.isEmpty() ? "video" : i.pics.isEmpty() ? "text" : "image";
        i.id = id(); i.kind = kind; i.userId = me.id; i.time = now();
        items.put(i.id, i);
        return i;
    }

    Rel rel(String userId, String target, String type) {
        Rel r = new Rel();
        r.id = id(); r.userId = userId; r.target = target; r.type = type; r.time = now();
        return r;
    }

    /** Stores a message for {@code to} (not for one's own acts) and pushes it over that user's sockets. */
    void notify(String to, User from, String type, String group, Item item, String content) {
        if (to.equals(from.id)) return;
        Msg m = new Msg();
        m.id = id(); m.to = to; m.from = from.id; m.type = type; m.group = group != null ? group : m.id;
        m.itemId = item == null ? null : item.id; m.content = content; m.time = now();
        messages.add(m);
        List<WebSocket> open = sockets.get(to);
        if (open != null) for (WebSocket w : open) w.send(gson.toJson(message(m, 1)));
    }

    Item item(String id) {
        Item i = items.get(id);
        if (i == null || i.deleted) throw new Fail("14", "原帖已被删除");
        return i;
    }

    User account(String account, String platform) {
        for (User u : users.values())
            if (u.account.equals(account) && (platform == null ? u.platform == null : platform.equals(u.platform))) return u;
        return null;
    }

    Topic topicByName(String name) {
        for (Topic t : topics.values()) if (t.name.equals(name)) return t;
        return null;
    }

    static Rel find(List<Rel> rels, String userId, String target) {
        for (Rel r : rels) if (r.userId.equals(userId) && r.target.equals(target)) return r;
        return null;
    }

    static int count(List<Rel> rels, String userId, String target) {
        int n = 0;
        for (Rel r : rels) if ((userId == null || r.userId.equals(userId)) && (target == null || r.target.equals(target))) n++;
        return n;
    }

    static void need(User me) {
        if (me == null) throw new Fail("4", "请先登录");
    }

    /** The user a request is about: queryUserId, else the caller. */
    static String target(JsonObject b) {
        return !s(b, "queryUserId").isEmpty() ? s(b, "queryUserId") : s(b, "userId");
    }

    /** Zero-based page of {@code size} (default 10), as the screens count them against totalPages. */
    static Paged page(List<?> all, JsonObject b) {
        int page = Math.max(0, b.has("page") ? b.get("page").getAsInt() : 0);
        int size = b.has("size") && b.get("size").getAsInt() > 0 ? b.get("size").getAsInt() : 10;
        Paged p = new Paged();
        p.total = (all.size() + size - 1) / size;
        p.data = all.subList(Math.min(all.size(), page * size), Math.min(all.size(), page * size + size));
        return p;
    }

    static <T> List<T> newest(Iterable<T> all) {
        List<T> list = new ArrayList<>();
        for (T t : all) list.add(t);
        Collections.reverse(list);
        return list;
    }

    static String s(JsonObject b, String key) {
        JsonElement e = b.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    String id() { return String.valueOf(++seq); }

    static long now() { return System.currentTimeMillis(); }

    // ---- OSS: the STS answer that OSSAuthCredentialsProvider reads, PUT and GET of objects

    MockResponse stsToken() {
        long expires = now() + 3600_000L;
        String token = UUID.randomUUID().toString();
        stsTokens.put(token, expires);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(map(
                "StatusCode", 200, "AccessKeyId", "STS." + UUID.randomUUID().toString().replace("-", ""),
                "AccessKeySecret", UUID.randomUUID().toString().replace("-", ""), "SecurityToken", token,
                "Expiration", f.format(new Date(expires)))));
    }

    MockResponse putObject(String key, RecordedRequest r) {
        // Only the STS security token and its expiry are checked here. Real OSS also rejects a PUT
        // whose Authorization signature does not match the AccessKeySecret, whose Content-MD5
        // header does not match the body, or whose Date is too far from its clock. This stub
        // ignores all three.
        Long expires = stsTokens.get(r.getHeader("x-oss-security-token"));
        if (expires == null || expires < now())
            return new MockResponse().setResponseCode(403).setHeader("Content-Type", "application/xml")
                    .setBody("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>InvalidAccessKeyId</Code>"
                            + "<Message>The security token is not valid.</Message></Error>");
        byte[] bytes = r.getBody().readByteArray();
        files.put(key, bytes);
        fileTypes.put(key, r.getHeader("Content-Type") != null ? r.getHeader("Content-Type") : "application/octet-stream");
        String etag;
        try {
            etag = String.format("%032X", new java.math.BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return new MockResponse().setHeader("ETag", "\"" + etag + "\"").setHeader("x-oss-request-id", id());
    }

    /** The push channel of one user: heartbeats are answered "ok"; messages go out from notify. */
    class Push extends WebSocketListener {
        final String userId;

        Push(String userId) { this.userId = userId; }

        @Override public void onOpen(WebSocket ws, Response response) {
            synchronized (BackendServer.this) {
                if (!sockets.containsKey(userId)) sockets.put(userId, new ArrayList<WebSocket>());
                sockets.get(userId).add(ws);
            }
        }

        @Override public void onMessage(WebSocket ws, String text) {
            if (HEARTBEAT.equals(text)) ws.send("ok");
        }

        @Override public void onClosing(WebSocket ws, int code, String reason) {
            ws.close(1000, null);
            drop(ws);
        }

        @Override public void onFailure(WebSocket ws, Throwable t, Response response) { drop(ws); }

        void drop(WebSocket ws) {
            synchronized (BackendServer.this) {
                if (sockets.containsKey(userId)) sockets.get(userId).remove(ws);
            }
        }
    }
}
