// Stand-in for the classroom platform server (not the real one): the student's endpoints (course
// home, join by lesson code or class invitation, course page with guidance, lesson records and
// roster, guidance questions and study log, lesson review, live classrooms, on-demand videos), and
// the course store (courses, classes, enrolments, lessons) that LessonApi shares through
// StudentApi.courses(store).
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
    private final Store store;
    private final PlatformServer server;
    private final Courses courses;

    StudentApi(Store store, PlatformServer server, Path seed) throws IOException {
        this.store = store;
        this.server = server;
        this.courses = Courses.load(seed, store);
        synchronized (COURSES) {
            COURSES.put(store, courses);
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
        routes.put(CSC + "lesson/get-lessonclass", this::lessonClass);
        routes.put(CSC + "virtual-class/studentJoin", this::joinClass);
    }

    private User me(Req r) throws ApiError {
        return store.userForToken(r.token());
    }

    // ---- J18 course home ----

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

    /**
     * ?lessonCode or ?lessonId: the lesson as StuRecordDetailBean. A lesson code lets a student into
     * a lesson going on (and so into its class); by id the student must be in the class.
     */
    private Reply lessonClass(Req r) throws ApiError {
        User u = me(r);
        String code = r.param("lessonCode");
        Courses.Lesson l = code != null ? courses.lessonByCode(code.trim()) : courses.lessons.get(r.param("lessonId"));
        if (l == null) return Reply.fail(2001, code != null ? "课程码不正确" : "课堂不存在");
        Courses.Klass k = courses.classes.get(l.classId);
        if (!k.students.contains(u.userId)) {
            if (code == null || u.type != 2) return Reply.fail(2002, "没有操作权限");
        }
        if (!l.live) return Reply.fail(2003, "课堂已结束");
        if (!k.students.contains(u.userId)) k.students.add(u.userId);
        return Reply.ok(courses.lessonJson(l, u.userId));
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

    /**
     * Courses, classes (with their students) and lessons, seeded from the "courses" section of
     * seed.properties. Shared with LessonApi: StudentApi.courses(store).
     */
    static final class Courses {
        static final class Course {
            public String id, name, teacherId;
        }

        static final class Klass {
            public String id, name, courseId, inviteCode;
            public final List<String> students = new ArrayList<>();
        }

        /**
         * A lesson of a class. live = going on now (else finished). interactions = the rows of its
         * lessonInteractionList (LessonInterActionBean fields: lessonInteractionId, type 1 question /
         * 2 test / 3,4 page, fileUrl, createAt, ...), added by whoever runs the lesson.
         * studentFields = extra get-lessonclass fields per userId (groupId, groupName, haveTeam, ip).
         */
        static final class Lesson {
            public String id, code, classId, room = "", videoFlv = "", beginTime, endTime = "";
            public boolean live;
            public final List<Map<String, Object>> interactions = new ArrayList<>();
            public final Map<String, Map<String, Object>> studentFields = new HashMap<>();
        }

        final Map<String, Course> courses = new LinkedHashMap<>();
        final Map<String, Klass> classes = new LinkedHashMap<>();
        final Map<String, Lesson> lessons = new LinkedHashMap<>();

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

        /** The lesson as StuRecordDetailBean reads it, for this student. */
        public Map<String, Object> lessonJson(Lesson l, String userId) {
            Klass k = classes.get(l.classId);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("lessonId", l.id);
            m.put("courseName", courses.get(k.courseId).name);
            m.put("className", k.name);
            m.put("groupId", "");
            m.put("groupName", "");
            m.put("haveTeam", "0");
            m.put("ip", "");
            m.put("liveStatus", l.live && !l.videoFlv.isEmpty() ? 1 : 0);
            m.putAll(l.studentFields.getOrDefault(userId, Map.of()));
            m.put("lessonInteractionList", l.interactions);
            return m;
        }

        /**
         * course.<id>.name .teacher(userId); class.<id>.course .name .inviteCode .students(userIds,
         * comma-separated); lesson.<id>.class .code .live .room .videoFlv .begin .end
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
            return cs;
        }

        private static TreeSet<String> keys(Properties p, String prefix) {
            TreeSet<String> out = new TreeSet<>();
            for (String name : p.stringPropertyNames()) {
                int dot = name.indexOf('.', prefix.length());
                if (name.startsWith(prefix) && dot > 0) out.add(name.substring(prefix.length(), dot));
            }
            return out;
        }
    }
}
