// Stand-in for the classroom platform server (not the real one): the file service
// (filesystem/api/v1/file/upload) and the plain GET that serves stored files back.
package stubs.platform;

import stubs.platform.Http.Handler;
import stubs.platform.Http.Part;
import stubs.platform.Http.Reply;
import stubs.platform.Http.Req;
import stubs.platform.Store.FileRec;
import stubs.platform.Store.User;

import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

final class FileApi {
    /** Stored files are served under this path: files/<fileInfoId>/<name>. */
    static final String FILES = "files/";
    private final Store store;
    private final PlatformServer server;

    FileApi(Store store, PlatformServer server) {
        this.store = store;
        this.server = server;
    }

    void register(Map<String, Handler> routes) {
        routes.put("filesystem/api/v1/file/upload", this::upload);
    }

    /** Multipart parts: file (the bytes), filesize, optional filename; token as query, header or form field. */
    private Reply upload(Req r) throws Exception {
        User u = store.userForToken(r.token());
        Part part = r.parts().get("file");
        if (part == null || part.filename == null) return Reply.fail(1100, "未收到文件");
        String size = r.param("filesize");
        if (size != null && !size.isEmpty() && !size.equals(String.valueOf(part.data.length))) {
            return Reply.fail(1101, "文件大小不一致");
        }
        FileRec f = new FileRec();
        f.id = UUID.randomUUID().toString().replace("-", "");
        String name = r.param("filename");
        f.name = safeName(name == null || name.isEmpty() ? part.filename : name);
        f.ownerId = u.userId;
        f.createdAt = Store.now();
        f.data = part.data;
        String guessed = URLConnection.guessContentTypeFromName(f.name);
        f.contentType = guessed != null ? guessed : part.contentType != null ? part.contentType : "application/octet-stream";
        store.files.put(f.id, f);
        return Reply.ok(fileJson(f));
    }

    Map<String, Object> fileJson(FileRec f) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("fileInfoId", f.id);
        m.put("filename", f.name);
        m.put("filesize", String.valueOf(f.data.length));
        m.put("filepath", FILES + f.id + "/" + f.name);
        m.put("file_Group", "group1");
        m.put("file_FullPath", "/" + FILES + f.id + "/" + f.name);
        m.put("pathWithDomain", server.fileUrl(f));
        m.put("createdAt", f.createdAt);
        return m;
    }

    /** GET files/<id>/<name>: the stored bytes, or null when there is no such file. */
    Reply serve(String path) {
        String rest = path.substring(FILES.length());
        int slash = rest.indexOf('/');
        FileRec f = store.files.get(slash < 0 ? rest : rest.substring(0, slash));
        return f == null ? null : Reply.raw(f.contentType, f.data);
    }

    private static String safeName(String n) {
        n = n.replace('\\', '/');
        n = n.substring(n.lastIndexOf('/') + 1).replaceAll("[\\s?#%]", "_");
        return n.isEmpty() ? "file" : n;
    }
}
