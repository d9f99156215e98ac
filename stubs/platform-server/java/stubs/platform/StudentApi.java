// Stand-in for the classroom platform server (not the real one): the student's endpoints (course
// home, join by class invitation, course page with guidance, lesson records and roster, guidance
// questions and study log, live classrooms, on-demand videos), and the one course store (courses,
// classes, enrolments, lessons, guidance with its questions) that LessonApi, TeacherCourseApi and
// CoursewareApi share through StudentApi.courses(store).
package stubs.platform;

import stubs.platform.Http.ApiError;
import stubs.platform.Http.Handler;
import stubs.platform.Http.Reply;
import stubs.platform.Http.Req;
import stubs.platform.Store.User;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeSet;

final class StudentApi {
    private static final String CSC = "collegesmartclass/api/v1/";
    private static final Map<Store, Courses> COURSES = new HashMap<>();
    private static final Map<PlatformServer, StudentApi> APIS = new HashMap<>();
    private final Store store;
    private final PlatformServer server;
    private final Courses courses;

    StudentApi(Store store, PlatformServer server, Path seed) throws IOException {
        this.store = store;
        this.server = server;
        this.courses = Courses.load(seed, store);
        loadOwn(seed);
        synchronized (COURSES) {
            COURSES.put(store, courses);
            APIS.put(server, this);
        }
    }

    /** This server's student endpoints (their state). */
    static StudentApi of(PlatformServer server) {
        synchronized (COURSES) {
            return APIS.get(server);
        }
    }

    /** The course store of this server (for LessonApi; call it while handling a request). */
    static Courses courses(Store store) {
        synchronized (COURSES) {
            return COURSES.get(store);
        }
    }

    void register(Map<String, Handler> routes) {
        routes.put(CSC + "course/studentListMyCourseLesson", this::myCourses);
        routes.put(CSC + "virtual-class/studentJoin", this::joinClass);
        routes.put(CSC + "guidance/list", this::guidanceList);
        routes.put(CSC + "lesson/listLessonRecord", this::lessonRecords);
        routes.put(CSC + "virtual-class/getVirtualClassStudents", this::roster);
        routes.put(CSC + "guidance/detail", this::guidanceDetail);
        routes.put(CSC + "guidance/questions", this::questions);
        routes.put(CSC + "guidance/ask", this::ask);
        routes.put(CSC + "guidance/update-question", this::updateQuestion);
        routes.put(CSC + "guidance/delete-question", this::deleteQuestion);
        routes.put(CSC + "guidance/save-log", this::saveLog);
        routes.put(CSC + "liverecording/get-class-rooms", this::liveRooms);
        routes.put(CSC + "lesson/getLessonLive", this::lessonLive);
        routes.put(CSC + "video/list", this::videoList);
        routes.put(CSC + "video/detail", this::videoDetail);
        routes.put(CSC + "video/favorite", r -> like(r, true));
        routes.put(CSC + "video/unfavorite", r -> like(r, false));
        routes.put(CSC + "video/unpublish", this::unpublish);
    }

    private User me(Req r) throws ApiError {
        return store.userForToken(r.token());
    }

    /** The class, checked to hold this user (student) or to belong to this user's course (teacher). */
    private Courses.Klass myClass(User u, String classId) throws ApiError {
        Courses.Klass k = classId == null ? null : courses.classes.get(classId);
        if (k == null) throw new ApiError(2020, "班级不存在");
        if (!k.students.contains(u.userId) && !u.userId.equals(courses.courses.get(k.courseId).teacherId)) {
            throw new ApiError(2002, "没有操作权限");
        }
        return k;
    }

    private String name(String userId) {
        User u = store.users.get(userId);
        return u == null ? "" : u.username;
    }

    private String avatar(String userId) {
        User u = store.users.get(userId);
        return u == null ? "" : u.avatarUrl;
    }

    // ---- course home ----

    /** data{courseList[], courseOnCourseList[]}: the student's classes; those with a lesson going on also in the second list. */
    private Reply myCourses(Req r) throws ApiError {
        User u = me(r);
        List<Object> all = new ArrayList<>(), live = new ArrayList<>();
        for (Courses.Klass k : courses.classesOf(u.userId)) {
            Courses.Lesson on = courses.liveLessonOf(k.id);
            Map<String, Object> m = courseJson(k);
            m.put("lessonId", on == null ? "" : on.id);
            all.add(m);
            if (on != null) live.add(m);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("courseList", all);
        data.put("courseOnCourseList", live);
        return Reply.ok(data);
    }

    private Map<String, Object> courseJson(Courses.Klass k) {
        Courses.Course c = courses.courses.get(k.courseId);
        User t = store.users.get(c.teacherId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("courseId", c.id);
        m.put("courseName", c.name);
        m.put("virtualClassId", k.id);
        m.put("className", k.name);
        m.put("teacherName", t == null ? "" : t.username);
        m.put("teacherAvatarUrl", t == null ? "" : t.avatarUrl);
        return m;
    }

    /** ?inviteCode: the student joins the class holding that invitation code. */
    private Reply joinClass(Req r) throws ApiError {
        User u = me(r);
        String code = r.param("inviteCode");
        Courses.Klass k = code == null ? null : courses.classByInvite(code.trim());
        if (k == null) return Reply.fail(2010, "邀请码无效");
        if (u.type != 2) return Reply.fail(2011, "只有学生可以加入班级");
        if (k.students.contains(u.userId)) return Reply.fail(2012, "已在该班级中");
        k.students.add(u.userId);
        return Reply.ok("加入成功", null);
    }

    // ---- course page ----

    /** json {courseId, virtualClassId}: the class's guidance items, newest first; read "0" marks one this user has not opened. */
    private Reply guidanceList(Req r) throws ApiError {
        User u = me(r);
        Courses.Klass k = myClass(u, r.jsonString("virtualClassId"));
        List<Object> out = new ArrayList<>();
        for (Guidance g : courses.guidance.values()) {
            if (!g.classId.equals(k.id)) continue;
            Store.FileRec f = store.files.get(g.fileId);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("guidanceId", g.id);
            m.put("guidanceName", g.name);
            m.put("guidanceFilePath", path(g));
            m.put("category", g.category);
            m.put("type", g.category);
            m.put("filesize", String.valueOf(f == null ? g.filesize : f.data.length));
            m.put("createAt", g.createAt);
            m.put("read", g.readBy.contains(u.userId) ? "1" : "0");
            m.put("viewTimes", String.valueOf(g.readBy.size()));
            out.add(0, m);
        }
        return Reply.ok(out);
    }

    /** ?classId&courseId: the class's finished lessons, newest first. */
    private Reply lessonRecords(Req r) throws ApiError {
        Courses.Klass k = myClass(me(r), r.param("classId"));
        List<Object> out = new ArrayList<>();
        for (Courses.Lesson l : courses.lessons.values()) {
            if (l.live || !l.classId.equals(k.id)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("lessonId", l.id);
            m.put("beginTime", l.beginTime);
            m.put("endTime", l.endTime);
            out.add(0, m);
        }
        return Reply.ok(out);
    }

    /** ?virtualClassId&courseId: the class and its students (ClassInfoBean). */
    private Reply roster(Req r) throws ApiError {
        return Reply.ok(rosterJson(myClass(me(r), r.param("virtualClassId"))));
    }

    Map<String, Object> rosterJson(Courses.Klass k) {
        List<Object> students = new ArrayList<>();
        for (String id : k.students) {
            User s = store.users.get(id);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("userId", id);
            m.put("username", s.fullname.isEmpty() ? s.username : s.fullname);
            m.put("nickname", s.username);
            students.add(m);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("courseId", k.courseId);
        data.put("courseName", courses.courses.get(k.courseId).name);
        data.put("virtualClassId", k.id);
        data.put("virtualClassName", k.name);
        data.put("virtualClassStudentCount", students.size());
        data.put("studentList", students);
        return data;
    }

    // ---- guidance detail, questions, study log ----

    /** Guidance material of a class: a served file (fileId) or an address of its own (filePath). */
    static final class Guidance {
        String id, classId, name, fileId = "", filePath = "", category = "1", createAt;
        long filesize;
        final List<String> pictures = new ArrayList<>();
        final java.util.Set<String> readBy = new java.util.HashSet<>();
    }

    static final class Question {
        String id, guidanceId, createBy, question, imgPath = "", answer = "", answerImgPath = "", answerBy = "", answerAt = "", createAt;
    }

    /** Study-time logs posted by guidance/save-log: userId, guidanceId, virtualClassId, startAt, endAt. */
    final List<Map<String, String>> studyLogs = new ArrayList<>();

    private Guidance myGuidance(User u, String id) throws ApiError {
        Guidance g = id == null ? null : courses.guidance.get(id);
        if (g == null) throw new ApiError(2030, "导学不存在");
        myClass(u, g.classId);
        return g;
    }

    /** ?guidanceId: {guidanceId, guidanceName, filePath, pictures[]}; marks it read for this user. */
    private Reply guidanceDetail(Req r) throws ApiError {
        User u = me(r);
        Guidance g = myGuidance(u, r.param("guidanceId"));
        g.readBy.add(u.userId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("guidanceId", g.id);
        m.put("guidanceName", g.name);
        m.put("filePath", path(g));
        m.put("pictures", g.pictures);
        return Reply.ok(m);
    }

    /** ?guidanceId: its questions, oldest first; myQuestion "1" marks this user's own. */
    private Reply questions(Req r) throws ApiError {
        User u = me(r);
        Guidance g = myGuidance(u, r.param("guidanceId"));
        List<Object> out = new ArrayList<>();
        for (Question q : courses.questions.values()) if (q.guidanceId.equals(g.id)) out.add(questionJson(q, u));
        return Reply.ok(out);
    }

    /** A question as TeacherQuestionBean reads it; read "0" marks one not answered yet. */
    Map<String, Object> questionJson(Question q, User viewer) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("questionId", q.id);
        m.put("question", q.question);
        m.put("questionImgPath", q.imgPath);
        m.put("answer", q.answer);
        m.put("answerImgPath", q.answerImgPath);
        m.put("answerAt", q.answerAt);
        m.put("answerBy", name(q.answerBy));
        m.put("answerAvatar", avatar(q.answerBy));
        m.put("createAt", q.createAt);
        m.put("createBy", name(q.createBy));
        m.put("createAvatar", avatar(q.createBy));
        m.put("myQuestion", q.createBy.equals(viewer.userId) ? "1" : "0");
        m.put("read", q.answer.isEmpty() && q.answerImgPath.isEmpty() ? "0" : "1");
        return m;
    }

    /** The guidance's file address: its served file, else its own address. */
    private String path(Guidance g) {
        Store.FileRec f = store.files.get(g.fileId);
        return f == null ? g.filePath : server.fileUrl(f);
    }

    /** ?guidanceId, multipart question (text) and optional questionImg (file). */
    private Reply ask(Req r) throws ApiError {
        User u = me(r);
        Guidance g = myGuidance(u, r.param("guidanceId"));
        String text = r.param("question");
        if (text == null || text.trim().isEmpty()) return Reply.fail(2031, "问题不能为空");
        if (text.length() > 500) return Reply.fail(2032, "问题不能超过500个字");
        Question q = new Question();
        q.id = courses.newId("q");
        q.guidanceId = g.id;
        q.createBy = u.userId;
        q.question = text.trim();
        q.createAt = Store.now();
        Http.Part img = r.parts().get("questionImg");
        if (img != null && img.filename != null && img.data.length > 0) q.imgPath = keep(u, img);
        courses.questions.put(q.id, q);
        return Reply.ok("提问成功", null);
    }

    /** ?questionId, multipart question, questionImg (file: new picture), noImg "1" = drop the picture. Own, unanswered only. */
    private Reply updateQuestion(Req r) throws ApiError {
        User u = me(r);
        Question q = myOpenQuestion(u, r.param("questionId"));
        String text = r.param("question");
        if (text == null || text.trim().isEmpty()) return Reply.fail(2031, "问题不能为空");
        q.question = text.trim();
        Http.Part img = r.parts().get("questionImg");
        if (img != null && img.filename != null && img.data.length > 0) q.imgPath = keep(u, img);
        else if ("1".equals(r.param("noImg"))) q.imgPath = "";
        return Reply.ok("修改成功", null);
    }

    private Reply deleteQuestion(Req r) throws ApiError {
        Question q = myOpenQuestion(me(r), r.param("questionId"));
        courses.questions.remove(q.id);
        return Reply.ok("删除成功", null);
    }

    private Question myOpenQuestion(User u, String id) throws ApiError {
        Question q = id == null ? null : courses.questions.get(id);
        if (q == null) throw new ApiError(2033, "问题不存在");
        if (!q.createBy.equals(u.userId)) throw new ApiError(2002, "没有操作权限");
        if (!q.answer.isEmpty() || !q.answerImgPath.isEmpty()) throw new ApiError(2034, "问题已回答，不能修改");
        return q;
    }

    private String keep(User u, Http.Part img) {
        Store.FileRec f = new Store.FileRec();
        f.id = java.util.UUID.randomUUID().toString().replace("-", "");
        f.name = img.filename.replaceAll("[^0-9A-Za-z._-]", "_");
        f.ownerId = u.userId;
        f.createdAt = Store.now();
        f.data = img.data;
        f.contentType = img.contentType == null ? "application/octet-stream" : img.contentType;
        store.files.put(f.id, f);
        return server.fileUrl(f);
    }

    /** json {startAt, endAt, guidanceId, virtualClassId}: one study session. */
    private Reply saveLog(Req r) throws ApiError {
        User u = me(r);
        Guidance g = myGuidance(u, r.jsonString("guidanceId"));
        String start = r.jsonString("startAt"), end = r.jsonString("endAt");
        if (start == null || end == null || end.compareTo(start) < 0) return Reply.fail(2035, "学习时间不正确");
        Map<String, String> log = new LinkedHashMap<>();
        log.put("userId", u.userId);
        log.put("guidanceId", g.id);
        log.put("virtualClassId", r.jsonString("virtualClassId"));
        log.put("startAt", start);
        log.put("endAt", end);
        studyLogs.add(log);
        return Reply.ok(null);
    }

    // ---- live classrooms ----

    /** ?page&pageLine (token as header): the school's rooms, liveStatus 1 with the lesson on air in it. */
    private Reply liveRooms(Req r) throws ApiError {
        me(r);
        int page = Math.max(1, intParam(r, "page", 1)), line = Math.max(1, intParam(r, "pageLine", 20));
        List<Object> items = new ArrayList<>();
        for (Map.Entry<String, String> room : rooms.entrySet()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("rname", room.getValue());
            m.put("liveStatus", 0);
            for (Courses.Lesson l : courses.lessons.values()) {
                if (!l.live || !l.room.equals(room.getKey()) || l.videoFlv.isEmpty()) continue;
                Courses.Course c = courses.courses.get(courses.classes.get(l.classId).courseId);
                m.put("courseName", c.name);
                m.put("teacherName", name(c.teacherId));
                m.put("liveStatus", 1);
                m.put("lessionId", l.id);
            }
            items.add(m);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", items.size());
        data.put("items", items.subList(Math.min(items.size(), (page - 1) * line), Math.min(items.size(), page * line)));
        return Reply.ok(data);
    }

    /** ?lessonId: {courseName, videoFlv} of a lesson on air. */
    private Reply lessonLive(Req r) throws ApiError {
        me(r);
        Courses.Lesson l = courses.lessons.get(r.param("lessonId"));
        if (l == null) return Reply.fail(2001, "课堂不存在");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("courseName", courses.courses.get(courses.classes.get(l.classId).courseId).name);
        m.put("videoFlv", l.live ? l.videoFlv : "");
        return Reply.ok(m);
    }

    private static int intParam(Req r, String name, int dflt) {
        try {
            return Integer.parseInt(r.param(name));
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    // ---- on-demand videos (Store.videos; path, date and likes kept here) ----

    static final class VideoInfo {
        String path = "", cover = "", publishedAt = "";
        int views;
        final java.util.Set<String> likedBy = new java.util.HashSet<>();
    }

    final Map<String, String> rooms = new LinkedHashMap<>();
    final Map<String, VideoInfo> videoInfo = new HashMap<>();

    private Store.Video video(String id) throws ApiError {
        for (Store.Video v : store.videos) if (v.videoId.equals(id) && v.published) return v;
        throw new ApiError(2040, "视频不存在或已取消发布");
    }

    /** json {keyword, orderFlag, page, pageline, roletype, type "2" = mine}: published videos, newest first, paged. */
    private Reply videoList(Req r) throws ApiError {
        User u = me(r);
        String keyword = r.jsonString("keyword");
        boolean mine = "2".equals(r.jsonString("type"));
        int page = Math.max(1, parse(r.jsonString("page"), 1)), line = Math.max(1, parse(r.jsonString("pageline"), 10));
        List<Map<String, Object>> all = new ArrayList<>();
        for (Store.Video v : store.videos) {
            VideoInfo info = videoInfo.get(v.videoId);
            if (!v.published || info == null || (mine && !v.ownerId.equals(u.userId))) continue;
            if (keyword != null && !keyword.isEmpty() && !v.videoName.contains(keyword)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("videoId", v.videoId);
            m.put("videoName", v.videoName);
            m.put("teacher", name(v.ownerId));
            m.put("cover", info.cover);
            m.put("publishedAt", info.publishedAt);
            m.put("favoriteStatus", info.likedBy.contains(u.userId) ? "2" : "1");
            m.put("favoriteTimes", v.favorites);
            m.put("viewTimes", info.views);
            all.add(m);
        }
        all.sort((a, b) -> ((String) b.get("publishedAt")).compareTo((String) a.get("publishedAt")));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", all.size());
        data.put("items", all.subList(Math.min(all.size(), (page - 1) * line), Math.min(all.size(), page * line)));
        return Reply.ok(data);
    }

    private static int parse(String s, int dflt) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    /** ?videoId: the video to play; favoriteStatus "2" = liked by this user; owner "1" = this user published it. */
    private Reply videoDetail(Req r) throws ApiError {
        User u = me(r);
        Store.Video v = video(r.param("videoId"));
        VideoInfo info = videoInfo.get(v.videoId);
        info.views++;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("videoId", v.videoId);
        m.put("videoName", v.videoName);
        m.put("teacher", name(v.ownerId));
        m.put("publishedAt", info.publishedAt);
        m.put("path", info.path);
        m.put("favoriteStatus", info.likedBy.contains(u.userId) ? "2" : "1");
        m.put("owner", v.ownerId.equals(u.userId) ? "1" : "0");
        return Reply.ok(m);
    }

    private Reply like(Req r, boolean like) throws ApiError {
        User u = me(r);
        Store.Video v = video(r.param("videoId"));
        VideoInfo info = videoInfo.get(v.videoId);
        if (like ? !info.likedBy.add(u.userId) : !info.likedBy.remove(u.userId)) {
            return Reply.fail(2041, like ? "已收藏" : "尚未收藏");
        }
        v.favorites += like ? 1 : -1;
        return Reply.ok(like ? "收藏成功" : "取消收藏成功", null);
    }

    /** ?videoId: the owner takes the video off the on-demand list. */
    private Reply unpublish(Req r) throws ApiError {
        User u = me(r);
        Store.Video v = video(r.param("videoId"));
        if (!v.ownerId.equals(u.userId)) return Reply.fail(2002, "没有操作权限");
        v.published = false;
        return Reply.ok("取消发布成功", null);
    }

    /** room.<id>.name; video.<id>.name .owner .path .publishedAt (published to the school). */
    private void loadOwn(Path seed) throws IOException {
        Properties p = new Properties();
        try (Reader rd = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            p.load(rd);
        }
        for (String key : Courses.keys(p, "room.")) rooms.put(key, p.getProperty("room." + key + ".name", key));
        for (String key : Courses.keys(p, "video.")) {
            String pre = "video." + key + ".";
            Store.Video v = new Store.Video();
            v.videoId = key;
            v.ownerId = p.getProperty(pre + "owner", "");
            v.videoName = p.getProperty(pre + "name", key);
            v.published = true;
            store.videos.add(v);
            VideoInfo info = new VideoInfo();
            info.path = p.getProperty(pre + "path", "");
            info.publishedAt = p.getProperty(pre + "publishedAt", Store.now());
            videoInfo.put(key, info);
        }
    }

    /**
     * Courses, classes (with their students), lessons, and the classes' guidance with its questions,
     * seeded from the "courses" section of seed.properties. The student's and the teacher's
     * endpoints, LessonApi and CoursewareApi all work on this one set: StudentApi.courses(store).
     */
    static final class Courses {
        static final class Course {
            public String id, name, teacherId;
        }

        static final class Klass {
            public String id, name, courseId, inviteCode, qrFileId;
            public final List<String> students = new ArrayList<>();
        }

        /**
         * A lesson of a class. live = going on now (else finished). interactions = the rows of its
         * lessonInteractionList (lessonInteractionId, type 1 question / 2 test / 3,4 page, createAt),
         * newest first, added by LessonApi. groupOf = the discussion group of each student (userId -> groupId).
         */
        static final class Lesson {
            public String id, code, classId, room = "", videoFlv = "", beginTime, endTime = "";
            public boolean live;
            public final List<Map<String, Object>> interactions = new ArrayList<>();
            public final Map<String, String> groupOf = new HashMap<>();
        }

        final Map<String, Course> courses = new LinkedHashMap<>();
        final Map<String, Klass> classes = new LinkedHashMap<>();
        final Map<String, Lesson> lessons = new LinkedHashMap<>();
        final Map<String, Guidance> guidance = new LinkedHashMap<>();
        final Map<String, Question> questions = new LinkedHashMap<>();
        private int seq;

        /** A fresh id for something made through the endpoints. */
        String newId(String prefix) {
            return prefix + "-" + (++seq);
        }

        public List<Klass> classesOf(String userId) {
            List<Klass> out = new ArrayList<>();
            for (Klass k : classes.values()) if (k.students.contains(userId)) out.add(k);
            return out;
        }

        public Klass classByInvite(String code) {
            for (Klass k : classes.values()) if (k.inviteCode.equalsIgnoreCase(code)) return k;
            return null;
        }

        public Lesson lessonByCode(String code) {
            for (Lesson l : lessons.values()) if (l.code.equals(code)) return l;
            return null;
        }

        public Lesson liveLessonOf(String classId) {
            for (Lesson l : lessons.values()) if (l.live && l.classId.equals(classId)) return l;
            return null;
        }

        /**
         * course.<id>.name .teacher(userId); class.<id>.course .name .inviteCode .students(userIds,
         * comma-separated); lesson.<id>.class .code .live .room .videoFlv .begin .end;
         * guidance.<id>.class .name, then .content (the text of a served file) or .file (an address)
         * .pictures (comma-separated) .category .size, and .createAt; question.<id>.guidance .by .text .answer .answerBy .createAt
         */
        static Courses load(Path seed, Store store) throws IOException {
            Properties p = new Properties();
            try (Reader r = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
                p.load(r);
            }
            Courses cs = new Courses();
            for (String key : keys(p, "course.")) {
                Course c = new Course();
                c.id = key;
                c.name = p.getProperty("course." + key + ".name", key);
                c.teacherId = p.getProperty("course." + key + ".teacher", "");
                cs.courses.put(key, c);
            }
            for (String key : keys(p, "class.")) {
                Klass k = new Klass();
                k.id = key;
                k.courseId = p.getProperty("class." + key + ".course");
                k.name = p.getProperty("class." + key + ".name", key);
                k.inviteCode = p.getProperty("class." + key + ".inviteCode", "");
                for (String s : p.getProperty("class." + key + ".students", "").split(",")) {
                    if (!s.trim().isEmpty()) k.students.add(s.trim());
                }
                cs.classes.put(key, k);
            }
            for (String key : keys(p, "lesson.")) {
                String pre = "lesson." + key + ".";
                Lesson l = new Lesson();
                l.id = key;
                l.classId = p.getProperty(pre + "class");
                l.code = p.getProperty(pre + "code", "");
                l.live = Boolean.parseBoolean(p.getProperty(pre + "live", "false"));
                l.room = p.getProperty(pre + "room", "");
                l.videoFlv = p.getProperty(pre + "videoFlv", "");
                l.beginTime = p.getProperty(pre + "begin", Store.now());
                l.endTime = p.getProperty(pre + "end", "");
                cs.lessons.put(key, l);
            }
            for (String key : keys(p, "guidance.")) {
                String pre = "guidance." + key + ".";
                Guidance g = new Guidance();
                g.id = key;
                g.classId = p.getProperty(pre + "class");
                g.name = p.getProperty(pre + "name", key);
                g.filePath = p.getProperty(pre + "file", "");
                g.category = p.getProperty(pre + "category", "1");
                g.filesize = Long.parseLong(p.getProperty(pre + "size", "0"));
                g.createAt = p.getProperty(pre + "createAt", Store.now());
                for (String pic : p.getProperty(pre + "pictures", "").split(",")) if (!pic.isEmpty()) g.pictures.add(pic);
                if (p.getProperty(pre + "content") != null) {
                    Store.FileRec f = new Store.FileRec();
                    f.id = java.util.UUID.randomUUID().toString().replace("-", "");
                    f.name = g.name;
                    f.ownerId = cs.courses.get(cs.classes.get(g.classId).courseId).teacherId;
                    f.createdAt = g.createAt;
                    f.contentType = "text/plain; charset=utf-8";
                    f.data = p.getProperty(pre + "content").getBytes(StandardCharsets.UTF_8);
                    store.files.put(f.id, f);
                    g.fileId = f.id;
                }
                cs.guidance.put(key, g);
            }
            for (String key : keys(p, "question.")) {
                String pre = "question." + key + ".";
                Question q = new Question();
                q.id = key;
                q.guidanceId = p.getProperty(pre + "guidance");
                q.createBy = p.getProperty(pre + "by");
                q.question = p.getProperty(pre + "text", "");
                q.answer = p.getProperty(pre + "answer", "");
                q.answerBy = p.getProperty(pre + "answerBy", "");
                q.createAt = p.getProperty(pre + "createAt", Store.now());
                q.answerAt = q.answer.isEmpty() ? "" : q.createAt;
                cs.questions.put(key, q);
            }
            return cs;
        }

        static TreeSet<String> keys(Properties p, String prefix) {
            TreeSet<String> out = new TreeSet<>();
            for (String name : p.stringPropertyNames()) {
                int dot = name.indexOf('.', prefix.length());
                if (name.startsWith(prefix) && dot > 0) out.add(name.substring(prefix.length(), dot));
            }
            return out;
        }
    }
}
