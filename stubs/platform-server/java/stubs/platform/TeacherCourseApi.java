// Stand-in for the classroom platform server (not the real one): the teacher's courses and classes
// (create, rename, delete, remove students, invitation code with its QR picture), guidance published
// to a class, the teacher's answers to the students' questions, and the textbook chapter tree of the
// chapter picker. Courses, classes, guidance and questions are the one course store the student's
// endpoints read too (StudentApi.courses); the chapter tree is seeded from the "teach.node." keys.
package stubs.platform;

import com.google.gson.JsonElement;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import stubs.platform.Http.ApiError;
import stubs.platform.Http.Handler;
import stubs.platform.Http.Part;
import stubs.platform.Http.Reply;
import stubs.platform.Http.Req;
import stubs.platform.StudentApi.Courses;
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
import java.util.UUID;

final class TeacherCourseApi {
    private static final String V1 = "collegesmartclass/api/v1/";

    static final class Node {
        String id, code, name;
        final List<Node> items = new ArrayList<>();
    }

    private final Store store;
    private final PlatformServer server;
    private final Courses courses;
    private final Map<String, List<Node>> books = new LinkedHashMap<>();
    private final Random random = new Random();

    TeacherCourseApi(Store store, PlatformServer server, Path seed) throws IOException {
        this.store = store;
        this.server = server;
        this.courses = StudentApi.courses(store);
        load(seed);
    }

    void register(Map<String, Handler> routes) {
        routes.put(V1 + "course/teacherListMyCourse", this::myCourses);
        routes.put(V1 + "course/save", this::saveCourse);
        routes.put(V1 + "courseCenter/getCourseAndVSClass", r -> Reply.ok(courseJson(ownCourse(r, r.param("courseId")))));
        routes.put(V1 + "courseCenter/delete", this::deleteCourse);
        routes.put(V1 + "virtual-class/delete", this::deleteClass);
        routes.put(V1 + "virtual-class/save", this::renameClass);
        routes.put(V1 + "virtual-class/quitclass-teacher", this::removeStudents);
        routes.put(V1 + "virtual-class/getIncludeBase64", this::invitation);
        routes.put(V1 + "guidance/del", this::deleteGuidance);
        routes.put(V1 + "guidance/add-guidance", this::addGuidance);
        routes.put(V1 + "guidance/question-detail", r -> Reply.ok(StudentApi.of(server).questionJson(question(r), me(r))));
        routes.put(V1 + "guidance/answer", this::answer);
        routes.put("auth/api-m/textbook/type/node", this::chapterTree);
    }

    // ---- courses and classes ----

    /** JSON {courseName?}: the teacher's courses with their classes (name filter when given). */
    private Reply myCourses(Req r) throws ApiError {
        User u = me(r);
        String filter = r.jsonString("courseName");
        List<Object> out = new ArrayList<>();
        for (Courses.Course c : courses.courses.values()) {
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
        Courses.Course c = courseId == null || courseId.isEmpty() ? null : ownCourse(r, courseId);
        List<String[]> requests = new ArrayList<>();
        JsonElement list = r.json().get("virtualClassRequests");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                JsonElement id = e.getAsJsonObject().get("classId");
                JsonElement cn = e.getAsJsonObject().get("className");
                String classId = id == null || id.isJsonNull() ? "" : id.getAsString();
                if (!classId.isEmpty() && (c == null || !courses.classes.containsKey(classId)
                        || !courses.classes.get(classId).courseId.equals(c.id))) {
                    return Reply.fail(2004, "班级不存在");
                }
                requests.add(new String[]{classId, checkName(cn == null || cn.isJsonNull() ? null : cn.getAsString(), "班级")});
            }
        }
        if (c == null) {
            c = new Courses.Course();
            c.id = courses.newId("course");
            c.teacherId = u.userId;
            courses.courses.put(c.id, c);
        }
        c.name = name;
        for (String[] q : requests) {
            if (q[0].isEmpty()) newClass(c, q[1]);
            else courses.classes.get(q[0]).name = q[1];
        }
        return Reply.ok(courseJson(c));
    }

    private Reply deleteCourse(Req r) throws ApiError {
        Courses.Course c = ownCourse(r, r.param("courseId"));
        for (Courses.Klass k : classesOf(c)) dropClass(k);
        courses.courses.remove(c.id);
        return Reply.ok("删除成功", null);
    }

    private Reply deleteClass(Req r) throws ApiError {
        Courses.Klass k = ownClass(r, r.param("classId"));
        dropClass(k);
        return Reply.ok("删除成功", null);
    }

    /** JSON {classId, className, courseId}. */
    private Reply renameClass(Req r) throws ApiError {
        Courses.Klass k = ownClass(r, r.jsonString("classId"));
        k.name = checkName(r.jsonString("className"), "班级");
        return Reply.ok(classJson(k));
    }

    private Reply removeStudents(Req r) throws ApiError {
        Courses.Klass k = ownClass(r, r.param("virtualClassId"));
        String ids = r.param("userIds");
        if (ids == null || ids.trim().isEmpty()) return Reply.fail(2006, "请选择要移除的学生");
        for (String id : ids.split(",")) {
            if (!k.students.remove(id.trim())) return Reply.fail(2007, "学生不在该班级");
        }
        return Reply.ok(StudentApi.of(server).rosterJson(k));
    }

    /** The class's invitation code and its QR picture: a PNG made with zxing, kept as a served file. */
    private Reply invitation(Req r) throws Exception {
        Courses.Klass k = ownClass(r, r.param("classId"));
        FileRec f = k.qrFileId == null ? null : store.files.get(k.qrFileId);
        if (f == null) {
            f = new FileRec();
            f.id = UUID.randomUUID().toString().replace("-", "");
            f.name = "invite-" + k.inviteCode + ".png";
            f.ownerId = me(r).userId;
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

    // ---- guidance material and answers ----

    private Reply deleteGuidance(Req r) throws ApiError {
        StudentApi.Guidance g = guidance(r.param("guidanceId"));
        ownClass(r, g.classId);
        dropGuidance(g);
        return Reply.ok("删除成功", null);
    }

    /** Form fields fileIds, courseId, virtualClassIds (comma-separated): each uploaded file becomes guidance of each class. */
    private Reply addGuidance(Req r) throws ApiError {
        List<Courses.Klass> targets = new ArrayList<>();
        for (String id : split(r.param("virtualClassIds"))) {
            Courses.Klass k = ownClass(r, id);
            if (!k.courseId.equals(r.param("courseId"))) return Reply.fail(2004, "班级不存在");
            targets.add(k);
        }
        List<FileRec> files = new ArrayList<>();
        for (String id : split(r.param("fileIds"))) {
            FileRec f = store.files.get(id);
            if (f == null) return Reply.fail(2010, "文件不存在");
            files.add(f);
        }
        if (targets.isEmpty() || files.isEmpty()) return Reply.fail(2011, "请选择文件和班级");
        for (Courses.Klass k : targets) {
            for (FileRec f : files) {
                StudentApi.Guidance g = new StudentApi.Guidance();
                g.id = courses.newId("guidance");
                g.classId = k.id;
                g.name = f.name;
                g.fileId = f.id;
                g.createAt = Store.now();
                courses.guidance.put(g.id, g);
            }
        }
        return Reply.ok("发布成功", null);
    }

    /** Form or multipart: questionId, answer, noImg ("1" = no picture), answerImg (file part). */
    private Reply answer(Req r) throws ApiError {
        StudentApi.Question q = question(r);
        User u = me(r);
        ownClass(r, guidance(q.guidanceId).classId);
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

    /** The chapter tree of a textbook; this service answers code 200 on success. */
    private Reply chapterTree(Req r) throws ApiError {
        me(r);
        List<Node> tree = books.get(r.param("tbid"));
        if (tree == null) return Reply.fail(2030, "教材不存在");
        List<Object> out = new ArrayList<>();
        for (Node n : tree) out.add(nodeJson(n));
        return Reply.envelope(200, 200, "操作成功", out);
    }

    // ---- lookups and checks ----

    private User me(Req r) throws ApiError {
        return store.userForToken(r.token());
    }

    private Courses.Course ownCourse(Req r, String id) throws ApiError {
        User u = me(r);
        Courses.Course c = id == null ? null : courses.courses.get(id);
        if (c == null) throw new ApiError(2002, "课程不存在");
        if (!c.teacherId.equals(u.userId)) throw new ApiError(2003, "没有操作权限");
        return c;
    }

    private Courses.Klass ownClass(Req r, String id) throws ApiError {
        Courses.Klass k = id == null ? null : courses.classes.get(id);
        if (k == null) throw new ApiError(2004, "班级不存在");
        ownCourse(r, k.courseId);
        return k;
    }

    private StudentApi.Guidance guidance(String id) throws ApiError {
        StudentApi.Guidance g = id == null ? null : courses.guidance.get(id);
        if (g == null) throw new ApiError(2012, "导学不存在");
        return g;
    }

    /** The question, for the teacher or a student of its class. */
    private StudentApi.Question question(Req r) throws ApiError {
        String id = r.param("questionId");
        StudentApi.Question q = id == null ? null : courses.questions.get(id);
        if (q == null) throw new ApiError(2022, "问题不存在");
        Courses.Klass k = courses.classes.get(guidance(q.guidanceId).classId);
        if (!k.students.contains(me(r).userId)) ownClass(r, k.id);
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

    private List<Courses.Klass> classesOf(Courses.Course c) {
        List<Courses.Klass> out = new ArrayList<>();
        for (Courses.Klass k : courses.classes.values()) if (k.courseId.equals(c.id)) out.add(k);
        return out;
    }

    /** A new class of the course, with an invitation code no other class holds. */
    private void newClass(Courses.Course c, String name) {
        Courses.Klass k = new Courses.Klass();
        k.id = courses.newId("class");
        k.name = name;
        k.courseId = c.id;
        do {
            k.inviteCode = Integer.toString(100000 + random.nextInt(900000), 36).toUpperCase();
        } while (courses.classByInvite(k.inviteCode) != null);
        courses.classes.put(k.id, k);
    }

    private void dropGuidance(StudentApi.Guidance g) {
        courses.guidance.remove(g.id);
        courses.questions.values().removeIf(q -> q.guidanceId.equals(g.id));
    }

    private void dropClass(Courses.Klass k) {
        courses.classes.remove(k.id);
        for (StudentApi.Guidance g : new ArrayList<>(courses.guidance.values())) if (g.classId.equals(k.id)) dropGuidance(g);
        courses.lessons.values().removeIf(l -> l.classId.equals(k.id));
    }

    // ---- JSON as the presenters read it ----

    private Map<String, Object> courseJson(Courses.Course c) {
        Map<String, Object> m = new LinkedHashMap<>();
        List<Object> list = new ArrayList<>();
        for (Courses.Klass k : classesOf(c)) list.add(classJson(k));
        m.put("courseId", c.id);
        m.put("courseName", c.name);
        m.put("classNum", list.size());
        m.put("virtualClassVOS", list);
        return m;
    }

    private Map<String, Object> classJson(Courses.Klass k) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("classId", k.id);
        m.put("className", k.name);
        m.put("studentNum", k.students.size());
        m.put("courseId", k.courseId);
        m.put("courseName", courses.courses.get(k.courseId).name);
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

    // ---- seed: the "teach.node." keys of the seed file (see its last section) ----

    private void load(Path seed) throws IOException {
        Properties p = new Properties();
        try (Reader rd = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            p.load(rd);
        }
        Map<String, Node> nodes = new LinkedHashMap<>();
        for (String key : Courses.keys(p, "teach.node.")) {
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
}
