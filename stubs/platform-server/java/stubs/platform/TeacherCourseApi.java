// Stand-in for the classroom platform server (not the real one): the teacher's courses and classes
// (create, rename, delete, roster, invitation code with its QR picture), the guidance material of a
// class with the students' questions and the teacher's answers, the lesson records of a class, and
// the textbook chapter tree of the chapter picker. Courseware published to its classes is read through the
// courseware library (CoursewareApi). Seeded from the "teach." keys of the seed file.
package stubs.platform;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import stubs.platform.Http.ApiError;
import stubs.platform.Http.Handler;
import stubs.platform.Http.Part;
import stubs.platform.Http.Reply;
import stubs.platform.Http.Req;
import stubs.platform.Store.FileRec;
import stubs.platform.Store.User;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.TreeSet;
import java.util.UUID;

final class TeacherCourseApi {
    private static final String V1 = "collegesmartclass/api/v1/";

    static final class Course {
        String id, name, teacherId;
        final List<VClass> classes = new ArrayList<>();
    }

    static final class VClass {
        String id, name, inviteCode, qrFileId;
        Course course;
        final List<String> students = new ArrayList<>();
    }

    static final class Guidance {
        String id, classId, fileId, createAt;
    }

    static final class Question {
        String id, guidanceId, userId, text, imgPath = "", createAt, answer, answerImgPath = "", answerAt, answerBy;
    }

    static final class Lesson {
        String id, classId, beginTime, endTime;
    }

    static final class Node {
        String id, code, name;
        final List<Node> items = new ArrayList<>();
    }

    private final Store store;
    private final PlatformServer server;
    private final Map<String, Course> courses = new LinkedHashMap<>();
    private final Map<String, VClass> classes = new LinkedHashMap<>();
    private final Map<String, Guidance> guidances = new LinkedHashMap<>();
    private final Map<String, Question> questions = new LinkedHashMap<>();
    private final List<Lesson> lessons = new ArrayList<>();
    private final Map<String, List<Node>> books = new LinkedHashMap<>();
    private final Random random = new Random();
    private int seq;

    TeacherCourseApi(Store store, PlatformServer server, Path seed) throws IOException {
        this.store = store;
        this.server = server;
        load(seed);
    }

    void register(Map<String, Handler> routes) {
        Handler others = routes.get(V1 + "course/teacherListMyCourse");
        routes.put(V1 + "course/teacherListMyCourse", r -> myCourses(r, others));
        routes.put(V1 + "course/save", this::saveCourse);
        routes.put(V1 + "courseCenter/getCourseAndVSClass", r -> Reply.ok(courseJson(ownCourse(r, r.param("courseId")))));
        routes.put(V1 + "courseCenter/delete", this::deleteCourse);
        routes.put(V1 + "virtual-class/delete", this::deleteClass);
        shared(routes, V1 + "virtual-class/getVirtualClassStudents", r -> classes.containsKey(r.param("virtualClassId")),
                r -> Reply.ok(roster(memberClass(r, r.param("virtualClassId")))));
        routes.put(V1 + "virtual-class/save", this::renameClass);
        routes.put(V1 + "virtual-class/quitclass-teacher", this::removeStudents);
        routes.put(V1 + "virtual-class/getIncludeBase64", this::invitation);
        shared(routes, V1 + "guidance/list", r -> classes.containsKey(r.jsonString("virtualClassId")), this::guidanceList);
        routes.put(V1 + "guidance/del", this::deleteGuidance);
        routes.put(V1 + "guidance/add-guidance", this::addGuidance);
        shared(routes, V1 + "guidance/detail", r -> guidances.containsKey(r.param("guidanceId")), this::guidanceDetail);
        shared(routes, V1 + "guidance/questions", r -> guidances.containsKey(r.param("guidanceId")), this::questionList);
        routes.put(V1 + "guidance/question-detail", r -> Reply.ok(questionJson(question(r), me(r))));
        routes.put(V1 + "guidance/answer", this::answer);
        shared(routes, V1 + "lesson/listLessonRecord", r -> classes.containsKey(r.param("classId")), this::lessonRecords);
        routes.put("auth/api-m/textbook/type/node", this::chapterTree);
        Handler library = routes.get(V1 + "courseware/detail");
        shared(routes, V1 + "courseware/publish", r -> split(r.param("virtualClassIds")).stream().anyMatch(classes::containsKey),
                r -> publishCourseware(r, library));
    }

    /** An endpoint the student side serves too: requests about this API's classes or guidance come here, others go on. */
    private static void shared(Map<String, Handler> routes, String path, java.util.function.Predicate<Req> mine, Handler h) {
        Handler other = routes.get(path);
        routes.put(path, other == null ? h : r -> mine.test(r) ? h.handle(r) : other.handle(r));
    }

    // ---- courses and classes ----

    /** The teacher's courses of the student side's model (when it lists them), then this API's own. */
    private Reply myCourses(Req r, Handler others) throws Exception {
        User u = me(r);
        String filter = r.jsonString("courseName");
        List<Object> out = new ArrayList<>();
        if (others != null) {
            JsonObject answer = JsonParser.parseString(new String(others.handle(r).bytes, StandardCharsets.UTF_8)).getAsJsonObject();
            if (answer.get("code").getAsInt() == 0) answer.getAsJsonArray("data").forEach(out::add);
        }
        for (Course c : courses.values()) {
            if (c.teacherId.equals(u.userId) && (filter == null || c.name.contains(filter))) out.add(courseJson(c));
        }
        return Reply.ok(out);
    }

    /** JSON {courseId?, courseName, virtualClassRequests[{classId ("" = new), className}]}: creates or updates. */
    private Reply saveCourse(Req r) throws ApiError {
        User u = me(r);
        if (u.type != 1) return Reply.fail(2001, "只有教师可以管理课程");
        String name = checkName(r.jsonString("courseName"), "课程");
        String courseId = r.jsonString("courseId");
        Course c = courseId == null || courseId.isEmpty() ? null : ownCourse(r, courseId);
        List<String[]> requests = new ArrayList<>();
        JsonElement list = r.json().get("virtualClassRequests");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                JsonElement id = e.getAsJsonObject().get("classId");
                JsonElement cn = e.getAsJsonObject().get("className");
                String classId = id == null || id.isJsonNull() ? "" : id.getAsString();
                if (!classId.isEmpty() && (c == null || !classes.containsKey(classId) || classes.get(classId).course != c)) {
                    return Reply.fail(2004, "班级不存在");
                }
                requests.add(new String[]{classId, checkName(cn == null || cn.isJsonNull() ? null : cn.getAsString(), "班级")});
            }
        }
        if (c == null) {
            c = new Course();
            c.id = "tcourse" + (++seq);
            c.teacherId = u.userId;
            courses.put(c.id, c);
        }
        c.name = name;
        for (String[] q : requests) {
            if (q[0].isEmpty()) newClass(c, q[1]);
            else classes.get(q[0]).name = q[1];
        }
        return Reply.ok(courseJson(c));
    }

    private Reply deleteCourse(Req r) throws ApiError {
        Course c = ownCourse(r, r.param("courseId"));
        for (VClass k : new ArrayList<>(c.classes)) dropClass(k);
        courses.remove(c.id);
        return Reply.ok("删除成功", null);
    }

    private Reply deleteClass(Req r) throws ApiError {
        VClass k = ownClass(r, r.param("classId"));
        dropClass(k);
        return Reply.ok("删除成功", null);
    }

    /** JSON {classId, className, courseId}. */
    private Reply renameClass(Req r) throws ApiError {
        VClass k = ownClass(r, r.jsonString("classId"));
        k.name = checkName(r.jsonString("className"), "班级");
        return Reply.ok(classJson(k));
    }

    private Reply removeStudents(Req r) throws ApiError {
        VClass k = ownClass(r, r.param("virtualClassId"));
        String ids = r.param("userIds");
        if (ids == null || ids.trim().isEmpty()) return Reply.fail(2006, "请选择要移除的学生");
        for (String id : ids.split(",")) {
            if (!k.students.remove(id.trim())) return Reply.fail(2007, "学生不在该班级");
        }
        return Reply.ok(roster(k));
    }

    /** The class's invitation code and its QR picture: a PNG made with zxing, kept as a served file. */
    private Reply invitation(Req r) throws Exception {
        VClass k = ownClass(r, r.param("classId"));
        FileRec f = k.qrFileId == null ? null : store.files.get(k.qrFileId);
        if (f == null) {
            f = new FileRec();
            f.id = UUID.randomUUID().toString().replace("-", "");
            f.name = "invite-" + k.inviteCode + ".png";
            f.ownerId = k.course.teacherId;
            f.createdAt = Store.now();
            f.contentType = "image/png";
            f.data = qrPng("http://" + server.baseUrl() + "/invite?inviteCode=" + k.inviteCode);
            store.files.put(f.id, f);
            k.qrFileId = f.id;
        }
        Map<String, Object> m = classJson(k);
        m.put("inviteCode", k.inviteCode);
        m.put("qrcodeFileUrl", server.fileUrl(f));
        m.put("shareFileUrl", server.fileUrl(f));
        m.put("qrcodeBase64", java.util.Base64.getEncoder().encodeToString(f.data));
        return Reply.ok(m);
    }

    static byte[] qrPng(String text) throws WriterException, IOException {
        BitMatrix bits = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage img = new BufferedImage(bits.getWidth(), bits.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < bits.getWidth(); x++) {
            for (int y = 0; y < bits.getHeight(); y++) img.setRGB(x, y, bits.get(x, y) ? 0x000000 : 0xFFFFFF);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---- guidance material, questions and answers ----

    /** JSON {courseId, virtualClassId}. */
    private Reply guidanceList(Req r) throws ApiError {
        VClass k = memberClass(r, r.jsonString("virtualClassId"));
        List<Object> out = new ArrayList<>();
        for (Guidance g : guidances.values()) if (g.classId.equals(k.id)) out.add(guidanceJson(g));
        return Reply.ok(out);
    }

    private Reply deleteGuidance(Req r) throws ApiError {
        Guidance g = guidance(r);
        ownClass(r, g.classId);
        guidances.remove(g.id);
        questions.values().removeIf(q -> q.guidanceId.equals(g.id));
        return Reply.ok("删除成功", null);
    }

    /** Form fields fileIds, courseId, virtualClassIds (comma-separated): each uploaded file becomes guidance of each class. */
    private Reply addGuidance(Req r) throws ApiError {
        List<VClass> targets = new ArrayList<>();
        for (String id : split(r.param("virtualClassIds"))) {
            VClass k = ownClass(r, id);
            if (!k.course.id.equals(r.param("courseId"))) return Reply.fail(2004, "班级不存在");
            targets.add(k);
        }
        List<FileRec> files = new ArrayList<>();
        for (String id : split(r.param("fileIds"))) {
            FileRec f = store.files.get(id);
            if (f == null) return Reply.fail(2010, "文件不存在");
            files.add(f);
        }
        if (targets.isEmpty() || files.isEmpty()) return Reply.fail(2011, "请选择文件和班级");
        for (VClass k : targets) for (FileRec f : files) newGuidance(k, f.id);
        return Reply.ok("发布成功", null);
    }

    private Reply guidanceDetail(Req r) throws ApiError {
        Guidance g = guidance(r);
        memberClass(r, g.classId);
        FileRec f = store.files.get(g.fileId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("guidanceId", g.id);
        m.put("guidanceName", f.name);
        m.put("filePath", server.fileUrl(f));
        m.put("pictures", new ArrayList<>());
        return Reply.ok(m);
    }

    private Reply questionList(Req r) throws ApiError {
        Guidance g = guidance(r);
        memberClass(r, g.classId);
        User u = me(r);
        List<Object> out = new ArrayList<>();
        for (Question q : questions.values()) if (q.guidanceId.equals(g.id)) out.add(questionJson(q, u));
        return Reply.ok(out);
    }

    /** Form or multipart: questionId, answer, noImg ("1" = no picture), answerImg (file part). */
    private Reply answer(Req r) throws ApiError {
        Question q = question(r);
        User u = me(r);
        ownClass(r, guidances.get(q.guidanceId).classId);
        String text = r.param("answer");
        if (text == null || text.trim().isEmpty()) return Reply.fail(2020, "回答内容不能为空");
        if (text.length() > 500) return Reply.fail(2021, "回答内容不能超过500个字");
        Part img = r.parts().get("answerImg");
        if (img != null && img.filename != null) {
            FileRec f = new FileRec();
            f.id = UUID.randomUUID().toString().replace("-", "");
            f.name = img.filename.replaceAll("[\\s?#%/\\\\]", "_");
            f.ownerId = u.userId;
            f.createdAt = Store.now();
            f.contentType = img.contentType != null ? img.contentType : "image/jpeg";
            f.data = img.data;
            store.files.put(f.id, f);
            q.answerImgPath = server.fileUrl(f);
        } else if ("1".equals(r.param("noImg"))) {
            q.answerImgPath = "";
        }
        q.answer = text.trim();
        q.answerAt = Store.now();
        q.answerBy = u.userId;
        return Reply.ok("回答成功", null);
    }

    private Reply lessonRecords(Req r) throws ApiError {
        VClass k = memberClass(r, r.param("classId"));
        List<Object> out = new ArrayList<>();
        for (Lesson l : lessons) {
            if (!l.classId.equals(k.id)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("lessonId", l.id);
            m.put("beginTime", l.beginTime);
            m.put("endTime", l.endTime);
            out.add(m);
        }
        return Reply.ok(out);
    }

    /** The chapter tree of a textbook; this service answers code 200 on success. */
    private Reply chapterTree(Req r) throws ApiError {
        me(r);
        List<Node> tree = books.get(r.param("tbid"));
        if (tree == null) return Reply.fail(2030, "教材不存在");
        List<Object> out = new ArrayList<>();
        for (Node n : tree) out.add(nodeJson(n));
        return Reply.envelope(200, 200, "操作成功", out);
    }

    // ---- courseware of the library (CoursewareApi) published as guidance of this API's classes ----

    /** Form fields courseIds, virtualClassIds, coursewareId: the file, found through the library's detail, becomes guidance of each class. */
    private Reply publishCourseware(Req r, Handler library) throws Exception {
        List<VClass> targets = new ArrayList<>();
        for (String id : split(r.param("virtualClassIds"))) targets.add(ownClass(r, id));
        Reply detail = library.handle(r);
        JsonObject answer = JsonParser.parseString(new String(detail.bytes, StandardCharsets.UTF_8)).getAsJsonObject();
        if (answer.get("code").getAsInt() != 0) return detail;
        String url = answer.getAsJsonObject("data").get("coursewareFilePath").getAsString();
        String rest = url.substring(url.indexOf("/" + FileApi.FILES) + 1 + FileApi.FILES.length());
        for (VClass k : targets) newGuidance(k, rest.substring(0, rest.indexOf('/')));
        return Reply.ok("发布成功", null);
    }

    // ---- lookups and checks ----

    private User me(Req r) throws ApiError {
        return store.userForToken(r.token());
    }

    private Course ownCourse(Req r, String id) throws ApiError {
        User u = me(r);
        Course c = id == null ? null : courses.get(id);
        if (c == null) throw new ApiError(2002, "课程不存在");
        if (!c.teacherId.equals(u.userId)) throw new ApiError(2003, "没有操作权限");
        return c;
    }

    private VClass ownClass(Req r, String id) throws ApiError {
        VClass k = id == null ? null : classes.get(id);
        if (k == null) throw new ApiError(2004, "班级不存在");
        ownCourse(r, k.course.id);
        return k;
    }

    /** The class, for its teacher or one of its students. */
    private VClass memberClass(Req r, String id) throws ApiError {
        User u = me(r);
        VClass k = id == null ? null : classes.get(id);
        if (k == null) throw new ApiError(2004, "班级不存在");
        if (!k.course.teacherId.equals(u.userId) && !k.students.contains(u.userId)) throw new ApiError(2003, "没有操作权限");
        return k;
    }

    private Guidance guidance(Req r) throws ApiError {
        String id = r.param("guidanceId");
        Guidance g = id == null ? null : guidances.get(id);
        if (g == null) throw new ApiError(2012, "导学不存在");
        return g;
    }

    private Question question(Req r) throws ApiError {
        String id = r.param("questionId");
        Question q = id == null ? null : questions.get(id);
        if (q == null) throw new ApiError(2022, "问题不存在");
        memberClass(r, guidances.get(q.guidanceId).classId);
        return q;
    }

    private static String checkName(String name, String what) throws ApiError {
        if (name == null || name.trim().isEmpty()) throw new ApiError(2008, what + "名称不能为空");
        if (name.trim().length() > 30) throw new ApiError(2009, what + "名称不能超过30个字");
        return name.trim();
    }

    private static List<String> split(String s) {
        List<String> out = new ArrayList<>();
        if (s != null) for (String p : s.split(",")) if (!p.trim().isEmpty()) out.add(p.trim());
        return out;
    }

    private VClass newClass(Course c, String name) {
        VClass k = new VClass();
        k.id = "tclass" + (++seq);
        k.name = name;
        k.course = c;
        String code;
        do {
            code = Integer.toString(100000 + random.nextInt(900000), 36).toUpperCase();
        } while (inviteTaken(code));
        k.inviteCode = code;
        c.classes.add(k);
        classes.put(k.id, k);
        return k;
    }

    private boolean inviteTaken(String code) {
        for (VClass k : classes.values()) if (code.equals(k.inviteCode)) return true;
        return false;
    }

    private void newGuidance(VClass k, String fileId) {
        Guidance g = new Guidance();
        g.id = "tguidance" + (++seq);
        g.classId = k.id;
        g.fileId = fileId;
        g.createAt = Store.now();
        guidances.put(g.id, g);
    }

    private void dropClass(VClass k) {
        k.course.classes.remove(k);
        classes.remove(k.id);
        guidances.values().removeIf(g -> {
            if (!g.classId.equals(k.id)) return false;
            questions.values().removeIf(q -> q.guidanceId.equals(g.id));
            return true;
        });
        lessons.removeIf(l -> l.classId.equals(k.id));
    }

    // ---- JSON as the presenters read it ----

    private Map<String, Object> courseJson(Course c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("courseId", c.id);
        m.put("courseName", c.name);
        m.put("classNum", c.classes.size());
        List<Object> list = new ArrayList<>();
        for (VClass k : c.classes) list.add(classJson(k));
        m.put("virtualClassVOS", list);
        return m;
    }

    private Map<String, Object> classJson(VClass k) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("classId", k.id);
        m.put("className", k.name);
        m.put("studentNum", k.students.size());
        m.put("courseId", k.course.id);
        m.put("courseName", k.course.name);
        return m;
    }

    private Map<String, Object> roster(VClass k) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("courseId", k.course.id);
        m.put("courseName", k.course.name);
        m.put("virtualClassId", k.id);
        m.put("virtualClassName", k.name);
        m.put("virtualClassStudentCount", k.students.size());
        List<Object> list = new ArrayList<>();
        for (String id : k.students) {
            User s = store.users.get(id);
            Map<String, Object> st = new LinkedHashMap<>();
            st.put("userId", id);
            st.put("username", s == null ? "" : s.username);
            st.put("nickname", s == null ? "" : s.fullname);
            list.add(st);
        }
        m.put("studentList", list);
        return m;
    }

    private Map<String, Object> guidanceJson(Guidance g) {
        FileRec f = store.files.get(g.fileId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("guidanceId", g.id);
        m.put("guidanceName", f.name);
        m.put("createAt", g.createAt);
        m.put("filesize", String.valueOf(f.data.length));
        m.put("guidanceFilePath", server.fileUrl(f));
        m.put("read", "1");
        return m;
    }

    private Map<String, Object> questionJson(Question q, User viewer) {
        User asker = store.users.get(q.userId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("questionId", q.id);
        m.put("question", q.text);
        m.put("questionImgPath", q.imgPath);
        m.put("createAt", q.createAt);
        m.put("createBy", asker == null ? "" : asker.username);
        m.put("createAvatar", asker == null ? "" : asker.avatarUrl);
        m.put("myQuestion", q.userId.equals(viewer.userId) ? "1" : "0");
        m.put("read", q.answer == null ? "0" : "1");
        if (q.answer != null) {
            User by = store.users.get(q.answerBy);
            m.put("answer", q.answer);
            m.put("answerImgPath", q.answerImgPath);
            m.put("answerAt", q.answerAt);
            m.put("answerBy", by == null ? "" : by.username);
            m.put("answerAvatar", by == null ? "" : by.avatarUrl);
        }
        return m;
    }

    private static Map<String, Object> nodeJson(Node n) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", n.id);
        m.put("code", n.code);
        m.put("name", n.name);
        List<Object> items = new ArrayList<>();
        for (Node c : n.items) items.add(nodeJson(c));
        m.put("items", items);
        return m;
    }

    // ---- seed: the "teach." keys of the seed file (see its last section) ----

    private void load(Path seed) throws IOException {
        Properties p = new Properties();
        try (Reader rd = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            p.load(rd);
        }
        for (String key : keys(p, "teach.course.")) {
            Course c = new Course();
            c.id = key;
            c.name = p.getProperty("teach.course." + key + ".name");
            c.teacherId = p.getProperty("teach.course." + key + ".teacher");
            courses.put(c.id, c);
        }
        for (String key : keys(p, "teach.class.")) {
            String pre = "teach.class." + key + ".";
            VClass k = newClass(courses.get(p.getProperty(pre + "course")), p.getProperty(pre + "name"));
            classes.remove(k.id);
            k.id = key;
            classes.put(k.id, k);
            k.inviteCode = p.getProperty(pre + "inviteCode", k.inviteCode);
            k.students.addAll(split(p.getProperty(pre + "students")));
        }
        for (String key : keys(p, "teach.guidance.")) {
            String pre = "teach.guidance." + key + ".";
            FileRec f = new FileRec();
            f.id = UUID.randomUUID().toString().replace("-", "");
            f.name = p.getProperty(pre + "file");
            f.ownerId = classes.get(p.getProperty(pre + "class")).course.teacherId;
            f.createdAt = Store.now();
            f.contentType = "text/plain; charset=utf-8";
            f.data = p.getProperty(pre + "content", "").getBytes(StandardCharsets.UTF_8);
            store.files.put(f.id, f);
            newGuidance(classes.get(p.getProperty(pre + "class")), f.id);
            Guidance g = guidances.remove("tguidance" + seq);
            g.id = key;
            guidances.put(g.id, g);
        }
        for (String key : keys(p, "teach.question.")) {
            String pre = "teach.question." + key + ".";
            Question q = new Question();
            q.id = key;
            q.guidanceId = p.getProperty(pre + "guidance");
            q.userId = p.getProperty(pre + "by");
            q.text = p.getProperty(pre + "text");
            q.createAt = Store.now();
            questions.put(q.id, q);
        }
        for (String key : keys(p, "teach.lesson.")) {
            String pre = "teach.lesson." + key + ".";
            Lesson l = new Lesson();
            l.id = key;
            l.classId = p.getProperty(pre + "class");
            l.beginTime = p.getProperty(pre + "begin");
            l.endTime = p.getProperty(pre + "end");
            lessons.add(l);
        }
        Map<String, Node> nodes = new LinkedHashMap<>();
        for (String key : keys(p, "teach.node.")) {
            String pre = "teach.node." + key + ".";
            Node n = new Node();
            n.id = key;
            n.code = p.getProperty(pre + "code", key);
            n.name = p.getProperty(pre + "name");
            nodes.put(key, n);
            String parent = p.getProperty(pre + "parent", "");
            if (parent.isEmpty()) books.computeIfAbsent(p.getProperty(pre + "book"), b -> new ArrayList<>()).add(n);
            else nodes.get(parent).items.add(n);
        }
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
