package com.evdatec.eduaiclass.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * App-wide constants and a few shared statics.
 */
public class Constant {

    /**
     * Server used when the login screen's server field is empty. A placeholder: the real address is
     * entered in that field.
     */
    public static String DEFAULT_URL = "https://e.classroom.example/";

    /**
     * Client name sent when asking for the MQTT connection settings.
     */
    public static String CLIENT_NAME = "eduaiclass";

    /**
     * Suffix of a lesson's MQTT topic: preTopic + "/" + lessonId + MQTT_END.
     */
    public static String MQTT_END = "/student";

    /**
     * Token of the signed-in user, set when the main screen opens.
     */
    public static String TOKEN = "";

    /**
     * Screens to close once the role is chosen (the login screen while the role screen is open).
     */
    public static List<Activity> activities = new ArrayList<>();

    /**
     * Host of the courseware folder lists: the courseware tab's CourseWareFragment or
     * MyCoursewareActivity, whichever opened last; folder taps open the folder in it.
     */
    public static Object coursewareParent;

    public enum RoleType {
        Admin, Teacher, Student
    }

    public enum CourseState {
        teacherLogin
    }

    public enum VideoType {
        courseVideo, liveVideo, demandVideo
    }
}
