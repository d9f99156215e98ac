package stubs.platform;

import java.util.List;
import java.util.Map;

/** What the student stand-in holds, for the student-job tests to check. */
public final class StudentState {
    private StudentState() {
    }

    public static List<Map<String, String>> studyLogs(PlatformServer server) {
        synchronized (server.store) {
            return new java.util.ArrayList<>(StudentApi.of(server).studyLogs);
        }
    }

    /** The question's picture URL, or null when there is no question with this text; read under the server's lock. */
    public static String questionPicture(PlatformServer server, String text) {
        synchronized (server.store) {
            for (StudentApi.Question q : StudentApi.courses(server.store).questions.values()) {
                if (q.question.equals(text)) return q.imgPath;
            }
            return null;
        }
    }
}
