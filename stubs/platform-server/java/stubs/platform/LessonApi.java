// Stand-in for the classroom platform server (not the real one): the lesson as a student takes part
// in it and looks back on it. Lessons are the course store's (StudentApi.courses); their discussion
// groups, courseware pages, tests and questions are seeded from the "lessongroup." / "lessonpage." /
// "lessontest." / "lessonquestion." keys of seed.properties. The endpoints give the lesson's detail
// (entered by code or id, and the review of a finished one), leave, favourite / "don't understand"
// marks on a page, a test's detail and submit, a question's detail and answer, the groups with join,
// and the discussion's history and texts (a text is spread over the broker on the lesson topic, as the
// platform does). The console's events the server publishes are recorded here: an ended test or
// question shows its right answers, a finished lesson goes to the class's records with all ended.
package stubs.platform;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import stubs.platform.Http.ApiError;
import stubs.platform.Http.Handler;
import stubs.platform.Http.Reply;
import stubs.platform.Http.Req;
import stubs.platform.StudentApi.Courses;
import stubs.platform.StudentApi.Courses.Lesson;
import stubs.platform.Store.User;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;

final class LessonApi {
    private static final String API = "collegesmartclass/api/";

    static final class Group {
        String id, lessonId, name, ip, mac;
    }

    /** A courseware page shown in the lesson (type 3 picture, 4 document page). */
    static final class Page {
        String id, lessonId, fileUrl;
        int type, pagenum;
        final Set<String> favorite = new HashSet<>(), notUnderstood = new HashSet<>();
    }

    /** A test: items "type:trueAnswer:options" (options for letter items); status 2 running, 3 ended (answers shown). */
    static final class Test {
        String id, lessonId;
        int duration, status;
        long startedAt = System.currentTimeMillis();
        final List<String[]> items = new ArrayList<>();
        final Map<String, Map<String, String[]>> sheets = new HashMap<>(); // userId -> sheetId -> {answer, fileId}
    }

    /** A question: status 1 open, 2 ended (right answer shown). */
    static final class Question {
        String id, lessonId, fileUrl, trueAnswer;
        int type, status;
        final Map<String, String[]> answers = new HashMap<>(); // userId -> {answer, fileId}
    }

    final Map<String, Group> groups = new LinkedHashMap<>();
    final Map<String, Page> pages = new HashMap<>();
    final Map<String, Test> tests = new HashMap<>();
    final Map<String, Question> questions = new HashMap<>();
    final List<Map<String, Object>> messages = new ArrayList<>(); // oldest first
    private final Store store;
    private final PlatformServer server;
    private final Courses courses;

    LessonApi(Store store, PlatformServer server, Path seed) throws IOException {
        this.store = store;
        this.server = server;
        this.courses = StudentApi.courses(store);
        Properties p = new Properties();
        try (Reader r = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            p.load(r);
        }
        for (String key : Courses.keys(p, "lessongroup.")) {
            String pre = "lessongroup." + key + ".";
            Group g = new Group();
            g.id = key;
            g.lessonId = p.getProperty(pre + "lesson");
            g.name = p.getProperty(pre + "name", key);
            g.ip = p.getProperty(pre + "ip", "");
            g.mac = p.getProperty(pre + "mac", "");
            for (String s : p.getProperty(pre + "members", "").split(",")) if (!s.isEmpty()) courses.lessons.get(g.lessonId).groupOf.put(s.trim(), key);
            groups.put(key, g);
        }
        for (String key : Courses.keys(p, "lessonpage.")) {
            String pre = "lessonpage." + key + ".";
            Page pg = new Page();
            pg.id = key;
            pg.lessonId = p.getProperty(pre + "lesson");
            pg.type = Integer.parseInt(p.getProperty(pre + "type", "3"));
            pg.pagenum = Integer.parseInt(p.getProperty(pre + "pagenum", "1"));
            pg.fileUrl = p.getProperty(pre + "fileUrl", "");
            pages.put(key, pg);
            interaction(pg.lessonId, key, pg.type, p.getProperty(pre + "createAt"));
        }
        for (String key : Courses.keys(p, "lessontest.")) {
            String pre = "lessontest." + key + ".";
            Test t = new Test();
            t.id = key;
            t.lessonId = p.getProperty(pre + "lesson");
            t.duration = Integer.parseInt(p.getProperty(pre + "duration", "10"));
            t.status = Integer.parseInt(p.getProperty(pre + "status", "2"));
            for (String item : p.getProperty(pre + "items", "").split(";")) t.items.add((item + "::").split(":", -1));
            tests.put(key, t);
            interaction(t.lessonId, key, 2, p.getProperty(pre + "createAt")).put("questionNumber", t.items.size());
        }
        for (String key : Courses.keys(p, "lessonquestion.")) {
            String pre = "lessonquestion." + key + ".";
            Question q = new Question();
            q.id = key;
            q.lessonId = p.getProperty(pre + "lesson");
            q.type = Integer.parseInt(p.getProperty(pre + "type", "1"));
            q.status = Integer.parseInt(p.getProperty(pre + "status", "1"));
            q.trueAnswer = p.getProperty(pre + "trueAnswer", "");
            q.fileUrl = p.getProperty(pre + "fileUrl", "");
            questions.put(key, q);
            interaction(q.lessonId, key, 1, p.getProperty(pre + "createAt"));
        }
        for (Lesson l : courses.lessons.values()) if (!l.live) endAll(l.id);
    }

    private Map<String, Object> interaction(String lessonId, String id, int type, String createAt) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("lessonInteractionId", id);
        m.put("lessonId", lessonId);
        m.put("type", type);
        m.put("createAt", createAt == null ? Store.now() : createAt);
        courses.lessons.get(lessonId).interactions.add(0, m);
        return m;
    }

    void register(Map<String, Handler> routes) {
        routes.put(API + "v1/lesson/get-lessonclass", this::lessonDetail);
        routes.put(API + "v1/lesson/getStudentLessonRecord", this::lessonRecord);
        routes.put(API + "v1/lesson/return_to_main_page", r -> {
            lesson(me(r), r.param("lessonId"));
            return Reply.ok("退出成功", null);
        });
        routes.put(API + "v1/courseware/favorite", r -> mark(r, true));
        routes.put(API + "v1/courseware/evaluate", r -> mark(r, false));
        routes.put(API + "v1/lesson-test/studentGetDetail", this::testDetail);
        routes.put(API + "v1/lesson-test/studentSubmitTest", this::submitTest);
        routes.put(API + "v1/lesson-question/studentGetDetail", this::questionDetail);
        routes.put(API + "v1/lesson-question/submitAnswer", this::answerQuestion);
        routes.put(API + "lesson-discussion/groups", this::groupList);
        routes.put(API + "lesson-discussion/join", this::join);
        routes.put(API + "lesson-discussion/msgs", this::history);
        routes.put(API + "lesson-discussion/send", this::send);
    }

    private User me(Req r) throws ApiError {
        return store.userForToken(r.token());
    }

    /** The lesson, for a student of its class. */
    private Lesson lesson(User u, String id) throws ApiError {
        Lesson l = id == null ? null : courses.lessons.get(id);
        if (l == null) throw new ApiError(2001, "课堂不存在");
        if (!courses.classes.get(l.classId).students.contains(u.userId)) throw new ApiError(2002, "没有操作权限");
        return l;
    }

    // ---- the console's events (PlatformServer.publish) ----

    /** Records what an event a teacher's console sends on a lesson's topic ends. */
    void record(String topic, String json) {
        String prefix = store.preTopic + "/";
        Lesson l = topic.startsWith(prefix) ? courses.lessons.get(topic.substring(prefix.length()).split("/")[0]) : null;
        if (l == null) return;
        JsonObject event = JsonParser.parseString(json).getAsJsonObject();
        String action = event.get("action").getAsString();
        JsonObject data = event.getAsJsonObject("data");
        if (action.equals("endLessonTest")) {
            Test t = tests.get(data.get("lessonTestId").getAsString());
            if (t != null && t.lessonId.equals(l.id)) t.status = 3;
        } else if (action.equals("endLessonQuestion")) {
            Question q = questions.get(data.get("lessonQuestionId").getAsString());
            if (q != null && q.lessonId.equals(l.id)) q.status = 2;
        } else if (action.equals("finishLesson") && l.live) {
            l.live = false;
            l.endTime = Store.now();
            endAll(l.id);
        }
    }

    /** A finished lesson has no test or question going on. */
    private void endAll(String lessonId) {
        for (Test t : tests.values()) if (t.lessonId.equals(lessonId)) t.status = 3;
        for (Question q : questions.values()) if (q.lessonId.equals(lessonId)) q.status = 2;
    }

    // ---- the room and the review ----

    /**
     * ?lessonCode or ?lessonId: a lesson going on (StuRecordDetailBean). A code lets a student into
     * the lesson, and so into its class; by id the student must be in the class.
     */
    private Reply lessonDetail(Req r) throws ApiError {
        User u = me(r);
        String code = r.param("lessonCode");
        boolean byCode = code != null && !code.isEmpty();
        Lesson l = byCode ? courses.lessonByCode(code.trim()) : courses.lessons.get(r.param("lessonId"));
        if (l == null) return Reply.fail(2001, byCode ? "课程码不正确" : "课堂不存在");
        List<String> students = courses.classes.get(l.classId).students;
        if (!students.contains(u.userId) && (!byCode || u.type != 2)) return Reply.fail(2002, "没有操作权限");
        if (!l.live) return Reply.fail(2003, "课堂已结束");
        if (!students.contains(u.userId)) students.add(u.userId);
        return Reply.ok(lessonJson(l, u));
    }

    /** ?lessonId: a finished lesson of the student's class, with the student's answers to look back on. */
    private Reply lessonRecord(Req r) throws ApiError {
        User u = me(r);
        Lesson l = lesson(u, r.param("lessonId"));
        if (l.live) return Reply.fail(2004, "课堂尚未结束");
        return Reply.ok(lessonJson(l, u));
    }

    private Map<String, Object> lessonJson(Lesson l, User u) {
        Courses.Klass k = courses.classes.get(l.classId);
        Group g = groups.get(l.groupOf.get(u.userId));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("lessonId", l.id);
        d.put("courseName", courses.courses.get(k.courseId).name);
        d.put("className", k.name);
        d.put("groupId", g == null ? "" : g.id);
        d.put("groupName", g == null ? "" : g.name);
        d.put("haveTeam", g == null ? "0" : "1");
        d.put("ip", g == null ? "" : g.ip);
        d.put("liveStatus", l.live && !l.videoFlv.isEmpty() ? 1 : 0);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> i : l.interactions) {
            Map<String, Object> m = new LinkedHashMap<>(i);
            String id = (String) i.get("lessonInteractionId");
            Page pg = pages.get(id);
            if (pg != null) {
                m.put("fileUrl", pg.fileUrl);
                m.put("pagenum", pg.pagenum);
                m.put("favoriteStatus", pg.favorite.contains(u.userId) ? 1 : 0);
                m.put("helpStatus", pg.notUnderstood.contains(u.userId) ? 1 : 0);
            } else {
                Test t = tests.get(id);
                Question q = questions.get(id);
                boolean open = t != null ? t.status == 2 : q.status == 1;
                boolean done = t != null ? t.sheets.containsKey(u.userId) : q.answers.containsKey(u.userId);
                m.put("interactionStatus", open ? 1 : 2);
                m.put("submitStatus", done ? 1 : 2);
            }
            list.add(m);
        }
        d.put("lessonInteractionList", list);
        return d;
    }

    /** Flips the user's favourite (or "don't understand") mark on a courseware page. */
    private Reply mark(Req r, boolean favorite) throws ApiError {
        User u = me(r);
        Page pg = pages.get(r.param("coursewarePlayId"));
        if (pg == null) return Reply.fail(2010, "课件不存在");
        lesson(u, pg.lessonId);
        Set<String> marks = favorite ? pg.favorite : pg.notUnderstood;
        if (!marks.remove(u.userId)) marks.add(u.userId);
        return Reply.ok(null);
    }

    // ---- tests ----

    private Test test(User u, String id) throws ApiError {
        Test t = id == null ? null : tests.get(id);
        if (t == null) throw new ApiError(2020, "测验不存在");
        lesson(u, t.lessonId);
        return t;
    }

    private Reply testDetail(Req r) throws ApiError {
        User u = me(r);
        Test t = test(u, r.param("lessonTestId"));
        Map<String, String[]> sheet = t.sheets.get(u.userId);
        Map<String, Object> d = new LinkedHashMap<>();
        long left = t.duration * 60L - (System.currentTimeMillis() - t.startedAt) / 1000;
        d.put("leftTime", Math.max(0, left));
        d.put("lessonId", t.lessonId);
        d.put("lessonTestId", t.id);
        d.put("questionNumber", t.items.size());
        d.put("submitStatus", sheet == null ? 2 : 1);
        d.put("testStatus", t.status);
        d.put("testDuration", t.duration);
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = 0; i < t.items.size(); i++) {
            String[] item = t.items.get(i);
            String sheetId = t.id + "-" + (i + 1);
            String[] a = sheet == null ? null : sheet.get(sheetId);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("lessonTestAnswerSheetId", sheetId);
            m.put("lessonTestStudentAnswerDetailId", sheetId + "-" + u.userId);
            m.put("questionType", Integer.parseInt(item[0]));
            m.put("questionIndex", i + 1);
            m.put("optionsNumber", item[2].isEmpty() ? 0 : Integer.parseInt(item[2]));
            m.put("score", 5);
            m.put("answer", a == null ? "" : a[0]);
            m.put("answerFileId", a == null ? "" : a[1]);
            m.put("answerFileUrl", a == null || a[1].isEmpty() ? "" : server.fileUrl(store.files.get(a[1])));
            if (t.status == 3) m.put("trueAnswer", item[1]);
            items.add(m);
        }
        d.put("lessonTestStudentAnswerDetailVOList", items);
        return Reply.ok(d);
    }

    private Reply submitTest(Req r) throws ApiError {
        User u = me(r);
        Test t = test(u, r.jsonString("lessonTestId"));
        if (t.sheets.containsKey(u.userId)) return Reply.fail(2021, "已交卷，请勿重复提交");
        JsonElement list = r.json().get("answerSheetList");
        if (list == null || !list.isJsonArray()) return Reply.fail(2022, "答题卡为空");
        Map<String, String[]> sheet = new LinkedHashMap<>();
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            String id = o.has("lessonTestAnswerSheetId") ? o.get("lessonTestAnswerSheetId").getAsString() : "";
            if (!id.startsWith(t.id + "-")) return Reply.fail(2023, "答题卡不属于该测验");
            String fileId = o.has("answerFileId") ? o.get("answerFileId").getAsString() : "";
            if (!fileId.isEmpty() && !store.files.containsKey(fileId)) return Reply.fail(2024, "答案图片不存在");
            sheet.put(id, new String[]{o.has("answer") ? o.get("answer").getAsString() : "", fileId});
        }
        t.sheets.put(u.userId, sheet);
        return Reply.ok("提交成功", null);
    }

    // ---- questions ----

    private Question question(User u, String id) throws ApiError {
        Question q = id == null ? null : questions.get(id);
        if (q == null) throw new ApiError(2030, "提问不存在");
        lesson(u, q.lessonId);
        return q;
    }

    private Reply questionDetail(Req r) throws ApiError {
        User u = me(r);
        Question q = question(u, r.param("lessonQuestionId"));
        String[] a = q.answers.get(u.userId);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("lessonQuestionId", q.id);
        d.put("questionFileUrl", q.fileUrl);
        d.put("questionStatus", q.status);
        d.put("submitStatus", a == null ? 2 : 1);
        d.put("questionType", q.type);
        d.put("answer", a == null ? "" : a[0]);
        d.put("ffid", a == null ? "" : a[1]);
        d.put("answerFileUrl", a == null || a[1].isEmpty() ? "" : server.fileUrl(store.files.get(a[1])));
        if (q.status == 2) d.put("trueAnswer", q.trueAnswer);
        d.put("answerSituation", a == null ? 0 : a[0].equals(q.trueAnswer) ? 1 : 2);
        d.put("oneselfCorrectsSwitch", 0);
        return Reply.ok(d);
    }

    private Reply answerQuestion(Req r) throws ApiError {
        User u = me(r);
        Question q = question(u, r.jsonString("lessonQuestionId"));
        if (q.status != 1) return Reply.fail(2031, "提问已结束");
        if (q.answers.containsKey(u.userId)) return Reply.fail(2032, "已提交，请勿重复提交");
        String answer = r.jsonString("answer") == null ? "" : r.jsonString("answer");
        String file = r.jsonString("answerFile") == null ? "" : r.jsonString("answerFile");
        if (answer.isEmpty() && file.isEmpty()) return Reply.fail(2033, "答案不能为空");
        if (!file.isEmpty() && !store.files.containsKey(file)) return Reply.fail(2024, "答案图片不存在");
        q.answers.put(u.userId, new String[]{answer, file});
        return Reply.ok("提交成功", null);
    }

    // ---- discussion ----

    private Map<String, Object> groupJson(Group g, Lesson l) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("groupId", g.id);
        m.put("groupName", g.name);
        m.put("number", (int) l.groupOf.values().stream().filter(g.id::equals).count());
        m.put("ip", g.ip);
        m.put("mac", g.mac);
        return m;
    }

    private Reply groupList(Req r) throws ApiError {
        Lesson l = lesson(me(r), r.param("lessonId"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Group g : groups.values()) if (g.lessonId.equals(l.id)) out.add(groupJson(g, l));
        return Reply.ok(out);
    }

    private Reply join(Req r) throws ApiError {
        User u = me(r);
        Lesson l = lesson(u, r.param("lessonId"));
        Group g = groups.get(r.param("groupId"));
        if (g == null || !g.lessonId.equals(l.id)) return Reply.fail(2040, "小组不存在");
        l.groupOf.put(u.userId, g.id);
        return Reply.ok("加入成功", groupJson(g, l));
    }

    /** The page of pageLine messages before firstMsgId ("" = the newest), newest first. */
    private Reply history(Req r) throws ApiError {
        Lesson l = lesson(me(r), r.param("lessonId"));
        String group = r.param("groupId") == null ? "" : r.param("groupId");
        String first = r.param("firstMsgId");
        int pageLine = Integer.parseInt(r.param("pageLine") == null ? "20" : r.param("pageLine"));
        List<Map<String, Object>> out = new ArrayList<>();
        boolean before = first == null || first.isEmpty();
        for (int i = messages.size() - 1; i >= 0 && out.size() < pageLine; i--) {
            Map<String, Object> m = messages.get(i);
            if (!before) {
                before = m.get("messageId").equals(first);
                continue;
            }
            if (l.id.equals(m.get("lessonId")) && group.equals(m.get("groupId"))) out.add(m);
        }
        return Reply.ok(out);
    }

    private Reply send(Req r) throws ApiError {
        User u = me(r);
        Lesson l = lesson(u, r.jsonString("lessonId"));
        String group = r.jsonString("groupId") == null ? "" : r.jsonString("groupId");
        String text = r.jsonString("message");
        if (text == null || text.trim().isEmpty()) return Reply.fail(2050, "消息不能为空");
        if (!group.isEmpty() && !group.equals(l.groupOf.get(u.userId))) return Reply.fail(2051, "未加入该小组");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("messageId", UUID.randomUUID().toString());
        m.put("lessonId", l.id);
        m.put("userId", u.userId);
        m.put("groupId", group);
        m.put("type", 6);
        m.put("message", text);
        m.put("avatar", u.avatarUrl);
        m.put("createBy", u.username);
        m.put("createAt", Store.now());
        Group g = groups.get(group);
        m.put("mac", g == null ? "" : g.mac);
        messages.add(m);
        JsonObject event = new JsonObject();
        event.addProperty("action", "lessonDiscussionMessage");
        event.add("data", Http.GSON.toJsonTree(m));
        server.publish(store.preTopic + "/" + l.id + "/student", event.toString());
        return Reply.ok("发送成功", null);
    }
}
