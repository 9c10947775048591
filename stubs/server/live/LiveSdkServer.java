// Stand-in for the live SDK's server (the requests that com.galmeto's RequestManager sends): accounts,
// logins and SMS codes, gold tasks, room lists and states, represent rankings, gift icons; a loopback
// okhttp3 MockWebServer over the users, rooms and tasks that a caller puts in it.
package server.live;

import com.google.gson.Gson;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.imageio.ImageIO;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Point RequestManager.baseUrl at {@link #baseUrl()}. GET {baseUrl}/{func}?params&amp;userId=&amp;token=
 * answers JSON {rc, ...}: rc 0 done; 10001 not logged in (token); 1220001 login refused; 1220009 a
 * phone's 5 codes used; 1220010 not an 11-digit phone; 1220012 phone taken; 1220013 wrong code;
 * 1220014 phone unknown; 5101030304 a task whose gold cannot be taken. Room lists are named
 * "channel:&lt;id&gt;", "hot:&lt;type&gt;", "hotStar", "liveDynamic", "recommend", "family:&lt;id&gt;",
 * "follow:&lt;userId&gt;", "recFollow", "manage:&lt;userId&gt;"; rankings by actor (rank()).
 */
public class LiveSdkServer {
    public static final long SIGN_IN_TASK = 10000027L, BONUS_TASK = 10000028L, BIND_PHONE_TASK = 10000021L;

    /** An account; login types as the SDK saves them (1 KK id, 2 phone, 20 and 23 platforms, negative third parties). */
    public static class User {
        public long userId;
        public int type = 1, gender, familyId;
        public String account, password, token, extra, nickname, avatarUrl, phone;
        public long money;
        public int lottery, signDays;
        final Map<Long, Integer> taskStatus = new HashMap<>();
    }

    /** A room as the lists carry it (RoomItem); state 0 is not live. */
    public static class Room {
        public long roomId;
        public String nickname, poster;
        public int state = 1, kind, roomSource, screenType, onlineCount;

        public Room(long roomId, String nickname) {
            this.roomId = roomId;
            this.nickname = nickname;
        }
    }

    /** A user in a room's represent ranking (RoomUser); rank comes from the order. */
    public static class Ranked {
        public long userId, absorbFansCount, shareCount, watchNum;
        public int rank, sex;
        public String titleName, nickname, avatarUrl;

        public Ranked(long userId, String nickname, long watchNum) {
            this.userId = userId;
            this.nickname = nickname;
            this.watchNum = watchNum;
        }
    }

    static class Task { long taskId, reward, parentId; int minVersionCode; String name; }

    static class Code { String code; int type; }

    static class Fail extends RuntimeException {
        final long rc;
        Fail(long rc) { super(String.valueOf(rc)); this.rc = rc; }
    }

    final MockWebServer server = new MockWebServer();
    final Gson gson = new Gson();
    final Random random = new Random();
    long nextUserId = 100001;
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, List<Room>> lists = new HashMap<>();
    final Map<Long, List<Ranked>> rankings = new HashMap<>();
    final Map<Long, Task> tasks = new LinkedHashMap<>();
    final Map<String, Code> codes = new HashMap<>();
    final Map<String, Integer> codeCounts = new HashMap<>();

    public LiveSdkServer start() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest r) { return handle(r); }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        return this;
    }

    public void shutdown() throws IOException { server.shutdown(); }

    public String baseUrl() { return "http://127.0.0.1:" + server.getPort() + "/meShow/sdk"; }

    /** An account with a password and a login token. */
    public synchronized User addUser(String account, String password) {
        User u = new User();
        u.userId = nextUserId++;
        u.account = account;
        u.password = password;
        u.nickname = account;
        u.token = UUID.randomUUID().toString();
        if (account.matches("\\d{11}")) {
            u.type = 2;
            u.phone = account;
        }
        users.put(u.userId, u);
        return u;
    }

    /** The room list of that name, to fill. */
    public synchronized List<Room> rooms(String list) {
        return lists.computeIfAbsent(list, k -> new ArrayList<>());
    }

    /** The actor's ranking, to fill in order (first is rank 1). */
    public synchronized List<Ranked> ranking(long actorId) {
        return rankings.computeIfAbsent(actorId, k -> new ArrayList<>());
    }

    /** A gold task (parent 0), or a shop task of the task parentId. */
    public synchronized void addTask(long taskId, String name, long reward, int minVersionCode, long parentId) {
        Task t = new Task();
        t.taskId = taskId;
        t.name = name;
        t.reward = reward;
        t.minVersionCode = minVersionCode;
        t.parentId = parentId;
        tasks.put(taskId, t);
    }

    /** 0 to do, 1 done (the gold can be taken), 2 taken. */
    public synchronized void setTaskStatus(User user, long taskId, int status) {
        user.taskStatus.put(taskId, status);
    }

    public synchronized int taskStatus(User user, long taskId) {
        return user.taskStatus.getOrDefault(taskId, 0);
    }

    /** The last code sent to the phone, as its owner reads it. */
    public synchronized String smsCode(String phone) {
        Code c = codes.get(phone);
        return c == null ? null : c.code;
    }

    synchronized MockResponse handle(RecordedRequest r) {
        HttpUrl url = r.getRequestUrl();
        String path = url.encodedPath();
        String base = "/meShow/sdk/";
        if (!path.startsWith(base)) return new MockResponse().setResponseCode(404);
        String func = path.substring(base.length());
        if (func.equals("gift/icon")) return giftIcon(number(url, "giftId"));
        Map<String, Object> body = new LinkedHashMap<>();
        try {
            body.put("rc", 0);
            call(func, url, body);
        } catch (Fail f) {
            body.clear();
            body.put("rc", f.rc);
        }
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(body));
    }

    void call(String func, HttpUrl url, Map<String, Object> out) {
        switch (func) {
            case "user/login": out.put("userInfo", login(url)); return;
            case "user/register/sms": sendCode(phone(url), 8); return;
            case "user/sms": sendCode(phone(url), (int) number(url, "type")); return;
            case "user/register": out.put("userInfo", register(url)); return;
            case "user/resetPwd": {
                String phone = phone(url);
                checkCode(phone, 3, url.queryParameter("code"));
                User u = byPhone(phone);
                if (u == null) throw new Fail(1220014);
                u.password = url.queryParameter("password");
                return;
            }
            case "user/bindPhone": {
                User u = user(url);
                String phone = phone(url);
                checkCode(phone, 2, url.queryParameter("code"));
                User owner = byPhone(phone);
                if (owner != null && owner != u) throw new Fail(1220012);
                u.phone = phone;
                if (taskStatus(u, BIND_PHONE_TASK) == 0) setTaskStatus(u, BIND_PHONE_TASK, 1);
                return;
            }
            case "user/money": out.put("money", user(url).money); return;
            case "user/thirdPartyAuth": {
                User u = users.get(number(url, "authUserId"));
                if (u == null || !u.token.equals(url.queryParameter("authToken"))) throw new Fail(1220001);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("userId", Long.toHexString(u.userId * 7919));
                data.put("token", UUID.randomUUID().toString());
                out.put("data", data);
                return;
            }
            case "task/list": taskList(user(url), out); return;
            case "task/reward": {
                User u = user(url);
                long taskId = number(url, "taskId");
                claim(u, taskId);
                taskList(u, out);
                out.put("balance", u.money);
                return;
            }
            case "task/lotteryCount": out.put("value", user(url).lottery); return;
            case "task/info": {
                User u = user(url);
                long parent = number(url, "taskId");
                List<Object> shop = new ArrayList<>();
                for (Task t : tasks.values()) if (t.parentId == parent) shop.add(taskInfo(u, t));
                out.put("tasks", shop);
                return;
            }
            case "room/info": {
                Room room = room(number(url, "roomId"));
                out.put("status", room == null ? 0 : room.state);
                return;
            }
            case "room/channel": page(rooms("channel:" + number(url, "channelId")), url, out); return;
            case "room/hot": page(rooms("hot:" + number(url, "type")), url, out); return;
            case "room/keyword": {
                String keyword = url.queryParameter("keyword");
                List<Room> found = new ArrayList<>();
                for (List<Room> list : lists.values())
                    for (Room room : list)
                        if (!found.contains(room) && (keyword == null || room.nickname.contains(keyword))) found.add(room);
                page(found, url, out);
                return;
            }
            case "room/hotStar": {
                List<Object> items = new ArrayList<>();
                for (Room room : rooms("hotStar")) {
                    Map<String, Object> star = new LinkedHashMap<>();
                    star.put("userId", room.roomId);
                    star.put("nickname", room.nickname);
                    star.put("portrait", room.poster);
                    star.put("liveState", room.state);
                    items.add(star);
                }
                out.put("items", items);
                return;
            }
            case "room/liveDynamic": page(rooms("liveDynamic"), url, out); return;
            case "room/recommend": page(rooms("recommend"), url, out); return;
            case "family/list": {
                List<Room> family = new ArrayList<>(rooms("family:" + number(url, "familyId")));
                family.removeIf(room -> room.roomId == number(url, "roomId"));
                page(family, url, out);
                return;
            }
            case "family/rooms": page(rooms("family:" + number(url, "familyId")), url, out); return;
            case "user/follows": pageOf(rooms("follow:" + number(url, "followerId")), url, out); return;
            case "room/history": {
                List<Room> found = new ArrayList<>();
                for (String id : url.queryParameter("ids").split(",")) {
                    Room room = room(Long.parseLong(id.trim()));
                    if (room != null) found.add(room);
                }
                out.put("items", found);
                return;
            }
            case "user/recFollow": {
                List<Room> rec = rooms("recFollow");
                out.put("items", new ArrayList<>(rec.subList(0, Math.min(rec.size(), (int) number(url, "count")))));
                return;
            }
            case "user/manage": pageOf(rooms("manage:" + user(url).userId), url, out); return;
            case "room/represent": represent(url, out); return;
            default: throw new Fail(404);
        }
    }

    Map<String, Object> login(HttpUrl url) {
        String account = url.queryParameter("account"), credential = url.queryParameter("credential");
        String password = url.queryParameter("password"), code = url.queryParameter("code");
        int type = (int) number(url, "type");
        User found = null;
        for (User u : users.values()) {
            boolean named = account != null && (account.equals(u.account) || account.equals(u.phone));
            if (password != null ? named && password.equals(u.password)
                    : code != null ? named
                    : type < 0 ? named && type == u.type
                    : u.token.equals(credential) && (type != 20 || String.valueOf(u.extra).equals(url.queryParameter("extra")))) {
                found = u;
            }
        }
        if (code != null) checkCode(account, 4, code);
        if (found == null) throw new Fail(code != null ? 1220014 : 1220001);
        return userInfo(found, password != null || code != null ? (account.matches("\\d{11}") ? 2 : 1) : type);
    }

    Map<String, Object> register(HttpUrl url) {
        String phone = phone(url);
        checkCode(phone, 8, url.queryParameter("code"));
        if (byPhone(phone) != null) throw new Fail(1220012);
        User u = addUser(phone, url.queryParameter("password"));
        return userInfo(u, 2);
    }

    Map<String, Object> userInfo(User u, int type) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("userId", u.userId);
        info.put("nickname", u.nickname);
        info.put("avatarUrl", u.avatarUrl);
        info.put("gender", u.gender);
        info.put("phone", u.phone);
        info.put("hasPassword", u.password != null && !u.password.isEmpty());
        info.put("familyId", u.familyId);
        info.put("type", type);
        info.put("account", u.account);
        info.put("token", u.token);
        info.put("extra", u.extra);
        return info;
    }

    /** Types: 8 register (phone free), 3 password and 4 login (phone known), 2 bind. */
    void sendCode(String phone, int type) {
        if ((type == 8) && byPhone(phone) != null) throw new Fail(1220012);
        if ((type == 3 || type == 4) && byPhone(phone) == null) throw new Fail(1220014);
        int count = codeCounts.getOrDefault(phone, 0);
        if (count >= 5) throw new Fail(1220009);
        codeCounts.put(phone, count + 1);
        Code c = new Code();
        // The code is only kept in memory for smsCode to read back, with no text message sent to
        // the phone as the SMS codes of the real service are.
        c.code = String.format("%06d", random.nextInt(1000000));
        c.type = type;
        codes.put(phone, c);
    }

    void checkCode(String phone, int type, String code) {
        Code c = codes.get(phone);
        if (c == null || c.type != type || !c.code.equals(code)) throw new Fail(1220013);
        codes.remove(phone);
    }

    String phone(HttpUrl url) {
        String phone = url.queryParameter("phone");
        if (phone == null || !phone.matches("\\d{11}")) throw new Fail(1220010);
        return phone;
    }

    User byPhone(String phone) {
        for (User u : users.values()) if (phone.equals(u.phone)) return u;
        return null;
    }

    User user(HttpUrl url) {
        User u = users.get(number(url, "userId"));
        if (u == null || !u.token.equals(url.queryParameter("token"))) throw new Fail(10001);
        return u;
    }

    void claim(User u, long taskId) {
        Task t = tasks.get(taskId);
        if (t == null || taskStatus(u, taskId) != 1) throw new Fail(5101030304L);
        setTaskStatus(u, taskId, 2);
        u.money += t.reward;
        if (taskId == SIGN_IN_TASK) u.signDays++;
        if (taskId == BONUS_TASK) u.lottery++;
        boolean allTaken = true;
        for (Task other : tasks.values())
            if (other.parentId == 0 && other.taskId != SIGN_IN_TASK && other.taskId != BONUS_TASK && taskStatus(u, other.taskId) != 2)
                allTaken = false;
        if (allTaken && tasks.containsKey(BONUS_TASK) && taskStatus(u, BONUS_TASK) == 0) setTaskStatus(u, BONUS_TASK, 1);
    }

    void taskList(User u, Map<String, Object> out) {
        List<Object> list = new ArrayList<>();
        for (Task t : tasks.values()) if (t.parentId == 0) list.add(taskInfo(u, t));
        out.put("tasks", list);
        out.put("rewardInfo", rewardInfo(u, SIGN_IN_TASK));
        out.put("bonusInfo", rewardInfo(u, BONUS_TASK));
    }

    Map<String, Object> taskInfo(User u, Task t) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("taskId", t.taskId);
        info.put("status", taskStatus(u, t.taskId));
        info.put("minVersionCode", t.minVersionCode);
        info.put("name", t.name);
        info.put("reward", t.reward);
        return info;
    }

    Map<String, Object> rewardInfo(User u, long taskId) {
        Task t = tasks.get(taskId);
        if (t == null) return null;
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("taskId", taskId);
        info.put("taskStatus", taskStatus(u, taskId));
        info.put("days", taskId == SIGN_IN_TASK ? u.signDays : 0);
        info.put("reward", t.reward);
        return info;
    }

    void represent(HttpUrl url, Map<String, Object> out) {
        List<Ranked> ranking = ranking(number(url, "actorId"));
        for (int i = 0; i < ranking.size(); i++) ranking.get(i).rank = i + 1;
        out.put("userList", ranking);
        if (url.queryParameter("selfId") == null) return;
        long selfId = number(url, "selfId");
        for (Ranked ranked : ranking) if (ranked.userId == selfId) out.put("selfUser", ranked);
        User self = users.get(selfId);
        if (!out.containsKey("selfUser") && self != null) out.put("selfUser", new Ranked(selfId, self.nickname, 0));
    }

    Room room(long roomId) {
        for (List<Room> list : lists.values()) for (Room room : list) if (room.roomId == roomId) return room;
        return null;
    }

    void page(List<Room> rooms, HttpUrl url, Map<String, Object> out) {
        int from = (int) Math.min(Math.max(number(url, "start"), 0), rooms.size());
        int to = (int) Math.min(from + Math.max(number(url, "count"), 0), rooms.size());
        out.put("items", new ArrayList<>(rooms.subList(from, to)));
    }

    /** Pages of 20 from page 1. */
    void pageOf(List<Room> rooms, HttpUrl url, Map<String, Object> out) {
        int from = (int) Math.min(Math.max((number(url, "page") - 1) * 20, 0), rooms.size());
        out.put("items", new ArrayList<>(rooms.subList(from, Math.min(from + 20, rooms.size()))));
    }

    /**
     * Draws a plain 40 by 20 PNG in one colour, with hue chosen by giftId modulo 12, in place of
     * the gift's own picture, so every giftId gets an icon. For example, gift 14 and gift 2 get
     * the same colour.
     */
    MockResponse giftIcon(long giftId) {
        BufferedImage image = new BufferedImage(40, 20, BufferedImage.TYPE_INT_ARGB);
        Color color = new Color(Color.HSBtoRGB((giftId % 12) / 12f, 0.7f, 0.9f));
        for (int x = 0; x < 40; x++) for (int y = 0; y < 20; y++) image.setRGB(x, y, color.getRGB());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            return new MockResponse().setResponseCode(500);
        }
        return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(png.toByteArray()));
    }

    static long number(HttpUrl url, String name) {
        try {
            return Long.parseLong(url.queryParameter(name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
