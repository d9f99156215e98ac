// Stand-in for the classroom platform server (not the real one): the in-memory data it holds
// (schools, users, tokens, uploaded files, SMS and WeChat codes, scan-login QR ids), seeded from a
// plain properties file.
package stubs.platform;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeSet;
import java.util.UUID;

final class Store {

    static final class School {
        String id, name, code, invitationCode;
    }

    static final class User {
        String userId, account = "", username = "", fullname = "", phoneNumber = "", passwordMd5 = "";
        String avatar = "", avatarUrl = "", schoolId = "", aclRoleName = "", wxNickname = "", wxUnionId = "";
        String createAt = now(), updatedAt = createAt, source = "app";
        int type;
        boolean certified;
    }

    static final class FileRec {
        String id, name, ownerId, createdAt, contentType;
        byte[] data;
    }

    /** A recorded lesson video owned by a teacher (StudentApi and VideoLiveApi fill it from the seed). */
    static final class Video {
        String videoId, ownerId, videoName = "";
        boolean published;
        int favorites;
        String room = "", type = "3", createAt = "";
    }

    final Map<String, School> schools = new LinkedHashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();      // token -> userId
    final Map<String, FileRec> files = new HashMap<>();      // fileInfoId -> file
    final Map<String, String> smsCodes = new HashMap<>();    // phone -> last code sent
    final Map<String, String> wxCodes = new HashMap<>();     // WeChat code -> userId
    final Map<String, String> oneShotWxCodes = new HashMap<>();
    final Map<String, String> scanUuids = new HashMap<>();   // QR uuid -> "" (waiting) or userId
    final List<Video> videos = new ArrayList<>();
    String preTopic = "eduaiclass";

    /** Loads schools and users from the seed file (see seed.properties for the format). */
    static Store load(Path seed) throws IOException {
        Properties p = new Properties();
        try (Reader r = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            p.load(r);
        }
        Store s = new Store();
        s.preTopic = p.getProperty("mqtt.preTopic", s.preTopic);
        for (String key : keys(p, "school.")) {
            School sc = new School();
            sc.id = key;
            sc.name = p.getProperty("school." + key + ".name", key);
            sc.code = p.getProperty("school." + key + ".code", key);
            sc.invitationCode = p.getProperty("school." + key + ".invitationCode", "");
            s.schools.put(sc.id, sc);
        }
        for (String key : keys(p, "user.")) {
            String pre = "user." + key + ".";
            User u = new User();
            u.userId = p.getProperty(pre + "userId", key);
            u.type = Integer.parseInt(p.getProperty(pre + "type", "0").trim());
            u.account = p.getProperty(pre + "account", "");
            u.username = p.getProperty(pre + "username", "");
            u.fullname = p.getProperty(pre + "fullname", "");
            u.phoneNumber = p.getProperty(pre + "phoneNumber", "");
            String pwd = p.getProperty(pre + "password", "");
            u.passwordMd5 = pwd.isEmpty() ? "" : md5(pwd);
            u.schoolId = p.getProperty(pre + "school", "");
            u.certified = !u.schoolId.isEmpty() && Boolean.parseBoolean(p.getProperty(pre + "certified", "true"));
            u.aclRoleName = p.getProperty(pre + "aclRole", "");
            u.wxNickname = p.getProperty(pre + "wxNickname", "");
            String wx = p.getProperty(pre + "wxCode", "");
            if (!wx.isEmpty()) {
                s.wxCodes.put(wx, u.userId);
                u.wxUnionId = "wxu-" + u.userId;
            }
            s.users.put(u.userId, u);
        }
        return s;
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

    // ---- users and tokens ----

    String issueToken(User u) {
        String t = UUID.randomUUID().toString();
        tokens.put(t, u.userId);
        return t;
    }

    /** The user owning the token; tokens never expire (a refresh adds a new one, the old stays valid). */
    User userForToken(String token) throws Http.ApiError {
        String id = token == null ? null : tokens.get(token);
        if (id == null) throw new Http.ApiError(401, "token invalid");
        return users.get(id);
    }

    /** Login name: account (student/staff number) or bound phone number. */
    User findByLogin(String login) {
        if (login == null || login.isEmpty()) return null;
        for (User u : users.values()) {
            if (login.equals(u.account) || login.equals(u.phoneNumber)) return u;
        }
        return null;
    }

    User findByAccount(String account) {
        for (User u : users.values()) if (account.equals(u.account)) return u;
        return null;
    }

    User findByPhone(String phone) {
        for (User u : users.values()) if (phone.equals(u.phoneNumber)) return u;
        return null;
    }

    School schoolByInvitation(String code) {
        for (School s : schools.values()) if (!s.invitationCode.isEmpty() && s.invitationCode.equalsIgnoreCase(code)) return s;
        return null;
    }

    /** The user as the app's NewUserInfo reads it. */
    Map<String, Object> userJson(User u, String token) {
        School sc = schools.get(u.schoolId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", u.userId);
        m.put("token", token);
        m.put("account", u.account);
        m.put("username", u.username);
        m.put("fullname", u.fullname);
        m.put("type", u.type);
        m.put("hasRole", u.type != 0);
        m.put("firstLogin", u.type == 0 ? 1 : 0);
        m.put("isRegistered", 1);
        m.put("status", 1);
        m.put("hasPassword", u.passwordMd5.isEmpty() ? 0 : 1);
        m.put("phoneNumber", u.phoneNumber);
        m.put("avatar", u.avatar);
        m.put("avatarUrl", u.avatarUrl);
        m.put("schoolId", sc == null ? "" : sc.id);
        m.put("schoolName", sc == null ? "" : sc.name);
        m.put("schoolcode", sc == null ? "" : sc.code);
        m.put("invitationCode", sc != null && u.certified ? sc.invitationCode : "");
        m.put("source", u.source);
        m.put("uuid", u.userId);
        m.put("wxNickname", u.wxNickname);
        m.put("wxUnionId", u.wxUnionId);
        m.put("wxPublicAccountOpenId", "");
        m.put("createAt", u.createAt);
        m.put("createBy", u.userId);
        m.put("updatedAt", u.updatedAt);
        m.put("updatedBy", u.userId);
        if (!u.aclRoleName.isEmpty()) {
            Map<String, Object> role = new LinkedHashMap<>();
            role.put("roleId", u.aclRoleName.hashCode() & 0xffff);
            role.put("name", u.aclRoleName);
            m.put("aclRole", role);
        }
        return m;
    }

    static void touch(User u) {
        u.updatedAt = now();
    }

    // ---- helpers ----

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean isMd5(String s) {
        return s != null && s.matches("[0-9a-f]{32}");
    }
}
