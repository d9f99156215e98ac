// Stand-in for the classroom platform server (not the real one): the teacher's recorded videos
// (lesson-review), live-lesson booking (subscribe-live, with QR pictures made by zxing and served
// as files) and class patrol (listenting-evaluation-service, which answers code 200). Videos are
// Store.videos (the Me tab's statistics count them; StudentApi serves the published ones on demand,
// with their path and likes); buildings, classrooms and bookings are kept here. Seeded from the
// "Videos, live classrooms" section of seed.properties (video.* and room.* are shared with StudentApi).
package stubs.platform;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import stubs.platform.Http.ApiError;
import stubs.platform.Http.Handler;
import stubs.platform.Http.Reply;
import stubs.platform.Http.Req;
import stubs.platform.Store.User;
import stubs.platform.Store.Video;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeSet;
import java.util.UUID;

final class VideoLiveApi {
    private static final String CSC = "collegesmartclass/api/";
    private static final String LIVE = CSC + "v1/subscribe-live/";
    private static final String PATROL = "listenting-evaluation-service/api/";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static final class Room {
        String rid, name, bid = "";
        List<String> cameras = new ArrayList<>();
    }

    static final class Booking {
        String id, ownerId, topic, rid, rname, qrUrl, shareQrUrl;
        LocalDateTime begin;
        int duration;

        LocalDateTime end() {
            return begin.plusMinutes(duration);
        }
    }

    private final Store store;
    private final PlatformServer server;
    private final Map<String, String> buildings = new LinkedHashMap<>();
    private final Map<String, Room> rooms = new LinkedHashMap<>();
    private final Map<String, Booking> bookings = new LinkedHashMap<>();

    VideoLiveApi(Store store, PlatformServer server, Path seed) throws IOException {
        this.store = store;
        this.server = server;
        Properties p = new Properties();
        try (Reader r = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            p.load(r);
        }
        for (String id : keys(p, "video.")) {
            String pre = "video." + id + ".";
            Video v = findVideo(id); // StudentApi, started first, put every video.* in Store.videos
            if (v == null) continue;
            v.room = p.getProperty(pre + "room", "");
            v.type = p.getProperty(pre + "type", "3");
            v.createAt = p.getProperty(pre + "createAt", p.getProperty(pre + "publishedAt", Store.now()));
            v.published = Boolean.parseBoolean(p.getProperty(pre + "published", String.valueOf(v.published)));
        }
        for (String id : keys(p, "building.")) buildings.put(id, p.getProperty("building." + id + ".name", id));
        for (String id : keys(p, "room.")) {
            Room r = new Room();
            r.rid = id;
            r.name = p.getProperty("room." + id + ".name", id);
            r.bid = p.getProperty("room." + id + ".building", "");
            for (String c : p.getProperty("room." + id + ".cameras", "").split(",")) if (!c.trim().isEmpty()) r.cameras.add(c.trim());
            rooms.put(id, r);
        }
    }

    void register(Map<String, Handler> routes) {
        routes.put(CSC + "lesson-review/list", this::teacherVideos);
        routes.put(CSC + "lesson-review/detail", this::teacherVideoDetail);
        routes.put(CSC + "lesson-review/publish", r -> {
            Video v = ownVideo(r);
            v.published = true;
            StudentApi.VideoInfo info = StudentApi.of(server).videoInfo.get(v.videoId);
            if (info != null) info.publishedAt = Store.now();
            return Reply.ok("发布成功", null);
        });
        routes.put(CSC + "lesson-review/delete", r -> {
            Video v = ownVideo(r);
            if (v.published) return Reply.fail(2003, "已发布的视频不能删除");
            store.videos.remove(v);
            return Reply.ok("删除成功", null);
        });
        routes.put(LIVE + "save", this::book);
        routes.put(LIVE + "list-free-rooms", this::freeRooms);
        routes.put(LIVE + "classRoomIsFree", r -> {
            me(r);
            Room room = rooms.get(r.param("rid"));
            if (room == null) return Reply.fail(2010, "教室不存在");
            return Reply.ok(isFree(room, time(r.param("beginTime")), intParam(r.param("duration"))));
        });
        routes.put(LIVE + "listMySubscribeLive", this::myBookings);
        routes.put(LIVE + "get", r -> Reply.ok(bookingJson(ownBooking(r), true)));
        routes.put(LIVE + "cancelSubscribe", r -> {
            bookings.remove(ownBooking(r).id);
            return Reply.ok("取消预约成功", null);
        });
        routes.put(PATROL + "teaching-building/list", this::patrolBuildings);
        routes.put(PATROL + "class-room-info/list", this::patrolRooms);
        routes.put(PATROL + "tour/tourCentersList", this::patrolList);
        routes.put(PATROL + "tour/tourCentersDetails", this::patrolCameras);
    }

    private User me(Req r) throws ApiError {
        return store.userForToken(r.token());
    }

    // ---- the teacher's recorded videos ----

    private Video findVideo(String id) {
        for (Video v : store.videos) if (v.videoId.equals(id)) return v;
        return null;
    }

    private Video ownVideo(Req r) throws ApiError {
        Video v = findVideo(r.param("videoId"));
        if (v == null) throw new ApiError(2001, "视频不存在");
        if (!v.ownerId.equals(me(r).userId)) throw new ApiError(2002, "没有操作权限");
        return v;
    }

    private Reply teacherVideos(Req r) throws ApiError {
        User u = me(r);
        String publish = r.jsonString("publish");
        String type = r.jsonString("type");
        List<Map<String, Object>> items = new ArrayList<>();
        for (Video v : newestFirst()) {
            if (!v.ownerId.equals(u.userId) || !matches(v.videoName, r.jsonString("keyword"))) continue;
            if (publish != null && !publish.equals(v.published ? "1" : "2")) continue;
            if (type != null && !type.isEmpty() && !type.equals(v.type)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("videoId", v.videoId);
            m.put("videoName", v.videoName);
            m.put("room", v.room);
            m.put("createAt", v.createAt);
            m.put("type", v.type);
            m.put("publish", v.published ? "1" : "2");
            items.add(m);
        }
        return Reply.ok(page(items, r.jsonString("page"), r.jsonString("pageline")));
    }

    private Reply teacherVideoDetail(Req r) throws ApiError {
        Video v = ownVideo(r);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("videoId", v.videoId);
        m.put("videoName", v.videoName);
        m.put("teacher", teacherName(v.ownerId));
        m.put("room", v.room);
        m.put("createAt", v.createAt);
        m.put("publish", v.published ? "1" : "2");
        StudentApi.VideoInfo info = StudentApi.of(server).videoInfo.get(v.videoId);
        m.put("path", info == null ? "" : info.path);
        return Reply.ok(m);
    }

    // ---- booking a live lesson ----

    private Reply book(Req r) throws Exception {
        User u = me(r);
        String topic = r.jsonString("topic");
        if (topic == null || topic.trim().isEmpty()) return Reply.fail(2030, "请设置直播主题");
        if (topic.trim().length() > 30) return Reply.fail(2031, "直播主题不能超过30个字");
        LocalDateTime begin = time(r.jsonString("beginTime"));
        if (begin.isBefore(LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES))) return Reply.fail(2032, "直播时间为过去时间，请重新设置");
        int duration = intParam(r.jsonString("duration"));
        if (duration <= 0) return Reply.fail(2033, "请设置直播时长");
        Room room = rooms.get(r.jsonString("rid"));
        if (room == null) return Reply.fail(2010, "教室不存在");
        if (!isFree(room, begin, duration)) return Reply.fail(2034, "该教室在此时间段已被预约");
        Booking b = new Booking();
        b.id = UUID.randomUUID().toString().replace("-", "");
        b.ownerId = u.userId;
        b.topic = topic.trim();
        b.rid = room.rid;
        b.rname = room.name;
        b.begin = begin;
        b.duration = duration;
        String content = "http://" + server.baseUrl() + "/live/subscribe?subscribeLiveId=" + b.id;
        b.qrUrl = qrFile(content, 300, "qr-" + b.id + ".png", u);
        b.shareQrUrl = qrFile(content, 600, "share-" + b.id + ".png", u);
        bookings.put(b.id, b);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("subscribeLiveId", b.id);
        return Reply.ok("预约成功", data);
    }

    /** A QR code picture of the content, stored as a file and served by URL. */
    private String qrFile(String content, int size, String name, User owner) throws Exception {
        BitMatrix bits = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size);
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < size; y++) for (int x = 0; x < size; x++) image.setRGB(x, y, bits.get(x, y) ? 0x000000 : 0xFFFFFF);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        Store.FileRec f = new Store.FileRec();
        f.id = UUID.randomUUID().toString().replace("-", "");
        f.name = name;
        f.ownerId = owner.userId;
        f.createdAt = Store.now();
        f.contentType = "image/png";
        f.data = png.toByteArray();
        store.files.put(f.id, f);
        return server.fileUrl(f);
    }

    private boolean isFree(Room room, LocalDateTime begin, int duration) {
        LocalDateTime end = begin.plusMinutes(duration);
        for (Booking b : bookings.values()) {
            if (b.rid.equals(room.rid) && b.begin.isBefore(end) && begin.isBefore(b.end())) return false;
        }
        return true;
    }

    private Reply freeRooms(Req r) throws ApiError {
        me(r);
        LocalDateTime begin = time(r.param("beginTime"));
        int duration = intParam(r.param("duration"));
        List<Map<String, Object>> data = new ArrayList<>();
        for (Room room : rooms.values()) {
            if (!matches(room.name, r.param("name")) || !isFree(room, begin, duration)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", room.rid);
            m.put("name", room.name);
            data.add(m);
        }
        return Reply.ok(data);
    }

    private Reply myBookings(Req r) throws ApiError {
        User u = me(r);
        List<Booking> mine = new ArrayList<>();
        for (Booking b : bookings.values()) if (b.ownerId.equals(u.userId)) mine.add(b);
        mine.sort(Comparator.comparing((Booking b) -> b.begin).reversed());
        List<Map<String, Object>> data = new ArrayList<>();
        for (Booking b : mine) data.add(bookingJson(b, false));
        return Reply.ok(data);
    }

    private Booking ownBooking(Req r) throws ApiError {
        User u = me(r);
        Booking b = bookings.get(r.param("subscribeLiveId"));
        if (b == null) throw new ApiError(2040, "预约不存在");
        if (!b.ownerId.equals(u.userId)) throw new ApiError(2002, "没有操作权限");
        return b;
    }

    private Map<String, Object> bookingJson(Booking b, boolean detail) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("subscribeLiveId", b.id);
        m.put("topic", b.topic);
        m.put("rid", b.rid);
        m.put("rname", b.rname);
        m.put("beginTime", TIME.format(b.begin));
        m.put("endTime", TIME.format(b.end()));
        m.put("duration", b.duration);
        m.put("endStatus", b.end().isBefore(LocalDateTime.now()) ? "1" : "0");
        if (detail) {
            m.put("subscribeQrCodeFileUrl", b.qrUrl);
            m.put("shareSubscribeQrcodeFileUrl", b.shareQrUrl);
        }
        return m;
    }

    // ---- class patrol (answers code 200) ----

    private static Reply ok200(Object data) {
        return Reply.envelope(200, 200, "操作成功", data);
    }

    private Reply patrolBuildings(Req r) throws ApiError {
        me(r);
        String bid = r.param("bid");
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map.Entry<String, String> b : buildings.entrySet()) {
            if (bid != null && !bid.isEmpty() && !bid.equals(b.getKey())) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("bid", b.getKey());
            m.put("bname", b.getValue());
            data.add(m);
        }
        return ok200(data);
    }

    private Reply patrolRooms(Req r) throws ApiError {
        me(r);
        List<Map<String, Object>> data = new ArrayList<>();
        for (Room room : patrolled(r.param("bid"), r.param("ciid"), null)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("ciid", room.rid);
            m.put("name", room.name);
            data.add(m);
        }
        return ok200(data);
    }

    private Reply patrolList(Req r) throws ApiError {
        me(r);
        boolean all = !"1".equals(r.jsonString("queryType"));
        List<Map<String, Object>> data = new ArrayList<>();
        for (Room room : patrolled(all ? null : r.jsonString("bid"), all ? null : r.jsonString("ciid"), r.jsonString("keyword"))) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("bname", buildings.get(room.bid));
            m.put("cname", room.name);
            m.put("videoPath", streamUrl(room.rid));
            data.add(m);
        }
        return ok200(data);
    }

    /** The cameras of the classroom named in the body (a patrol list row: bname, cname, videoPath). */
    private Reply patrolCameras(Req r) throws ApiError {
        me(r);
        for (Room room : patrolled(null, null, null)) {
            if (!room.name.equals(r.jsonString("cname")) || !buildings.get(room.bid).equals(r.jsonString("bname"))) continue;
            List<Map<String, Object>> data = new ArrayList<>();
            for (int i = 0; i < room.cameras.size(); i++) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("caid", room.rid + "-" + (i + 1));
                m.put("ciid", room.rid);
                m.put("name", room.cameras.get(i));
                m.put("videoName", room.name + room.cameras.get(i));
                m.put("videoPath", streamUrl(room.rid + "-" + (i + 1)));
                m.put("streamStatus", 1);
                data.add(m);
            }
            return ok200(data);
        }
        return Reply.envelope(200, 404, "教室不存在", null);
    }

    /** Classrooms in a building (patrol covers rooms with a building), by bid, ciid and a keyword on "building room". */
    private List<Room> patrolled(String bid, String ciid, String keyword) {
        List<Room> out = new ArrayList<>();
        for (Room room : rooms.values()) {
            if (!buildings.containsKey(room.bid)) continue;
            if (bid != null && !bid.isEmpty() && !bid.equals(room.bid)) continue;
            if (ciid != null && !ciid.isEmpty() && !ciid.equals(room.rid)) continue;
            if (!matches(buildings.get(room.bid) + room.name, keyword)) continue;
            out.add(room);
        }
        return out;
    }

    // ---- helpers ----

    private List<Video> newestFirst() {
        List<Video> list = new ArrayList<>(store.videos);
        list.sort(Comparator.comparing((Video v) -> v.createAt).reversed());
        return list;
    }

    private static boolean matches(String text, String keyword) {
        return keyword == null || keyword.trim().isEmpty() || text.contains(keyword.trim());
    }

    /** data {items, page{page, pageLine, total}} for a 1-based page of pageLine items (default 10). */
    private static Map<String, Object> page(List<Map<String, Object>> all, String page, String pageLine) {
        int p = Math.max(1, intParam(page == null ? "1" : page));
        int n = pageLine == null ? 10 : Math.max(1, intParam(pageLine));
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("page", p);
        info.put("pageLine", n);
        info.put("total", String.valueOf(all.size()));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("items", all.subList(Math.min(all.size(), (p - 1) * n), Math.min(all.size(), p * n)));
        data.put("page", info);
        return data;
    }

    private static int intParam(String s) {
        try {
            return s == null ? 0 : (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static LocalDateTime time(String s) throws ApiError {
        try {
            return LocalDateTime.parse(s.trim(), TIME);
        } catch (RuntimeException e) {
            throw new ApiError(2035, "开始时间格式不正确");
        }
    }

    private String teacherName(String userId) {
        User u = store.users.get(userId);
        return u == null ? "" : u.username.isEmpty() ? u.fullname : u.username;
    }

    private String streamUrl(String name) {
        return "http://" + server.baseUrl() + "/live/" + name + ".flv";
    }

    private static TreeSet<String> keys(Properties p, String prefix) {
        TreeSet<String> out = new TreeSet<>();
        for (String name : p.stringPropertyNames()) {
            if (name.startsWith(prefix) && name.indexOf('.', prefix.length()) > 0) {
                out.add(name.substring(prefix.length(), name.indexOf('.', prefix.length())));
            }
        }
        return out;
    }
}
