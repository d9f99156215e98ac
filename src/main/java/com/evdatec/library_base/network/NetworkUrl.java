/*
 * Holds the server base address and the fixed endpoint paths the network layer requests from it,
 * grouped by feature: login, user centre, homework, live lessons, exam marking, courseware, Q&A
 * and lesson preparation. platformUrl starts at a built-in default and is replaced by initUrls,
 * which gives a configured address a scheme and a trailing slash. RetrofitManager reads
 * platformUrl each time it builds a service, so initUrls must run before services are created for
 * the new address to apply. The path constants carry no host; some begin with a slash and some do
 * not, which matters once the base address has a path of its own.
 */
package com.evdatec.library_base.network;

import android.text.TextUtils;

/**
 * Holds no instance state: every member is static, and platformUrl is the only field that is not
 * final.
 */
public class NetworkUrl {
    public static String platformUrl = "https://e.classroom.example/"; //没有？号

    //登录 ---需要token
    public static final String POST_LOGIN = "/usercenter/api/v1/security/login"; //统一登录 url
    public static final String GET_LOGIN = "auth/efficiencyLogin"; //现有用户登录 不管理员和老师都用
    /**
     * Same auth service as the unslashed auth/... paths in this file, but slash-led, so the two
     * groups reach different addresses once platformUrl carries a path segment.
     */
    public static final String POST_NEWLOGIN = "/auth/jxb-user/schoolcount-login"; //平台账号登录
    /**
     * Personal-account counterpart of POST_NEWLOGIN (selfcount rather than schoolcount). The same
     * school/personal split recurs in RESET_PASSWORD and SCHOOL_RESET_PASSWORD, and in
     * SEND_MESSAGE and SCHOOL_SEND_MESSAGE.
     */
    public static final String POST_LOGIN_PERSONAL = "/auth/jxb-user/selfcount-login";
    public static final String POST_SCAN_LOGIN = "/usercenter/api/v1/security/scanLogin"; //扫码登录
    public static final String POST_UPDATETOKEN = "/usercenter/api/v1/security/refreshToken"; //刷新token(统一)
    public static final String GET_LOGIN_WITHWX = "/usercenter/api/v1/security/wxMoveLogin"; //用微信登录

    //用户中心----需要token
    public static final String POST_MODIFY_USERINFO = "/usercenter/api/v1/user/updateUserPersonal"; //修改信息
    public static final String POST_AVATER_HEADER = "/usercenter/api/v1/user/updateAvatar"; //更新头像
    public static final String POST_MODIFY_PWD = "/usercenter/api/v1/user/updatePassword"; //修改密码
    public static final String POST_BIND_ACCOUNT = "/usercenter/api/v1/user/bindAccount"; //绑定账号
    public static final String POST_CHANGE_IDENTIFY = "/usercenter/api/v1/user/update"; //修改身份
    public static final String POST_SETPASSWORD = "/usercenter/api/v1/user/setPassword"; //首次设置密码
    public static final String POST_BIND_SCHOOL = "/usercenter/api/v1/user/schoolBinding"; //绑定学校
    public static final String POST_BIND_SCHOOLINFO = "/usercenter/api/v1/user/schoolCertification"; //完善学校信息
    public static final String POST_BIND_PHONE = "/usercenter/api/v1/user/setPhoneNumber"; //绑定手机号
    public static final String POST_PHONE_GETCODE = "/usercenter/api/v1/msg/sendMessage"; //发送验证码
    public final static String GET_USERINFO = "/usercenter/api/v1/user/get";  //获取用户信息

    //平台登陆 注册 ---不需要token
    public static final String POST_PLATFORM_LOGIN = "auth/api-m/user/modify-login-status"; //设置平台登录状态
    /**
     * Placed in the no-token group, although its smartpaper prefix matches the marking endpoints
     * further down rather than the auth paths around it.
     */
    public final static String UPLOAD_DIFFICULT_FLAG = "smartpaper/api/correct-teacher/difficult-flag"; //上传难点标记
    public static final String SEND_MESSAGE = "auth/jxb-msg/send-message"; //发送邮箱验证码
    public static final String CHECK_SMS_CODE = "auth/jxb-msg/code-check"; //检验自己的验证码
    public static final String PERSON_REGISTER = "auth/jxb-user/regist";   //个人账号注册
    public static final String TECH_DATA = "auth/jxb-user/tech-data"; //初次完善资料
    /**
     * Holds the same path string as TECH_DATA, so both names reach one endpoint. Editing one
     * constant does not update the other.
     */
    public static final String GET_TECH_DATA = "auth/jxb-user/tech-data"; //获取资料
    public static final String GET_TERM_LIST = "auth/api-m/mobileterm/list"; //获取学期列表
    /**
     * POST_COMPLETE_INFO further down holds this same string. Keep the two in step if the endpoint
     * moves.
     */
    public static final String COMPLETE_INFO = "auth/jxb-user/complete-info"; //完善资料
    public static final String RESET_PASSWORD = "auth/jxb-user/reset-password"; //重置密码
    public final static String SCHOOL_RESET_PASSWORD = "auth/jxb-user/schoolcount-reset-password"; //平台重置密码
    public final static String SCHOOL_SEND_MESSAGE = "auth/jxb-msg/useraccount-send-message"; //平台-发送邮箱验证码

    //选题手机端
    public final static String GET_ANSWERDETAIL = "/zuoye/api-m/actioncombine/statistic-answer-detail";//获取每道题作答情况（action_id）
    /**
     * The zuoye paths mix the api-m and api prefixes, in both slash-led and relative forms. The
     * exact string matters: GET_HWEXAM_DETAILS just below differs from this path in both respects.
     */
    public final static String GET_HOMEWORK_LIST = "zuoye/api-m/app/list"; //作业列表页面(登录用户只能看到自己的)（status:2 批改中） （status:3 已批改）（status:4 已点评）
    public final static String GET_HWMONITOR_SUBMIT = "zuoye/api-m/actioncombine/progress"; //获取作业监控页面学生提交情况(mi==1)(action_id)
    public final static String GET_HWEXAM_DETAILS = "/zuoye/api/action-new/action-detail"; //获取作业详情页面（action_id）

    //题内统计
    public final static String GET_HWMONITOR_PERSON = "zuoye/api-m/actioncombine/statistic-by-person"; //题内单个学生作答情况(action_id)
    public final static String GET_HWMONITOR_QS = "zuoye/api-m/actioncombine/statistic-by-question";//题内统计列表（action_id）
    public final static String GET_SINGLE_QS_DETAIL = "zuoye/api-m/app-mark/question-detail"; //单个题目批改（action_question_id）
    public final static String GET_STUDENT_INDEXES = "zuoye/api-m/app-mark/student-indexes"; //批改详情页面左侧学生列表页面（action_id）
    public final static String GET_QUESTION_INDEXES = "zuoye/api-m/app-mark/question-indexes"; //按题内统计列表（action_question_id）
    public final static String GET_CURRENT_STUDENT_ANSWERS = "zuoye/api-m/app-mark/action-detail";  //批改详情页面(按学生)（action_id。student_id）
    public final static String GET_STUDENTLIST_BYQID = "/zuoye/api-m/app-monitor/studentlist"; //获取监测页面题提交情况（question_id
    public final static String GET_STATISTIC = "/zuoye/api-m/actioncombine/statistic-common-info";//公共统计(micode==1|2) action_id
    //作业
    public final static String ADD_GUIDANCE = "collegesmartclass/api/v1/guidance/add-guidance";//添加题目
    //班级讨论
    public static final String GET_GROUPS = "/collegesmartclass/api/lesson-discussion/groups"; //获取当前课堂详情
    /**
     * GET_GROUPS above and POST_JOIN_GROUPS below are slash-led, while this path and
     * POST_GET_HISTORY_MESSAGE are not. See GET_LOGIN for when that difference changes the
     * resolved address.
     */
    public static final String SEND_CHAT_MESSAGE = "collegesmartclass/api/lesson-discussion/send"; //发送消息
    public static final String POST_GET_HISTORY_MESSAGE = "collegesmartclass/api/lesson-discussion/msgs"; //获取历史消息
    public static final String POST_JOIN_GROUPS ="/collegesmartclass/api/lesson-discussion/join"; //加入学习小组
    //重传
    public final static String GET_REVISAL_ALLSTULIST="/zuoye/api/revisal/action-correct-info"; //获取监测页面学生提交情况（问题）--重传用的
    public final static String GET_REVISAL_DETAILS="/zuoye/api-m/revisal/action-detail"; //获取重传题详情
    public final static String GET_STU_PERSONALDETAILS="/zuoye/api-m/revisal/action-detail1"; //学生点进去获取学生答案--重传用的
    public final static String GET_STU_ANSWERDETAILS = "/zuoye/api-m/markingstudent/action-detail"; //获取学生作答详情

    public final static String GET_STULIVE_ROOMS = "/collegesmartclass/api/v1/liverecording/get-class-rooms"; //查询教室录像
    public final static String GET_STULIVE_STREAM = "/collegesmartclass/api/v1/lesson/getLessonLive "; //查询直播流
    //直播
    public final static String GET_LIVECOURSE = "/collegesmartclass/api/v1/lesson/getLessonLive";
    public final static String GET_BUILDING_LIST = "/listenting-evaluation-service/api/teaching-building/list"; //获取教学楼列表
    public final static String GET_CLASS_LIST = "/listenting-evaluation-service/api/class-room-info/list"; //获取教室列表
    public final static String POST_LEAVE_LESSON = "/collegesmartclass/api/v1/lesson/return_to_main_page"; //返回主页面接口
    //上传图片-无路径
    public final static String UPLOAD_PIC = "zuoye/api/fastfile/save"; //上传图片
    /**
     * Same file-system upload path as UPLOAD_COURSEWARE_FILE except for the leading slash. The two
     * resolve to one address only while platformUrl has no path segment.
     */
    public final static String UPLOAD_FILE_ADVANCE = "/filesystem/api/v1/file/upload"; //文件新上传
    //上传作业批改信息
    public final static String POST_CORRECT_DATA = "zuoye/api-m/app-mark/marking"; //    {action_id： “作业开始提交任务的ID”, mi: “作业的小模块ID”,，
    //        qs: “需要批改或打分的题目详情”}

    //上传作业批改信息图片
    public final static String POST_CORRECT_PICS = "zuoye/api-m/app-mark/mark-commentsimg"; //    {这个接口是定义：默认只有一条批改信息
    //        action_id : “作业id”,
    //        student_id : ”学生id”,
    //        qCorrectInfoId : “单个题目下没有图片批改信息需要返回id”,//如果第一次图片批改
    //        qid : “作业里面具体那个题目Id”,
    //        commentsPic : “图片上传中文件服务器的返回绝关路径”,
    //        orgpicurl : “原始上传图片路径”,
    //        orgpicwidth : “原始图片宽”,
    //        orgpicheight : "原始图片高"
    public final static String POST_MARK_WORK = "zuoye/api-m/appclock/saveAndRelease"; //发布批改任务 {title：work,schoolCode:当前选中编码}
    public final static String POST_EXPEDITING = "/zuoye/api-m/actioncombine/expediting"; //催促未提交学生（action_id  students 数组 ）

    public final static String GET_ORDERVIDEO_DETAILS = "/collegesmartclass/api/v1/video/detail"; //点播视频详情页（activityId）
    public final static String POST_VIDEO_FAVORITE = "/collegesmartclass/api/v1/video/favorite"; //点播课视频收藏
    public final static String POST_VIDEO_UNFAVORITE = "/collegesmartclass/api/v1/video/unfavorite"; //点播课取消收藏
    public final static String POST_UNPUBLISH = "/collegesmartclass/api/v1/video/unpublish"; //点播课取消发布
    public final static String POST_REQUEST_ORDERVIDEO = "/collegesmartclass/api/v1/video/list"; //点播课列表
    public final static String GET_STU_COURSELIST = "/collegesmartclass/api/v1/course/studentListMyCourseLesson"; //学生端 获取课程信息 主页
    public final static String TEACHER_LIST_MY_COURSE = "collegesmartclass/api/v1/course/teacherListMyCourse"; //老师端 获取我的课程
    public final static String GET_ENTER_LESSON = "/collegesmartclass/api/v1/lesson/get-lessonclass"; //获取课堂详情信息
    /**
     * LIST_LESSON_RECORD names the same endpoint without the leading slash.
     */
    public final static String GET_COURSE_RECORD = "/collegesmartclass/api/v1/lesson/listLessonRecord";
    /**
     * GET_STUDENT_RECORD_DETAIL holds the identical string.
     */
    public final static String GET_STURECORD_LESSON = "/collegesmartclass/api/v1/lesson/getStudentLessonRecord"; //获取学生课堂录像的详情
    public final static String GET_PERSON_DETAIL = "auth/jxb-user/jxb-userinfo"; //获取个人账号详情
    public final static String POST_COMPLETE_INFO = "auth/jxb-user/complete-info"; //完善个人信息
    public final static String VIRTUAL_CLASS_SAVE = "collegesmartclass/api/v1/virtual-class/save"; //创建课程
    public final static String VIRTUAL_CLASS_GET_INCLUDE_BASE64 = "collegesmartclass/api/v1/virtual-class/getIncludeBase64"; //获取虚拟班级信息
    public final static String POST_JOINCLASS = "/collegesmartclass/api/v1/virtual-class/studentJoin"; //学生加入班级
    public final static String POST_STUDENTLIST = "/collegesmartclass/api/v1/virtual-class/getVirtualClassStudents"; //获取班级学生列表
    public final static String DELETE_COURSEWARE = "collegesmartclass/api/v1/courseware/del"; //删除课件
    public final static String RENAME_COURSEWARE = "collegesmartclass/api/v1/courseware/rename"; //课件重命名接口
    public final static String PUBLISH_COURSE_WARE = "collegesmartclass/api/v1/courseware/publish"; //课件发布
    public final static String ADD_COURSEWARE_FILE = "collegesmartclass/api/v1/courseware/add"; //创建课件
    public final static String CREATE_COURSEWARE_FOLDER = "collegesmartclass/api/v1/courseware/create-folder"; //创建课件文件夹
    public final static String UPLOAD_COURSEWARE_FILE = "filesystem/api/v1/file/upload"; //上传课件文件
    public final static String COURSEWARE_DETAIL = "collegesmartclass/api/v1/courseware/detail"; //课件详情获取接口
    public final static String COURSE_WARE_LIST = "collegesmartclass/api/v1/courseware/list"; //课件获取接口
    public final static String POST_COURSEWARE_COLLECT = "/collegesmartclass/api/v1/courseware/favorite"; //课件收藏
    public final static String POST_COURSEWARE_UNKNOW = "/collegesmartclass/api/v1/courseware/evaluate"; //课件评价
    public final static String GET_HOME_PAGE_WORK_LIST = "zuoye/api-m/task/list"; //获取作业页面数据
    public final static String CHANGENAME = "auth/api/user/modify-userinfo"; //修改学校信息
    public final static String CHANGENAMEFORPERSONAL = "auth/jxb-user/modify-userinfo";//修改个人测科头像
    public final static String POST_ATTACH_WORK = "zuoye/api/teachingTreasure/action/release"; //投放作业
    public final static String GET_BOOKS_DETAIL = "auth/textbook/get-user-books"; //获取课本详情信息
    public final static String GET_CHAPTER_DATA = "auth/api-m/textbook/type/node"; //章节目录
    public final static String GET_CHECK_SAME_NAME="zuoye/api-m/action/rename-check"; //编辑作业时名字判重
    public final static String GET_STUDENT_MARK_CALENDAR = "zuoye/api-m/appclock/student-clockin-infos";//获取学员打卡日历
    public final static String GET_NAME_PLATES_FOR_SPECIFIC_DAY = "zuoye/api-m/appclock/student-names";//班级名单板
    public final static String GET_MARK_BASEINFO = "zuoye/api-m/appclock/baseinfo";//批改作业页面
    public final static String GET_MARK_CALENDAR = "zuoye/api-m/appclock/cal-all";//获取老师作业批改日历
    public final static String STUDENT_SORT = "zuoye/api-m/appclock/student-sort"; //根据班级获取班级学生

    public final static String GET_PUBLISH_CLASS_LIST = "auth/teacherclass/get-grade-class-list";

    public final static String GET_TOTALPROGRESS = "smartpaper/api/correct-monitor/exam-progress";
    public final static String GET_PROGRESS_BY_PIECE = "smartpaper/api/correct-monitor/piece-progress";
    public final static String GET_PROGRESS_BY_TEACHER = "smartpaper/api/correct-monitor/teacher-detail";

    public final static String GET_TASKLIST_DATA = "smartpaper/api/correct-teacher/tasks"; //获取阅卷难点列表数据
    public final static String GET_TASKINFO_PIECE = "smartpaper/api/correct-teacher/progress"; //获取阅卷进度
    public final static String GET_PIYUE_STUDENTS = "smartpaper/api/correct-teacher/students"; //获取阅卷进度详情-待阅学生
    public final static String GET_HISTORY = "smartpaper/api/correct-teacher/history"; //获取阅卷历史

    public final static String GET_ZHONGCAI_STUDENTS = "smartpaper/api/correct-teacher/arbitrate-students"; //已仲裁题目 获取学生信息
    public final static String GET_PIECE_DETAIL = "smartpaper/api/correct-teacher/piece-detail"; //已仲裁题目
    public final static String UPLOAD_EXCEPTION_CORRECT = "smartpaper/api/correct-teacher/exception-correct";//三方阅卷提交信息
    public final static String GET_EXCEPTION_LIST = "smartpaper/api/correct-teacher/exception-list"; //列名
    public final static String GET_EXCEPTION_DETAIL = "smartpaper/api/correct-teacher/exception-detail"; //三方阅卷详细信息
    public final static String GET_SECRET_SEARCH = "smartpaper/api/correct-teacher/secret-search"; //根据学生和考试获取带密的试卷

    public final static String POST_DELETE_QUESTION = "/collegesmartclass/api/v1/guidance/delete-question"; //删除作业题目
    public final static String POST_EDIT_QUESTION = "/collegesmartclass/api/v1/guidance/update-question"; //编辑作业题目

    public final static String UPLOAD_PIECE_CORRECT = "smartpaper/api/correct-teacher/piece-correct";

    public final static String COURSE_SAVE= "collegesmartclass/api/v1/course/save"; //老师保存课程信息

    public final static String COURSE_DELETE = "collegesmartclass/api/v1/courseCenter/delete"; //删除课程

    public final static String GET_COURSE_AND_VSCLASS = "collegesmartclass/api/v1/courseCenter/getCourseAndVSClass"; //教师课程加载

    public final static String POST_GET_MQTT_INFO = "/emqx-mqtt/api/v1/mqtt/getMQTTConnectConfigInfo"; //获取MQTT连接信息

    public final static String POST_ASK_QUESTION = "/collegesmartclass/api/v1/guidance/ask"; //老师在线答疑问题列表

    public static final String GET_DETAILS_ALLSTULIST = "/zuoye/api-m/action-new/student-indexes";//学生列表接口 按照学生（student_id = "" 为平均分，student_id 有值为其他值）
    public static final String GET_STUDENT_RECORD_DETAIL = "/collegesmartclass/api/v1/lesson/getStudentLessonRecord";
    public static final String POST_QUESTION_ANSWER = "/collegesmartclass/api/v1/lesson-question/submitAnswer";   //答题接口

    public final static String GET_TEACHERVIDEO_DETAILS = "/collegesmartclass/api/lesson-review/detail"; //老师视频详情信息
    public final static String GET_TEACHERLIVE_ROOMS = "/collegesmartclass/api/v1/liverecording/get-class-rooms"; //查询教室录像 和学生的url一样
    public final static String POST_TEACHERVIDEO_DELETE = "/collegesmartclass/api/lesson-review/delete"; //删除视频
    public final static String POST_TEACHERVIDEO_PUBLISH = "/collegesmartclass/api/lesson-review/publish"; //发布视频
    public final static String POST_TEACHER_VIDEOLIST = "/collegesmartclass/api/lesson-review/list"; //观课列表
    public final static String GET_TEACHER_VIDEOSTATIC = "/collegesmartclass/api/lesson-review/stat"; //获取老师视频统计
    public final static String GET_TEACHER_ROOMSTATE = "/collegesmartclass/api/v1/subscribe-live/classRoomIsFree"; //老师查询选择的教室是否已经被预约
    public final static String GET_TEACHER_LIVE_SELECT_ROOMS = "/collegesmartclass/api/v1/subscribe-live/list-free-rooms"; //老师查询空闲的教室信息
    public final static String POST_TEACHER_PUBLISH_BOOKLIVE = "/collegesmartclass/api/v1/subscribe-live/save"; //老师发布预约直播
    public final static String GET_TEACHER_BOOKLIVELIST = "/collegesmartclass/api/v1/subscribe-live/listMySubscribeLive"; //老师查询预约直播
    public final static String POST_TEACHER_CANCELBOOK = "/collegesmartclass/api/v1/subscribe-live/cancelSubscribe"; //老师取消预约直播
    public final static String GET_TEACHER_LIVEDETAIL = "/collegesmartclass/api/v1/subscribe-live/get"; //老师查询预约直播详情
    //习科
    public final static String POST_XUNKE_LIST = "/listenting-evaluation-service/api/tour/tourCentersList";
    public final static String POST_XUNKE_DETAIL = "/listenting-evaluation-service/api/tour/tourCentersDetails";


    //答疑板块
    public final static String GUIDANCE_LIST = "collegesmartclass/api/v1/guidance/list"; //列表
    public final static String GUIDANCE_ANSWER = "collegesmartclass/api/v1/guidance/answer"; //答疑
    public final static String GUIDANCE_DELETE = "collegesmartclass/api/v1/guidance/del"; //删除列表
    public final static String GUIDANCE_DETAIL = "collegesmartclass/api/v1/guidance/detail"; //详情
    public final static String GUIDANCE_QUESTION = "collegesmartclass/api/v1/guidance/questions"; //答疑问题列表（另一个页面）


    /**
     * Same guidance list endpoint as GUIDANCE_LIST, written with a leading slash.
     */
    public final static String POST_STU_DXYX_LIST = "/collegesmartclass/api/v1/guidance/list"; //第一个页面

    public final static String POST_EXAM_ANSWER = "/collegesmartclass/api/v1/lesson-test/studentSubmitTest"; //学生端提交考试答案
    public static final String GET_STUDENT_EXAM_DETAIL = "/collegesmartclass/api/v1/lesson-test/studentGetDetail"; //获取课程考试题目详情

    public static final String GET_QUESTIONN_DETAIL = "/collegesmartclass/api/v1/lesson-question/studentGetDetail"; //学生答题信息查看

    public static final String BEIKE_LIST = "resource/api-m/beike/list"; //获取备课资源列表
    public static final String BEIKE_RES_TYPE = "resource/api-m/beike/res-type"; //备课资源一级选择
    public static final String BEIKE_CREATE_DIR = "resource/api-m/beike/create-dir"; //备课目录创建
    public static final String BEIKE_EDIT = "resource/api-m/beike/edit"; //备课编辑资源
    public static final String BEIKE_DELETE = "resource/api-m/beike/del"; //删除付费资源
    /**
     * A separate endpoint from BEIKE_DELETE ('dels' rather than 'del'), although both carry the
     * same trailing note.
     */
    public static final String BEIKE_DELETES = "resource/api-m/beike/dels"; //删除付费资源
    public static final String BEIKE_SHARE = "resource/api-m/beike/share"; //分享付费资源
    /**
     * Unlike the other beike paths, this one sits under resource/api rather than resource/api-m.
     */
    public static final String CHECK_PERSONAL_LIMIT = "resource/api/beike/inspect"; //校验个人账号是否超限制
    public static final String POST_DXLEARN_INFO = "/collegesmartclass/api/v1/guidance/save-log"; //答疑详细学习情况
    public static final String GET_ANSWERQS_TEACHER="/collegesmartclass/api/v1/guidance/question-detail"; //老师答疑统计

    public static final String CLASS_DELETE="collegesmartclass/api/v1/virtual-class/delete"; //删除班级
    public static final String VIRTUAL_CLASS_QUITCLASS="collegesmartclass/api/v1/virtual-class/quitclass-teacher"; //退出班级

    public final static String LIST_LESSON_RECORD="collegesmartclass/api/v1/lesson/listLessonRecord";//课程记录

    public final static String CHECK_REGISTER="/auth/jxb-user/check-regist";//检查注册


    public static void initUrls(String url) {
        // A null or empty argument leaves the current platformUrl, initially the built-in default,
        // untouched.
        if (TextUtils.isEmpty(url)) return;
        // The scheme test uses contains, not startsWith, so the text is accepted as long as either
        // scheme appears anywhere in it. When a scheme is added, it is always http, never https.
        if (!(url.contains("https://") || url.contains("http://"))) {
            url = "http://" + url;
        }
        NetworkUrl.platformUrl = url;
        if (NetworkUrl.platformUrl.lastIndexOf("/") != NetworkUrl.platformUrl.length() - 1) {
            NetworkUrl.platformUrl += "/";
        }
    }
}
