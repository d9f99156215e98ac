// Stand-in for the classroom platform server (not the real one): the account endpoints
// (usercenter: login, WeChat and scan login, user info, phone, password, avatar, school) and the
// Me tab's video statistics.
package stubs.platform;

import stubs.platform.Http.ApiError;
import stubs.platform.Http.Handler;
import stubs.platform.Http.Reply;
import stubs.platform.Http.Req;
import stubs.platform.Store.School;
import stubs.platform.Store.User;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;

final class AccountApi {
    private static final String UC = "usercenter/api/v1/";
    private final Store store;
    private final PlatformServer server;
    private final SecureRandom random = new SecureRandom();

    AccountApi(Store store, PlatformServer server) {
        this.store = store;
        this.server = server;
    }

    void register(Map<String, Handler> routes) {
        routes.put(UC + "security/login", this::login);
        routes.put(UC + "security/refreshToken", this::refreshToken);
        routes.put(UC + "security/wxMoveLogin", this::wxLogin);
        routes.put(UC + "security/scanLogin", this::scanLogin);
        routes.put(UC + "user/get", r -> Reply.ok(store.userJson(me(r), r.token())));
        routes.put(UC + "user/update", this::update);
        routes.put(UC + "user/bindAccount", this::bindAccount);
        routes.put(UC + "msg/sendMessage", this::sendSms);
        routes.put(UC + "user/setPhoneNumber", this::setPhone);
        routes.put(UC + "user/updateAvatar", this::updateAvatar);
        routes.put(UC + "user/setPassword", this::setPassword);
        routes.put(UC + "user/updatePassword", this::updatePassword);
        routes.put(UC + "user/schoolCertification", this::certifySchool);
        routes.put(UC + "user/schoolBinding", this::bindSchool);
        routes.put("collegesmartclass/api/lesson-review/stat", this::videoStats);
    }

    private User me(Req r) throws ApiError {
        return store.userForToken(r.token());
    }

    private Reply userReply(User u, Req r) {
        Store.touch(u);
        return Reply.ok(store.userJson(u, r.token()));
    }

    // ---- sign-in ----

    private Reply login(Req r) {
        String account = r.jsonString("account");
        String pwd = r.jsonString("password");
        User u = store.findByLogin(account);
        if (u == null || u.passwordMd5.isEmpty() || pwd == null || !u.passwordMd5.equals(pwd.toLowerCase())) {
            return Reply.fail(1001, "账号或密码错误");
        }
        return Reply.ok("登录成功", store.userJson(u, store.issueToken(u)));
    }

    private Reply refreshToken(Req r) throws ApiError {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", store.issueToken(me(r)));
        return Reply.ok(data);
    }

    private Reply wxLogin(Req r) {
        String code = r.param("code");
        String id = code == null ? null : store.wxCodes.get(code);
        if (id == null && code != null) id = store.oneShotWxCodes.remove(code);
        if (id == null) return Reply.fail(1002, "微信授权码无效");
        User u = store.users.get(id);
        return Reply.ok("登录成功", store.userJson(u, store.issueToken(u)));
    }

    private Reply scanLogin(Req r) throws ApiError {
        User u = me(r);
        String uuid = r.param("uuid");
        String state = uuid == null ? null : store.scanUuids.get(uuid);
        if (state == null) return Reply.fail(1003, "二维码已失效，请刷新后重新扫码");
        if (!state.isEmpty()) return Reply.fail(1004, "二维码已被使用");
        if (u.type == 2) return Reply.fail(1005, "请切换为教师身份后再登录");
        store.scanUuids.put(uuid, u.userId);
        return Reply.ok("登录成功", null);
    }

    // ---- profile ----

    private Reply update(Req r) throws ApiError {
        User u = me(r);
        String type = r.jsonString("type");
        if (type != null) {
            if (!type.equals("1") && !type.equals("2")) return Reply.fail(1010, "身份类型无效");
            u.type = Integer.parseInt(type);
        }
        String name = r.jsonString("username");
        if (name != null && !name.trim().isEmpty()) {
            if (name.trim().length() > 20) return Reply.fail(1011, "姓名过长");
            u.username = name.trim();
        }
        return userReply(u, r);
    }

    private Reply bindAccount(Req r) throws ApiError {
        User u = me(r);
        String account = r.param("account");
        if (account == null || !account.matches("[0-9A-Za-z]{1,20}")) return Reply.fail(1020, "学号/工号格式不正确");
        User other = store.findByAccount(account);
        if (other != null && other != u) return Reply.fail(1021, "该学号/工号已被绑定");
        u.account = account;
        return userReply(u, r);
    }

    private Reply sendSms(Req r) throws ApiError {
        User u = me(r);
        String phone = r.param("phoneNumber");
        if (phone == null || !phone.matches("1\\d{10}")) return Reply.fail(1030, "手机号格式不正确");
        User other = store.findByPhone(phone);
        if ("4".equals(r.param("type")) && other != null && other != u) return Reply.fail(1031, "该手机号已被绑定");
        String code = String.format("%06d", random.nextInt(1_000_000));
        store.smsCodes.put(phone, code);
        // No text message goes out from this stub: the code is only printed to standard output, so
        // a tester has to read it from the server's console.
        System.out.println("[platform-server SMS] to " + phone + ": 验证码 " + code);
        return Reply.ok("验证码已发送", null);
    }

    private Reply setPhone(Req r) throws ApiError {
        User u = me(r);
        String phone = r.jsonString("phoneNumber");
        String code = r.jsonString("code");
        if (phone == null || code == null || !code.equals(store.smsCodes.get(phone))) return Reply.fail(1032, "验证码错误");
        User other = store.findByPhone(phone);
        if (other != null && other != u) return Reply.fail(1031, "该手机号已被绑定");
        store.smsCodes.remove(phone);
        u.phoneNumber = phone;
        return userReply(u, r);
    }

    private Reply updateAvatar(Req r) throws ApiError {
        User u = me(r);
        String id = r.jsonString("avatar");
        Store.FileRec f = id == null ? null : store.files.get(id);
        if (f == null) return Reply.fail(1040, "头像文件不存在");
        u.avatar = f.id;
        u.avatarUrl = server.fileUrl(f);
        return userReply(u, r);
    }

    private Reply setPassword(Req r) throws ApiError {
        User u = me(r);
        String pwd = r.param("password");
        if (!Store.isMd5(pwd)) return Reply.fail(1050, "密码格式不正确");
        if (!u.passwordMd5.isEmpty()) return Reply.fail(1051, "已设置密码，请使用修改密码");
        if (u.account.isEmpty() && u.phoneNumber.isEmpty()) return Reply.fail(1052, "请先绑定学号/工号或者手机号");
        u.passwordMd5 = pwd;
        return userReply(u, r);
    }

    private Reply updatePassword(Req r) throws ApiError {
        User u = me(r);
        String oldPwd = r.param("oldPassword");
        String newPwd = r.param("newPassword");
        if (u.passwordMd5.isEmpty() || oldPwd == null || !u.passwordMd5.equals(oldPwd.toLowerCase())) {
            return Reply.fail(1053, "原密码错误");
        }
        if (!Store.isMd5(newPwd)) return Reply.fail(1050, "密码格式不正确");
        u.passwordMd5 = newPwd;
        return userReply(u, r);
    }

    // ---- school ----

    private Reply certifySchool(Req r) throws ApiError {
        User u = me(r);
        String code = r.jsonString("invitationCode");
        String account = r.jsonString("account");
        String fullname = r.jsonString("fullname");
        School s = code == null ? null : store.schoolByInvitation(code.trim());
        if (s == null) return Reply.fail(1060, "邀请码无效");
        if (fullname == null || fullname.trim().length() < 2 || fullname.trim().length() > 20) return Reply.fail(1061, "姓名应为2-20个字");
        if (account == null || !account.matches("[0-9A-Za-z]{6,20}")) return Reply.fail(1062, "学号/工号应为6-20位数字或字母");
        User other = store.findByAccount(account);
        if (other != null && other != u) return Reply.fail(1021, "该学号/工号已被绑定");
        u.schoolId = s.id;
        u.account = account;
        u.fullname = fullname.trim();
        u.certified = true;
        return userReply(u, r);
    }

    private Reply bindSchool(Req r) throws ApiError {
        User u = me(r);
        String code = r.jsonString("invitationCode");
        School s = code == null ? null : store.schoolByInvitation(code.trim());
        if (s == null) return Reply.fail(1060, "邀请码无效");
        u.schoolId = s.id;
        return userReply(u, r);
    }

    // ---- Me tab: the teacher's recorded-video counters ----

    private Reply videoStats(Req r) throws ApiError {
        User u = me(r);
        int total = 0, published = 0, favorites = 0;
        for (Store.Video v : store.videos) {
            if (!v.ownerId.equals(u.userId)) continue;
            total++;
            if (v.published) published++;
            favorites += v.favorites;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", String.valueOf(total));
        data.put("publish", String.valueOf(published));
        data.put("favorite", String.valueOf(favorites));
        return Reply.ok(data);
    }
}
