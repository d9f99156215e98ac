// Stand-in for the classroom platform server (not the real one): the teacher's courseware library
// (collegesmartclass/api/v1/courseware/...: list with folders, paging, name and type filters, new
// folder, add an uploaded file, rename, delete, publish to courses and classes, detail with the
// document preview page). Courses and classes are the shared ones of StudentApi.Courses; a file
// published to a class becomes guidance of that class under the courseware's current name. Seeded
// from the "courseware." section of the seed file.
package stubs.platform;

import stubs.platform.Http.ApiError;
import stubs.platform.Http.Handler;
import stubs.platform.Http.Reply;
import stubs.platform.Http.Req;
import stubs.platform.Store.FileRec;
import stubs.platform.Store.User;

import java.io.IOException;
import java.io.Reader;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeSet;
import java.util.UUID;

final class CoursewareApi {
    private static final String CW = "collegesmartclass/api/v1/courseware/";
    /** The document preview page that courseware/detail hands out as officeOnlineUrl. */
    private static final String PREVIEW = "office/preview";
    private static final List<String> IMAGE = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp");
    private static final List<String> VIDEO = Arrays.asList("mp4", "avi", "3gp", "mov", "wmv", "flv", "mkv", "rmvb", "m4v");
    private static final List<String> AUDIO = Arrays.asList("mp3", "wav", "aac", "amr", "m4a", "ogg", "wma", "flac");
    private static final List<String> DOC = Arrays.asList("doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt");

    /** A folder (fileFlag 2) or a file (fileFlag 1) in a teacher's library; parentId "0" is the root. */
    static final class Item {
        String id, ownerId, parentId = "0", name, fileId = "", updatedAt = Store.now();
        boolean folder;
        long seq;
    }

    private final Store store;
    private final PlatformServer server;
    private final Map<String, Item> items = new LinkedHashMap<>();
    private long seq;

    CoursewareApi(Store store, PlatformServer server, Path seed) throws IOException {
        this.store = store;
        this.server = server;
        Properties p = new Properties();
        try (Reader r = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            p.load(r);
        }
        for (String key : keys(p, "courseware.item.")) {
            String pre = "courseware.item." + key + ".";
            Item it = new Item();
            it.id = key;
            it.ownerId = p.getProperty(pre + "owner", "");
            it.parentId = p.getProperty(pre + "parent", "0");
            it.name = p.getProperty(pre + "name", key);
            it.folder = Boolean.parseBoolean(p.getProperty(pre + "folder", "false"));
            if (!it.folder) {
                FileRec f = new FileRec();
                f.id = UUID.randomUUID().toString().replace("-", "");
                f.name = it.name;
                f.ownerId = it.ownerId;
                f.createdAt = it.updatedAt;
                f.data = p.getProperty(pre + "text", "").getBytes(StandardCharsets.UTF_8);
                String ct = URLConnection.guessContentTypeFromName(f.name);
                f.contentType = ct != null ? ct : "application/octet-stream";
                store.files.put(f.id, f);
                it.fileId = f.id;
            }
            it.seq = ++seq;
            items.put(it.id, it);
        }
    }

    void register(Map<String, Handler> routes) {
        routes.put(CW + "list", this::list);
        routes.put(CW + "create-folder", this::createFolder);
        routes.put(CW + "add", this::add);
        routes.put(CW + "rename", this::rename);
        routes.put(CW + "del", this::delete);
        routes.put(CW + "publish", this::publish);
        routes.put(CW + "detail", this::detail);
        routes.put(PREVIEW, this::previewPage);
    }

    private Item mine(User u, String id) throws ApiError {
        Item it = id == null ? null : items.get(id);
        if (it == null || !it.ownerId.equals(u.userId)) throw new ApiError(2001, "课件不存在");
        return it;
    }

    /** "0" (the root) or one of the user's folders. */
    private String folder(User u, String id) throws ApiError {
        if (id == null || id.isEmpty() || id.equals("0")) return "0";
        if (!mine(u, id).folder) throw new ApiError(2002, "目标文件夹不存在");
        return id;
    }

    // ---- list ----

    /** JSON {coursewareName?, type?, parentFolderId, page, pageline}; folders first, then the newest. */
    private Reply list(Req r) throws ApiError {
        User u = store.userForToken(r.token());
        String parent = folder(u, r.jsonString("parentFolderId"));
        String name = r.jsonString("coursewareName");
        String type = r.jsonString("type");
        int page = Math.max(1, intOf(r.jsonString("page"), 1));
        int pageline = Math.max(1, intOf(r.jsonString("pageline"), 10));
        List<Item> found = new ArrayList<>();
        for (Item it : items.values()) {
            if (!it.ownerId.equals(u.userId) || !it.parentId.equals(parent)) continue;
            if (name != null && !name.isEmpty() && !it.name.contains(name)) continue;
            if (type != null && !type.isEmpty() && (it.folder || !type.equals(String.valueOf(typeOf(it))))) continue;
            found.add(it);
        }
        found.sort((a, b) -> a.folder != b.folder ? (a.folder ? -1 : 1) : Long.compare(b.seq, a.seq));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = (page - 1) * pageline; i < Math.min(found.size(), page * pageline); i++) rows.add(itemJson(found.get(i)));
        Map<String, Object> pageInfo = new LinkedHashMap<>();
        pageInfo.put("page", page);
        pageInfo.put("pageline", pageline);
        pageInfo.put("total", String.valueOf(found.size()));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("items", rows);
        data.put("page", pageInfo);
        return Reply.ok(data);
    }

    private Map<String, Object> itemJson(Item it) {
        FileRec f = store.files.get(it.fileId);
        boolean hasFile = false;
        for (Item other : items.values()) hasFile |= other.parentId.equals(it.id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("coursewareId", it.id);
        m.put("coursewareName", it.name);
        m.put("extension", extension(it));
        m.put("fileFlag", it.folder ? 2 : 1);
        m.put("filesize", String.valueOf(f == null ? 0 : f.data.length));
        m.put("folderHasFile", it.folder && hasFile);
        m.put("type", typeOf(it));
        m.put("updatedAt", it.updatedAt);
        m.put("coursewareFilePath", f == null ? "" : server.fileUrl(f));
        return m;
    }

    // ---- new folder, add an uploaded file ----

    /** Query folderName, parentFolderId. */
    private Reply createFolder(Req r) throws ApiError {
        User u = store.userForToken(r.token());
        String name = r.param("folderName") == null ? "" : r.param("folderName").trim();
        if (name.isEmpty()) return Reply.fail(2003, "请输入文件夹名称");
        if (name.length() > 30) return Reply.fail(2004, "名称不能超过30个字");
        Item it = newItem(u, folder(u, r.param("parentFolderId")), name);
        it.folder = true;
        return Reply.ok("文件夹新建成功", itemJson(it));
    }

    /** Form fileId, filename, parentFolderId (none = root): the uploaded file becomes courseware. */
    private Reply add(Req r) throws ApiError {
        User u = store.userForToken(r.token());
        FileRec f = r.param("fileId") == null ? null : store.files.get(r.param("fileId"));
        if (f == null || !f.ownerId.equals(u.userId)) return Reply.fail(2005, "文件不存在，请重新上传");
        String name = r.param("filename");
        Item it = newItem(u, folder(u, r.param("parentFolderId")), name == null || name.trim().isEmpty() ? f.name : name.trim());
        it.fileId = f.id;
        return Reply.ok("上传成功", itemJson(it));
    }

    private Item newItem(User u, String parent, String name) {
        Item it = new Item();
        it.id = UUID.randomUUID().toString().replace("-", "");
        it.ownerId = u.userId;
        it.parentId = parent;
        it.name = name;
        it.seq = ++seq;
        items.put(it.id, it);
        touch(parent);
        return it;
    }

    private void touch(String folderId) {
        Item parent = items.get(folderId);
        if (parent != null) parent.updatedAt = Store.now();
    }

    // ---- rename, delete ----

    /** Query coursewareId, coursewareName (a file's name comes with its extension). */
    private Reply rename(Req r) throws ApiError {
        User u = store.userForToken(r.token());
        Item it = mine(u, r.param("coursewareId"));
        String name = r.param("coursewareName") == null ? "" : r.param("coursewareName").trim();
        String ext = extension(it);
        if (name.isEmpty() || (!ext.isEmpty() && name.equals("." + ext))) return Reply.fail(2006, "名称不得为空");
        it.name = name;
        it.updatedAt = Store.now();
        return Reply.ok("重命名成功", itemJson(it));
    }

    /** Query coursewareId; a folder that still holds anything is refused. */
    private Reply delete(Req r) throws ApiError {
        User u = store.userForToken(r.token());
        Item it = mine(u, r.param("coursewareId"));
        for (Item other : items.values()) {
            if (other.parentId.equals(it.id)) return Reply.fail(2007, "文件夹内有资源，不能删除");
        }
        items.remove(it.id);
        touch(it.parentId);
        return Reply.ok("删除成功", null);
    }

    // ---- publish ----

    /**
     * Form courseIds, virtualClassIds (comma-joined), coursewareId: each class must belong to one of
     * the listed courses, taught by this teacher; the file then becomes guidance of each class.
     */
    private Reply publish(Req r) throws ApiError {
        User u = store.userForToken(r.token());
        Item it = mine(u, r.param("coursewareId"));
        if (it.folder) return Reply.fail(2008, "文件夹不能发布");
        List<String> courseIds = ids(r.param("courseIds"));
        List<String> classIds = ids(r.param("virtualClassIds"));
        if (classIds.isEmpty()) return Reply.fail(2009, "请选择班级");
        StudentApi.Courses all = StudentApi.courses(store);
        for (String classId : classIds) {
            StudentApi.Courses.Klass k = all.classes.get(classId);
            StudentApi.Courses.Course c = k == null ? null : all.courses.get(k.courseId);
            if (c == null || !courseIds.contains(c.id) || !u.userId.equals(c.teacherId)) {
                return Reply.fail(2010, "班级不存在或不属于所选课程");
            }
        }
        for (String classId : classIds) {
            StudentApi.Guidance g = new StudentApi.Guidance();
            g.id = all.newId("guidance");
            g.classId = classId;
            g.name = it.name;
            g.fileId = it.fileId;
            g.category = extension(it);
            g.createAt = Store.now();
            all.guidance.put(g.id, g);
        }
        return Reply.ok("发布成功", null);
    }

    private static List<String> ids(String joined) {
        List<String> out = new ArrayList<>();
        if (joined != null) for (String s : joined.split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }

    // ---- detail and the document preview page ----

    /** GET coursewareId: the file's address and, for documents, the preview page's address. */
    private Reply detail(Req r) throws ApiError {
        User u = store.userForToken(r.token());
        Item it = mine(u, r.param("coursewareId"));
        FileRec f = store.files.get(it.fileId);
        if (it.folder || f == null) return Reply.fail(2011, "文件夹不能预览");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("coursewareId", it.id);
        data.put("coursewareName", it.name);
        data.put("coursewareFilePath", server.fileUrl(f));
        data.put("officeOnlineUrl", typeOf(it) == 4 ? "http://" + server.baseUrl() + "/" + PREVIEW + "?src="
                + URLEncoder.encode(server.fileUrl(f), StandardCharsets.UTF_8) : "");
        return Reply.ok(data);
    }

    /** GET office/preview?src=<file address>: a page showing the stored document (its text). */
    private Reply previewPage(Req r) {
        String src = r.param("src") == null ? "" : r.param("src");
        String path = src.replaceFirst("^https?://[^/]+/", "");
        FileRec f = null;
        if (path.startsWith(FileApi.FILES)) {
            String rest = path.substring(FileApi.FILES.length());
            f = store.files.get(rest.contains("/") ? rest.substring(0, rest.indexOf('/')) : rest);
        }
        // The document is not rendered: its stored bytes are decoded as UTF-8 and shown as
        // preformatted text, so only plain-text files read properly and Office formats show as raw
        // bytes.
        String body = f == null ? "<p>文档不存在</p>"
                : "<h3>" + esc(f.name) + "</h3><pre>" + esc(new String(f.data, StandardCharsets.UTF_8)) + "</pre>";
        return new Reply(f == null ? 404 : 200, "text/html; charset=utf-8",
                ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>文档预览</title></head><body>" + body + "</body></html>")
                        .getBytes(StandardCharsets.UTF_8));
    }

    // ---- helpers ----

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String extension(Item it) {
        int dot = it.name.lastIndexOf('.');
        return it.folder || dot < 0 ? "" : it.name.substring(dot + 1).toLowerCase();
    }

    /** The list's type codes: 1 picture, 2 video, 3 audio, 4 document, 0 other (and folders). */
    private static int typeOf(Item it) {
        String ext = extension(it);
        return IMAGE.contains(ext) ? 1 : VIDEO.contains(ext) ? 2 : AUDIO.contains(ext) ? 3 : DOC.contains(ext) ? 4 : 0;
    }

    private static int intOf(String s, int dflt) {
        try {
            return s == null ? dflt : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return dflt;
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
