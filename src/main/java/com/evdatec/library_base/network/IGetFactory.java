package com.evdatec.library_base.network;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * @Desc Get方式请求接口封装
 */

public interface IGetFactory {
    /**
     * 精英班获取直播列表
     * 请求方式：Get
     * format:json
     *
     * @param token token
     * @return Retrofit Call对象
     */
    @GET("/collegesmartclass/api/v1/liverecording/get-class-rooms")
    Call<ResponseBody> getStuLiveRooms(@Query("page") int page, @Query("pageLine") int pageLine, @Header("token") String token);

    /**
     * 得到直播流信息
     *
     * @param lessonId lessonId
     * @param token    token
     * @return Retrofit Call对象
     */
    @GET("/collegesmartclass/api/v1/lesson/getLessonLive ")
    Call<ResponseBody> getStuLiveStream(@Query("lessonId") String lessonId, @Header("token") String token);

    /**
     * 获取课堂直播信息
     *
     * @param token token
     * @return Retrofit Call对象
     */
    @GET("/collegesmartclass/api/v1/lesson/getLessonLive")
    Call<ResponseBody> getLiveCourse(@Query("lessonId") String lessonId, @Query("token") String token);

    /**
     * 获取课堂讨论分组
     *
     * @param token token
     * @return Retrofit Call对象
     */
    @GET("/collegesmartclass/api/lesson-discussion/groups")
    Call<ResponseBody> getGroups(@Query("lessonId") String lessonId, @Query("token") String token);

    /**
     * 获取教学楼列表
     *
     * @param token token
     * @return Retrofit Call对象
     */
    @GET("/listenting-evaluation-service/api/teaching-building/list")
    Call<ResponseBody> getBuildingList(@Query("token") String token, @Query("bid") String bid);

    /**
     * 获取教室信息列表
     *
     * @param token token
     * @return Retrofit Call对象
     */
    @GET("/listenting-evaluation-service/api/class-room-info/list")
    Call<ResponseBody> getRoomInfoList(@Query("token") String token, @Query("bid") String bid, @Query("ciid") String ciid);

    /**
     * 发起模板化作业
     * 请求方式：Get
     * format:json
     *
     * @param token token
     * @return Retrofit Call对象
     */
    @GET("/zuoye/api-m/action-new/student-indexes")
    Call<ResponseBody> requestGetDetailAllStuList(@Query("actionid") String actionid, @Query("token") String token);

    /**
     * 老师端答疑列表
     *
     * @param token token
     * @return Retrofit Call对象
     */
    @GET("collegesmartclass/api/v1/guidance/detail")
    Call<ResponseBody> guidanceDetail(@Query("guidanceId") String guidanceId, @Query("token") String token);

    /**
     * 学生端答疑详情
     *
     * @param token token
     * @return Retrofit Call对象
     */
    @GET("collegesmartclass/api/v1/guidance/questions")
    Call<ResponseBody> guidanceQuestion(@Query("guidanceId") String guidanceId, @Query("token") String token);

    /**
     * 精品课答疑列表
     *
     * @param token token
     * @return Retrofit Call对象
     */
    @GET("/collegesmartclass/api/v1/guidance/question-detail")
    Call<ResponseBody> getAnswerQsTeacher(@Query("questionId") String questionId, @Query("token") String token);



    /**
     * 获取课件
     *
     * @param token token
     * @return Retrofit Call对象
     */
    @GET("collegesmartclass/api/v1/courseware/detail")
    Call<ResponseBody> coursewareDetail(@Query("coursewareId") String coursewareId, @Query("token") String token);


    /**
     * 虚拟学生获取图片信息
     *
     * @param token token
     * @return Retrofit Call对象
     */
    @GET("collegesmartclass/api/v1/virtual-class/getIncludeBase64")
    Call<ResponseBody> vitrualClassGetIncludeBase64(@Query("classId") String classId, @Query("token") String token);

    /**
     * 教师端   预约课列表
     *
     * @param token token
     * @return Retrofit Call对象
     */
    @GET("/collegesmartclass/api/v1/subscribe-live/listMySubscribeLive")
    Call<ResponseBody> getTeacherBookLives(@Header("token") String token);

    /**
     * 教师录播视频
     *
     * @param token token
     * @return Retrofit Call对象
     */
    @GET("/collegesmartclass/api/lesson-review/detail")
    Call<ResponseBody> getTeacherVideoDetail(@Query("videoId") String videoId,@Query("token") String token);

    /**
     * 教师录播统计页
     *
     * @param token token
     * @return Retrofit Call对象
     */
    @GET("/collegesmartclass/api/lesson-review/stat")
    Call<ResponseBody> getTeacherVideoStatics(@Query("token") String token);

    /**
     * 老师端  获取课件   直播间列表
     *
     * @param token token
     * @return Retrofit Call对象
     */
    @GET("/collegesmartclass/api/v1/liverecording/get-class-rooms")
    Call<ResponseBody> getTeacherLiveRooms(@Query("page") int page, @Query("pageLine") int pageLine,@Header("token") String token);

    /**
     * 老师端空教室列表
     *
     * @param token token
     * @return Retrofit Call对象
     */
    @GET("/collegesmartclass/api/v1/subscribe-live/list-free-rooms")
    Call<ResponseBody> getTeacherSelectRooms(@Query("beginTime") String beginTime, @Query("duration") int duration,@Query("name") String name,@Header("token") String token);

    /**
     * 老师端预约课详情
     *
     * @param token token
     * @return Retrofit Call对象
     */
    @GET("/collegesmartclass/api/v1/subscribe-live/get")
    Call<ResponseBody> getTeacherBookLiveDetail(@Query("subscribeLiveId") String subscribeLiveId,@Header("token") String token);

    /**
     * 老师端查询教室是否空闲
     *
     * @param token token
     * @return Retrofit Call对象
     */
    @GET("/collegesmartclass/api/v1/subscribe-live/classRoomIsFree")
    Call<ResponseBody> getTeacherRoomState(@Query("beginTime") String beginTime,@Query("duration") int duration,@Query("rid") String rid,@Header("token") String token);

    /**
     * 推送的课件列表
     *
     * @return Retrofit Call对象
     */
    @GET("/collegesmartclass/api/v1/course/studentListMyCourseLesson")
    Call<ResponseBody> requestGetStuCourseList(@Query("token") String token);
    /**
     * 上课记录
     *
     * @return Retrofit Call对象
     */
    @GET("/collegesmartclass/api/v1/lesson/listLessonRecord")
    Call<ResponseBody> requestGetStuCourseRecordList(@Query("classId") String classId,@Query("courseId") String courseId,@Query("token") String token);
    /**
     * 上课记录详情 ——过程回顾状态详情
     *
     * @return Retrofit Call对象
     */
    @GET("/collegesmartclass/api/v1/lesson/getStudentLessonRecord")
    Call<ResponseBody> requestGetStuRecordDetailAfterLesson(@Query("lessonId") String lessonId,@Query("token") String token);
    /**
     * 上课记录详情 ——排课code详情
     *
     * @return Retrofit Call对象
     */
    @GET("/collegesmartclass/api/v1/lesson/get-lessonclass")
    Call<ResponseBody> requestGetStuRecordDetailWithCode(@Query("lessonCode") String lessonCode,@Query("token") String token);
    /**
     * 上课记录详情 ——排课id详情
     *
     * @return Retrofit Call对象
     */
    @GET("/collegesmartclass/api/v1/lesson/get-lessonclass")
    Call<ResponseBody> requestGetStuRecordDetailWithLesson(@Query("lessonId") String lessonId,@Query("token") String token);

    /**
     * 学生答题卡
     *
     * @return Retrofit Call对象
     */
    @GET("/collegesmartclass/api/v1/lesson-test/studentGetDetail")
    Call<ResponseBody> requestGetStuExamDetail(@Query("lessonTestId") String lessonTestId,@Query("token") String token);

    /**
     * 学生问题
     *
     * @return Retrofit Call对象
     */
    @GET("/collegesmartclass/api/v1/lesson-question/studentGetDetail")
    Call<ResponseBody> requestGetStuQuestionDetail(@Query("lessonQuestionId") String lessonQuestionId,@Query("token") String token);
    /**
     * 发起教学作业被未确认个数
     * 请求方式：Get
     * format:json
     *
     * @return Retrofit Call对象
     */
    @GET("zuoye/api-m/task/list")
    Call<ResponseBody> requestHomePageWorkList(@QueryMap Map<String, Object> options);
    /**
     * 批阅列表
     * 请求方式：Get
     * format:json
     *
     * @return Retrofit Call对象
     */
    @GET("smartpaper/api/correct-teacher/tasks")
    Call<ResponseBody> requestHomePageYuejuanList(@Query("token") String token, @Query("state") int state,
                                                    @Query("startDate") String startDate, @Query("page") int page, @Query("pageline") int pageline);
    /**
     * 阅卷任务列表
     * 请求方式：Get
     * format:json
     *
     * @return Retrofit Call对象
     */
    @GET("smartpaper/api/correct-teacher/tasks")
    Call<ResponseBody> requestGetTaskList(@Query("token") String token, @Query("state") int state,
                                          @Query("page") int page, @Query("pageline") int pageline);
    /**
     * 配置学校信息
     *
     * @return Retrofit Call对象
     */
    @GET("auth/jxb-user/tech-data")
    Call<ResponseBody> getTechData();
    /**
     * 配置学校信息
     *
     * @return Retrofit Call对象
     */
    @GET("auth/jxb-user/tech-data")
    Call<ResponseBody> requestTechData();
    /**
     * 忘记密码验证手机号是否注册
     *
     * @return Retrofit Call对象
     */
    @GET("/auth/jxb-user/check-regist")
    Call<ResponseBody> checkRegister(@Query("phonenum") String phonenum);
    /**
     * 获取个人信息
     *
     * @return Retrofit Call对象
     */
    @GET("auth/jxb-user/jxb-userinfo")
    Call<ResponseBody> getPersonDetail(@Query("token") String token);
    /**
     * 获取学期列表
     *
     * @return Retrofit Call对象
     */
    @GET("auth/api-m/mobileterm/list")
    Call<ResponseBody> requestTermList(@Query("token") String token);
    /**
     * 请求网络获取图书
     *
     * @return Retrofit Call对象
     */
    @GET("auth/textbook/get-user-books")
    Call<ResponseBody> getBooksInfo(@Query("token") String token, @Query("termid") String termid,
                                     @Query("roletype") String roletype, @Query("source") String source,
                                     @Query("booktype") String booktype);
    /**
     * 请求网络作业列表
     *
     * @return Retrofit Call对象
     */
    @GET("zuoye/api-m/app/list")
    Call<ResponseBody> requestHomeWorkList(@Query("bookid") String bookid, @Query("subjectid") String subjectid,
                                            @Query("termid") String termid, @Query("stageid") String stageid,
                                            @Query("gradeid") String gradeid, @Query("page") int page,
                                            @Query("jobstatus") String jobstatus, @Query("timeStatus") String timeStatus,
                                            @Query("nodecode") String nodecode, @Query("token") String token);

    /**
     * 根据bookId获取教材章节数据
     *
     * @return Retrofit Call对象
     */
    @GET("auth/api-m/textbook/type/node")
    Call<ResponseBody> requestChapterData(@Query("token") String token, @Query("tbid") String tbid,
                                           @Query("source") String source);
    /**
     * 根据bookId获取班级列表信息,用于发布作业时的选班
     *
     * @return Retrofit Call对象
     */
    @GET("auth/teacherclass/get-grade-class-list")
    Call<ResponseBody> requestPublishClass(@Query("subjectid") String subjectid,
                                            @Query("gradeid") String gradeid,
                                            @Query("tbid") String tbid,
                                            @Query("token") String token);

    /**
     * 请求网络：新建作业部分获取title后向后台检查是否有重名
     *
     * @return Retrofit Call对象
     */
    @GET("zuoye/api-m/action/rename-check")
    Call<ResponseBody> requestCheckName(@Query("bookid") String bookid,
                                         @Query("examtitle") String examtitle,
                                         @Query("token") String token);

    /**
     * 发起教学作业被监控
     *
     * @return Retrofit Call对象
     */
    @GET("zuoye/api-m/actioncombine/progress")
    Call<ResponseBody> requestHwmonitorSubmit(@Query("actionid") String actionid,
                                               @Query("classid") String classid,
                                               @Query("token") String token);

    /**
     * 作业详情
     *
     * @return Retrofit Call对象
     */
    @GET("/zuoye/api/action-new/action-detail")
    Call<ResponseBody> requestHWExamDetails(@Query("actionid") String actionid, @Query("token") String token);

    /**
     * 发起模板化作业
     * 请求方式：Get
     * format:json
     *
     * @param token token
     * @return Retrofit Call对象
     */
    @GET("/zuoye/api-m/revisal/action-detail1")
    Call<ResponseBody> requestGetPersonalExamDetails(@Query("actionid") String actionid, @Query("studentid") String studentid,
                                                      @Query("token") String token);

    /**
     * 发起模板化作业
     * 请求方式：Get
     * format:json
     *
     * @param token token
     * @return Retrofit Call对象
     */
    @GET("/zuoye/api-m/revisal/action-detail")
    Call<ResponseBody> requestGetRevisalDetails(@Query("actionid") String actionid, @Query("studentid") String studentid,
                                                 @Query("token") String token);

    /**
     * 订正作业的学生列表
     * 请求方式：Get
     * format:json
     *
     * @param token token
     * @return Retrofit Call对象
     */
    @GET("/zuoye/api/revisal/action-correct-info")
    Call<ResponseBody> requestGetRevisalAllStuList(@Query("actionid") String actionid, @Query("classid") String classid,
                                                    @Query("token") String token);

    /**
     * 请求反馈页数据班级列表
     * 请求方式：Get
     * format:json
     *
     * @param token token
     * @return Retrofit Call对象
     */
    @GET("/zuoye/api-m/actioncombine/statistic-common-info")
    Call<ResponseBody> requestGetStatictis(@Query("actionid") String actionid, @Query("classid") String classid,
                                            @Query("token") String token);
    /**
     * 请求反馈页数据班级列表
     * 请求方式：Get
     * format:json
     *
     * @param token token
     * @return Retrofit Call对象
     */
    @GET("/zuoye/api-m/actioncombine/statistic-common-info")
    Call<ResponseBody> requestGetReviseStulist(@Query("actionid") String actionid, @Query("classid") String classid,
                                                @Query("token") String token);
    /**
     * 请求有问题的学生列表（非选择和填空题）
     * 请求方式：Get
     * format:json
     *
     * @param token token
     * @return Retrofit Call对象
     */
    @GET("/zuoye/api-m/app-monitor/studentlist")
    Call<ResponseBody> requestGetStuByQid(@Query("actionid") String actionid, @Query("questionid") String questionid,
                                           @Query("type") int classid, @Query("token") String token);

    /**
     * 按学校账号发送验证码
     * 请求方式：Get
     * format:json
     *
     * @return Retrofit Call对象
     */
    @GET("auth/jxb-msg/useraccount-send-message")
    Call<ResponseBody> requestSendSchoolMessage(@Query("useraccount") String useraccount);

    /**
     * 按手机号发送验证码
     * 请求方式：Get
     * format:json
     *
     * @return Retrofit Call对象
     */
    @GET("auth/jxb-msg/send-message")
    Call<ResponseBody> requestSendPersonalMessage(@Query("phonenum") String phonenum, @Query("flag") int flag);
    /**
     * 校验验证码
     * 请求方式：Get
     * format:json
     *
     * @return Retrofit Call对象
     */
    @GET("auth/jxb-msg/code-check")
    Call<ResponseBody> requestCheckMessageCode(@Query("phonenum") String phonenum,
                                                      @Query("flag") int flag,
                                                      @Query("validcode") String validcode);

    /**
     * 获取用户信息
     * 请求方式：Get
     * format:json
     *
     * @param token token
     * @return Retrofit Call对象
     */
    @GET("/usercenter/api/v1/user/get")
    Call<ResponseBody> requestGetUserinfo(@Query("token") String token);

    /**
     * 微信登录
     * 请求方式：Get
     * format:json
     *
     * @return Retrofit Call对象
     */
    @GET("/usercenter/api/v1/security/wxMoveLogin")
    Call<ResponseBody> requestLoginWithWX(@Query("code") String code);

    /**
     * 学生作答详情
     * 请求方式：Get
     * format:json
     *
     * @param token token
     * @return Retrofit Call对象
     */
    @GET("/zuoye/api-m/markingstudent/action-detail")
    Call<ResponseBody> requestStuAnswerDetail(@Query("actionid") String actionid,
                                               @Query("correctstate") String correctstate,
                                               @Query("studentid") String studentid,
                                               @Query("token") String token);

    /**
     * 视频详情
     * 请求方式：Get
     * format:json
     *
     * @param token token
     * @return Retrofit Call对象
     */
    @GET("/collegesmartclass/api/v1/video/detail")
    Call<ResponseBody> requestOrderVideoDetails(@Query("videoId") String videoId,@Query("token") String token);

    /**
     * 批阅部分：学生context获取答案信息
     */
    @GET("zuoye/api-m/app-mark/action-detail")
    Call<ResponseBody> requestStudentAnswers(@Query("actionid") String actionId,
                                              @Query("studentid") String studentId,
                                              @Query("correctstate") String correctState,
                                              @Query("token") String token);

    /**
     * 批阅部分：学生context获取某一题答案
     */
    @GET("zuoye/api-m/app-mark/question-detail")
    Call<ResponseBody> requestSingleQsDetail(@Query("actionid") String actionid, @Query("questionid") String questionid,
                                              @Query("classid") String classid, @Query("token") String token);
    /**
     * 批阅部分：学生context获取某一题答案index
     */
    @GET("zuoye/api-m/app-mark/student-indexes")
    Call<ResponseBody> requestStudentIndexes(@Query("actionid") String actionid, @Query("classid") String classid,
                                              @Query("questionid") String questionid,
                                              @Query("token") String token);

    /**
     * 批阅部分：获取题目index
     */
    @GET("zuoye/api-m/app-mark/question-indexes")
    Call<ResponseBody> requestQuestionIndexes(@Query("actionid") String actionid, @Query("classid") String classid,
                                               @Query("token") String token);

    /**
     * 获取打卡时间
     */
    @GET("zuoye/api-m/appclock/baseinfo")
    Call<ResponseBody> requestMarkBaseInfo(@Query("actionid") String actionid,
                                            @Query("classid") String classid,
                                            @Query("token") String token);

    /**
     * 获取打卡日历页
     */
    @GET("zuoye/api-m/appclock/cal-all")
    Call<ResponseBody> requestMarkCalendar(@Query("actionid") String actionid,
                                            @Query("classid") String classid,
                                            @Query("token") String token);

    /**
     * 获得某一天的学生打卡情况
     */
    @GET("zuoye/api-m/appclock/student-names")
    Call<ResponseBody> requestNamePlatesForDate(@Query("actionid") String actionid,
                                                 @Query("classid") String classid,
                                                 @Query("date") String date,
                                                 @Query("token") String token);

    /**
     * 某一个学生的打卡日历
     */
    @GET("zuoye/api-m/appclock/student-clockin-infos")
    Call<ResponseBody> requestStudentMarkCalendar(@Query("actionid") String actionid,
                                                   @Query("classid") String classid,
                                                   @Query("studentid") String studentid,
                                                   @Query("token") String token);
    /**
     * 某一个学生的排行
     */
    @GET("zuoye/api-m/appclock/student-sort")
    Call<ResponseBody> requestStudentSort(@Query("actionid") String actionid,
                                           @Query("classid") String classid,
                                           @Query("token") String token,
                                           @Query("sort") int sort,
                                           @Query("page") int page,
                                           @Query("pageline") int pageline);


    /**
     * 个人资源获取资源列表
     */
    @GET("resource/api-m/beike/list")
    Call<ResponseBody> requestBeikeList(@QueryMap Map<String, Object> options);

    /**
     * 个人资源获取资源列表
     */
    @GET("resource/api-m/beike/list")
    Call<ResponseBody> requestBeikePackageList(@QueryMap Map<String, Object> options);

    /**
     * 个人资源分享
     */
    @GET("resource/api-m/beike/share")
    Call<ResponseBody> requestBeikeShare(@Query("token") String token, @Query("bkid") String bkid);

    /**
     * 个人资源获取资源类型列表
     */
    @GET("resource/api-m/beike/res-type")
    Call<ResponseBody> requestResType(@Query("token") String token);

    /**
     * 个人资源查看个人上传资源可上传的容量
     */
    @GET("resource/api/beike/inspect")
    Call<ResponseBody> requestPersonUploadLimit(@Query("userid") long userid, @Query("size") String size);

    /**
     * 其他作业按学生获取统计情况
     */
    @GET("zuoye/api-m/actioncombine/statistic-by-person")
    Call<ResponseBody> requestHwmonitorPerson(@Query("actionid") String actionid,
                                               @Query("classid") String classid,
                                               @Query("page") int page,
                                               @Query("pageline") int pageline,
                                               @Query("token") String token);

    /**
     * 其他作业按问题批阅
     */
    @GET("zuoye/api-m/actioncombine/statistic-by-question")
    Call<ResponseBody> requestHwmonitorQuestion(@Query("actionid") String actionid,
                                                 @Query("classid") String classid,
                                                 @Query("sortby") int sortby,
                                                 @Query("token") String token);

    /**
     * 获取进度统计信息
     */
    @GET("smartpaper/api/correct-monitor/exam-progress")
    Call<ResponseBody> requestGetTotalProgressInfo(@Query("token") String token,
                                                    @Query("examid") String examid);

    /**
     * 根据不同piece获取进度信息
     */
    @GET("smartpaper/api/correct-monitor/piece-progress")
    Call<ResponseBody> requestGetProgressPiecesInfo(@Query("token") String token,
                                                     @Query("examid") String examid);

    /**
     * 根据老师获取进度信息
     */
    @GET("smartpaper/api/correct-monitor/teacher-detail")
    Call<ResponseBody> requestGetProgressTeacherInfo(@Query("token") String token,
                                                      @Query("examid") String examid);

    /**
     * 阅卷老师获取各piece的批阅进度
     */
    @GET("smartpaper/api/correct-teacher/progress")
    Call<ResponseBody> requestGetTaskPiecesInfo(@Query("token") String token,
                                                 @Query("examid") String examid);

    /**
     * 根据piece查看最新未批完的阅卷卷子的学生编号列表
     */
    @GET("smartpaper/api/correct-teacher/arbitrate-students")
    Call<ResponseBody> requestZhongcaiStudents(@Query("token") String token,
                                                @Query("examid") String examid,
                                                @Query("piece") String piece);

    /**
     * 根据piece查看最新未批完的阅卷卷子的学生编号列表
     */
    @GET("smartpaper/api/correct-teacher/students")
    Call<ResponseBody> requestPiYueStudents(@Query("token") String token,
                                             @Query("examid") String examid,
                                             @Query("piece") String piece);

    /**
     * 根据piece查看最新未批完的阅卷卷子的学生编号列表
     */
    @GET("smartpaper/api/correct-teacher/piece-detail")
    Call<ResponseBody> requestPieceDetail(@Query("token") String token,
                                           @Query("examid") String examid,
                                           @Query("piece") String piece,
                                           @Query("arbitrateFlag") int arbitrateFlag,
                                           @Query("studentid") String studentid);

    /**
     * 按学号查阅卷
     */
    @GET("smartpaper/api/correct-teacher/secret-search")
    Call<ResponseBody> requestSecreteSearch(@Query("examid") String examid,
                                             @Query("secretNumber") String secretNumber,
                                             @Query("token") String token);

    /**
     * 异常阅卷列表
     */
    @GET("smartpaper/api/correct-teacher/exception-list")
    Call<ResponseBody> requestExceptionList(@Query("token") String token,
                                             @Query("examid") String examid);

    /**
     * 异常阅卷卷子呈现
     */
    @GET("smartpaper/api/correct-teacher/exception-detail")
    Call<ResponseBody> requestExceptionDetail(@Query("examid") String examid,
                                               @Query("studentid") String studentid,
                                               @Query("token") String token);

    /**
     * 查询头一张image的属性
     */
    @GET("smartpaper/api/correct-teacher/history")
    Call<ResponseBody> requestHistory(@Query("token") String token,
                                       @Query("examid") String examid,
                                       @Query("piece") String piece);
}
