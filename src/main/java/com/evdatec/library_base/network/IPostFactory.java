/*
 * Declares a Retrofit service whose methods each map one POST endpoint to a Call<ResponseBody>, so
 * the response comes back as raw bytes that each caller reads and decodes itself. A Retrofit
 * instance built elsewhere turns the interface into a proxy. Calling a method only builds the
 * request from its annotations; nothing is sent until the Call is executed or enqueued. Arguments
 * reach the server in three ways: as query strings, as a caller-built RequestBody sent unchanged,
 * or as form fields taken from a HashMap. Most methods also carry the session token as a query
 * parameter rather than a header.
 */
package com.evdatec.library_base.network;

import java.util.HashMap;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IPostFactory {
    //    post请求工厂
    @POST("zuoye/api/fastfile/save")
    Call<ResponseBody> handlePicFile(@Body RequestBody body);

    @POST("/usercenter/api/v1/user/updateUserPersonal")
    Call<ResponseBody> postModifyUserinfo(@Body RequestBody body, @Query("token") String token);

    @POST("/usercenter/api/v1/msg/sendMessage")
    Call<ResponseBody> postRequestPhoneCode(@Query("phoneNumber")String phoneNumber, @Query("type") String type, @Query("token") String token);

    @POST("/usercenter/api/v1/user/setPassword")
    Call<ResponseBody> postSetPassword(@Query("password") String password, @Query("token") String token);

    @FormUrlEncoded
    @POST("auth/jxb-user/complete-info")
    Call<ResponseBody> postCompleteInfo(@FieldMap HashMap<String, String> hashMap);

    @POST("/usercenter/api/v1/user/setPhoneNumber")
    Call<ResponseBody> postBindPhone(@Body RequestBody body, @Query("token") String token);

    /**
     * Query parameters are appended in declaration order, so the URL carries newPassword, then
     * oldPassword, then token.
     */
    @POST("/usercenter/api/v1/user/updatePassword")
    Call<ResponseBody> postModifyPwd(@Query("newPassword") String newPassword, @Query("oldPassword") String oldPassword, @Query("token") String token);

    /**
     * A Call can run only once; to repeat a scan login with the same uuid, clone the returned Call
     * or call this method again.
     */
    @POST("/usercenter/api/v1/security/scanLogin")
    Call<ResponseBody> postScanLogin(@Query("uuid") String uuid, @Query("token") String token);

    @POST("/usercenter/api/v1/user/bindAccount")
    Call<ResponseBody> postBindAccount(@Query("account") String account, @Query("token") String token);
 /**
  * Shares its argument shape with postBindSchoolInfo: a caller-built body plus the token. Only the
  * path separates a binding from a certification request.
  */
 @POST("/usercenter/api/v1/user/schoolBinding")
    Call<ResponseBody> postBindSchool(@Body RequestBody body, @Query("token") String token);

 @POST("/usercenter/api/v1/user/schoolCertification")
    Call<ResponseBody> postBindSchoolInfo(@Body RequestBody body, @Query("token") String token);

    /**
     * Sends no token, unlike the other /usercenter calls here; the request consists of the
     * caller-built body alone.
     */
    @POST("/usercenter/api/v1/security/login")
    Call<ResponseBody> postLogin(@Body RequestBody body);

    /**
     * The current token is the only input. The response body is returned raw, so the caller must
     * read any new token out of it.
     */
    @POST("/usercenter/api/v1/security/refreshToken")
    Call<ResponseBody> postUpdateToken(@Query("token") String token);

    @POST("/usercenter/api/v1/user/update")
    Call<ResponseBody> postUpdateIdentify(@Body RequestBody body, @Query("token") String token);

//    登录相关接口
    @FormUrlEncoded
    @POST("auth/api/user/modify-userinfo")
    Call<ResponseBody> postChangeName(@FieldMap HashMap<String, String> hashMap, @Query("token") String token);

    /**
     * Takes only the form map and no separate token query, so any identifying value must already
     * be an entry in the map.
     */
    @FormUrlEncoded
    @POST("auth/api-m/user/modify-login-status")
    Call<ResponseBody> postPlatformLogin(@FieldMap HashMap<String, String> hashMap);

    @FormUrlEncoded
    @POST("auth/jxb-user/modify-userinfo")
    Call<ResponseBody> postChangeNameInPersonal(@FieldMap HashMap<String, String> hashMap, @Query("token") String token);

    /**
     * Avatar upload under /usercenter; the body is sent untouched, so the caller chooses its
     * content type.
     */
    @POST("/usercenter/api/v1/user/updateAvatar")
    Call<ResponseBody> postModifyHeader(@Body RequestBody body, @Query("token") String token);

    /**
     * Personal and school logins differ only in path; both send the caller's map as form fields
     * with no token.
     */
    @FormUrlEncoded
    @POST("/auth/jxb-user/selfcount-login")
    Call<ResponseBody> postPersonlLogin(@FieldMap HashMap<String, String> hashMap);
    @FormUrlEncoded
    @POST("/auth/jxb-user/schoolcount-login")
    Call<ResponseBody> postSchoolLogin(@FieldMap HashMap<String, String> hashMap);

    @FormUrlEncoded
    @POST("auth/jxb-user/reset-password")
    Call<ResponseBody> postResetPersonlPassword(@FieldMap HashMap<String, String> hashMap);

    @FormUrlEncoded
    @POST("auth/jxb-user/schoolcount-reset-password")
    Call<ResponseBody> postResetSchoolPassword(@FieldMap HashMap<String, String> hashMap);

//    课件相关接口
    @POST("collegesmartclass/api/v1/virtual-class/quitclass-teacher")
    Call<ResponseBody> virtualClassQuitClass(@Query("courseId") String courseId, @Query("userIds") String userIds, @Query("virtualClassId") String virtualClassId, @Query("token") String token);

    /**
     * Query keys come from the annotations, not the Java names, so userGroupId is sent under the
     * groupId key.
     */
    @POST("/collegesmartclass/api/lesson-discussion/join")
    Call<ResponseBody> joinGroup(@Query("token") String token, @Query("lessonId") String lessonId, @Query("groupId") String userGroupId);

    /**
     * The beike create, edit, delete and bulk-delete calls all post form fields from a map, with
     * no token query, to the resource service path relative to the base URL.
     */
    @FormUrlEncoded
    @POST("resource/api-m/beike/create-dir")
    Call<ResponseBody> postCreateBeikePackage(@FieldMap HashMap<String, String> hashMap);
    @FormUrlEncoded
    @POST("resource/api-m/beike/edit")
    Call<ResponseBody> postEditBeike(@FieldMap HashMap<String, String> hashMap);
    @FormUrlEncoded
    @POST("resource/api-m/beike/del")
    Call<ResponseBody> postDeleteBeike(@FieldMap HashMap<String, String> hashMap);
    @FormUrlEncoded
    @POST("resource/api-m/beike/dels")
    Call<ResponseBody> postDeleteBeikeList(@FieldMap HashMap<String, String> hashMap);

    /**
     * Uses POST with a JSON-style body for what is a listing call, so paging or filter values go
     * in the body, not the URL.
     */
    @POST("collegesmartclass/api/v1/course/teacherListMyCourse")
    Call<ResponseBody> teacherListMyCourse(@Body RequestBody body, @Query("token") String token);

    @POST("collegesmartclass/api/v1/course/save")
    Call<ResponseBody> courseSave(@Body RequestBody body, @Query("token") String token);

    /**
     * Deletes by courseId alone; a null courseId is dropped from the query rather than sent empty.
     */
    @POST("collegesmartclass/api/v1/courseCenter/delete")
    Call<ResponseBody> courseDelete(@Query("courseId") String courseId, @Query("token") String token);

    @POST("collegesmartclass/api/v1/courseCenter/getCourseAndVSClass")
    Call<ResponseBody> getCourseAndVSClass(@Query("courseId") String courseId, @Query("token") String token);

    @POST("collegesmartclass/api/v1/virtual-class/save")
    Call<ResponseBody> virtualClassSave(@Body RequestBody body, @Query("token") String token);

    /**
     * The class to delete is identified by the classId query key, not virtualClassId as in
     * virtualClassQuitClass.
     */
    @POST("collegesmartclass/api/v1/virtual-class/delete")
    Call<ResponseBody> classDelete(@Query("classId") String classId, @Query("token") String token);

    @POST("/collegesmartclass/api/v1/virtual-class/studentJoin")
//    用于加入这堂课
    Call<ResponseBody> postJoinClass(@Query("inviteCode") String inviteCode,@Query("token") String token);

    /**
     * Shares its path and parameter shape with postAvatarAdavance, so the two send identical
     * requests and the RequestBody alone decides what is uploaded.
     */
    @POST("/filesystem/api/v1/file/upload")
    Call<ResponseBody> uploadFile(@Body RequestBody body, @Query("token") String token);
    //学生提问


    @POST("/collegesmartclass/api/v1/guidance/ask")
    Call<ResponseBody> postAskQuestion(@Body RequestBody body, @Query("guidanceId") String guidanceId, @Query("token") String token);

//    部分提问

    @POST("/collegesmartclass/api/v1/guidance/ask")
    Call<ResponseBody> postAskQuestion(@Query("guidanceId") String guidanceId, @Query("token") String token);

    /**
     * Same path and parameter shape as postRequestStuDXYX; the two methods build identical
     * requests.
     */
    @POST("collegesmartclass/api/v1/guidance/list")
    Call<ResponseBody> guidanceList(@Body RequestBody body, @Query("token") String token);

    @POST("collegesmartclass/api/v1/guidance/del")
    Call<ResponseBody> guidanceDelete(@Query("guidanceId") String guidanceId, @Query("token") String token);

    @POST("collegesmartclass/api/v1/courseware/list")
    Call<ResponseBody> courseWareList(@Body RequestBody body, @Query("token") String token);

    @POST("/filesystem/api/v1/file/upload")
    Call<ResponseBody> postAvatarAdavance(@Body RequestBody body, @Query("token") String token);

    /**
     * The new name is sent as a query string, so Retrofit URL-encodes it; a null coursewareName
     * drops the key entirely.
     */
    @POST("collegesmartclass/api/v1/courseware/rename")
    Call<ResponseBody> renameCourseware(@Query("coursewareId") String coursewareId, @Query("coursewareName") String coursewareName, @Query("token") String token);

    @POST("collegesmartclass/api/v1/courseware/del")
    Call<ResponseBody> deleteCourseware(@Query("coursewareId") String coursewareId, @Query("token") String token);

    /**
     * When parentFolderId is null, Retrofit omits it and the request carries only folderName and
     * token.
     */
    @POST("collegesmartclass/api/v1/courseware/create-folder")
    Call<ResponseBody> createCoursewareFolder(@Query("folderName") String folderName,@Query("parentFolderId") String parentFolderId,@Query("token") String token);

    @POST("zuoye/api/teachingTreasure/action/release")
    Call<ResponseBody> postAttachWork(@Body RequestBody body, @Query("token") String token);

    @POST("collegesmartclass/api/lesson-discussion/send")
    Call<ResponseBody> sendMessage(@Body RequestBody body, @Query("token") String token);
    /**
     * Sends lessonId, groupId, firstMsgId, pageLine and token as query keys. The paging values are
     * strings, so the caller formats any numbers itself.
     */
    @POST("collegesmartclass/api/lesson-discussion/msgs")
    Call<ResponseBody> postGetHistoryMsg(@Query("lessonId") String lessonId, @Query("groupId") String userGroupId, @Query("firstMsgId") String firstMsgId, @Query("pageLine") String pageLine, @Query("token") String token);

    /**
     * Favouriting and evaluating courseware take the same two query values and differ only in
     * path.
     */
    @POST("/collegesmartclass/api/v1/courseware/favorite")
    Call<ResponseBody> postCourseWareColect(@Query("coursewarePlayId")String coursewarePlayId, @Query("token") String token);

    @POST("/collegesmartclass/api/v1/courseware/evaluate")
    Call<ResponseBody> postCourseWareUnknow(@Query("coursewarePlayId")String coursewarePlayId, @Query("token") String token);
    //    学生获取视频列表
    @POST("/collegesmartclass/api/v1/video/list")
    Call<ResponseBody> postRequestOrderVideo(@Body RequestBody body, @Query("token") String token);

    /**
     * The Java parameter is named activityId but is sent under the questionId key.
     */
    @POST("/collegesmartclass/api/v1/guidance/delete-question")
    Call<ResponseBody> postDeleteQuestion(@Query("questionId") String activityId, @Query("token") String token);
    //    学生获取导学笔记
    @POST("/collegesmartclass/api/v1/guidance/list")
    Call<ResponseBody> postRequestStuDXYX(@Body RequestBody body, @Query("token") String token);

    /**
     * Registration posts the caller's map as form fields, with no token.
     */
    @FormUrlEncoded
    @POST("auth/jxb-user/regist")
    Call<ResponseBody> requestPersonRegister(@FieldMap HashMap<String, String> hashMap);
    //    导学笔记老师保存以及发布
    @POST("/collegesmartclass/api/v1/guidance/save-log")
    Call<ResponseBody> postDxLearn(@Body RequestBody body, @Query("token") String token);

    //   发布直播
    @POST("/collegesmartclass/api/v1/subscribe-live/save")
    Call<ResponseBody>  postPublishLive(@Body RequestBody body,@Query("token") String token);
    //    取消教师直播预约
    @POST("/collegesmartclass/api/v1/subscribe-live/cancelSubscribe")
    Call<ResponseBody>  postTeacherLiveCancel(@Query("subscribeLiveId") String subscribeLiveId,@Query("token") String token);
    //  学生发起场景离开
    @POST("/collegesmartclass/api/v1/lesson/return_to_main_page")
    Call<ResponseBody> postLeaveLesson(@Query("lessonId") String lessonId,@Query("token") String token);

    //    教师通过学生问题
    @POST("/collegesmartclass/api/v1/guidance/update-question")
    Call<ResponseBody> postEditQuestion(@Body RequestBody body,@Query("questionId")  String questionId, @Query("token") String token);

    //    班级成员请求

    @POST("/collegesmartclass/api/v1/virtual-class/getVirtualClassStudents")
    Call<ResponseBody>  postRequestStudentList(@Query("virtualClassId") String virtualClassId,@Query("courseId") String courseId, @Query("token") String token);
    //    本校老师视频
    @POST("/collegesmartclass/api/lesson-review/list")
    Call<ResponseBody> postRequestTeacherVideoList(@Body RequestBody body, @Query("token") String token);
    //    老师删除在线视频
    @POST("/collegesmartclass/api/lesson-review/delete")
    Call<ResponseBody> postDeleteTeacherVideo(@Query("videoId") String videoId, @Query("token") String token);
    //    全校发布视频
    @POST("/collegesmartclass/api/lesson-review/publish")
    Call<ResponseBody>  postPublishSchoolTeacherVideo(@Query("videoId") String videoId, @Query("token") String token);
    //    取消发布
    @POST("/collegesmartclass/api/v1/video/unpublish")
    Call<ResponseBody>  postVideoUnPublish(@Query("videoId") String videoId, @Query("token") String token);
    //    取消收藏
    @POST("/collegesmartclass/api/v1/video/unfavorite")
    Call<ResponseBody> postVideoUnFavorite(@Query("videoId") String videoId, @Query("token") String token);
    //    添加收藏
    @POST("/collegesmartclass/api/v1/video/favorite")
    Call<ResponseBody> postVideoFavorite(@Query("videoId")String videoId, @Query("token") String token);

    //    老师视频发布到班级
    @POST("/collegesmartclass/api/lesson-review/publish")
    Call<ResponseBody>  postPublishClassTeacherVideo(@Query("virtualClassIds") String virtualClassIds,@Query("videoId") String videoId, @Query("token") String token);
    //学生问题
    @POST("/collegesmartclass/api/v1/lesson-question/submitAnswer")
    Call<ResponseBody>  postStudentQuestionAnswer(@Body RequestBody body,@Query("token") String token);

    /**
     * The answer payload is the caller-built body; only the token is added in the URL.
     */
    @POST("/collegesmartclass/api/v1/lesson-test/studentSubmitTest")
    Call<ResponseBody>  postStudentExamAnswer(@Body RequestBody body,@Query("token") String token);
    //    使用MQTT 连接方式

    @POST("/emqx-mqtt/api/v1/mqtt/getMQTTConnectConfigInfo")
    Call<ResponseBody>  getMQTTConnectConfigInfo(@Query("token") String token, @Query("clientId") String clientId, @Query("clientName") String clientName);
    //批阅校正接口



    @POST("smartpaper/api/correct-teacher/difficult-flag")
    Call<ResponseBody>  postDifficultFlag(@Query("token") String token, @Query("examid") String examid, @Query("piece") String piece, @Query("studentid") String studentid, @Query("arbitrateFlag") String arbitrateFlag, @Query("difficultFlag") String difficultFlag);


    /**
     * Both correction calls under smartpaper send a caller-built body plus the token, to paths
     * relative to the base URL.
     */
    @POST("smartpaper/api/correct-teacher/piece-correct")
    Call<ResponseBody>  postPieceCorrect(@Body RequestBody body,@Query("token") String token);

    @POST("smartpaper/api/correct-teacher/exception-correct")
    Call<ResponseBody>  postExceptionCorrect(@Body RequestBody body,@Query("token") String token);
    /**
     * Unlike the other zuoye calls, this path starts with a slash, so it resolves from the host
     * root.
     */
    @POST("/zuoye/api-m/actioncombine/expediting")
    Call<ResponseBody>  postExpediting(@Body RequestBody body,@Query("token") String token);

    //    阅卷
    @FormUrlEncoded
    @POST("zuoye/api-m/appclock/saveAndRelease")
    Call<ResponseBody> postMarkWork(@FieldMap HashMap<String, String> hashMap);
    //    批改相关接口
    @FormUrlEncoded
    @POST("zuoye/api-m/app-mark/marking")
    Call<ResponseBody> postCorrectData(@FieldMap HashMap<String, String> hashMap, @Query("token") String token);
    //  批阅图片提交

    @POST("zuoye/api-m/app-mark/mark-commentsimg")
    Call<ResponseBody> postCorrectPic(@Body RequestBody body);
//     寻 课 相关接口


    @POST("/listenting-evaluation-service/api/tour/tourCentersDetails")
    Call<ResponseBody> xunDetail(@Body RequestBody body,@Query("token") String token);
    /**
     * The list and detail lookups share one body-plus-token shape and differ only in path; as with
     * every method here, the raw ResponseBody must be closed once it has been read.
     */
    @POST("/listenting-evaluation-service/api/tour/tourCentersList")
    Call<ResponseBody> xunKeList(@Body RequestBody body,@Query("token") String token);
}
