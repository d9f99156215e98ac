/*
 * Sends the lesson chat's HTTP requests through IPostFactory together with the user's token. Each
 * call is registered with RetrofitManager under TAG and then enqueued. The callbacks parse a JSON
 * envelope carrying code and msg: code 0 means success, while any other code, a parse error or a
 * network failure ends in a toast showing the server's msg or a fixed fallback text. History and
 * upload results reach the ChatView through afterHistory and afterUpload, which call the view only
 * while mView is non-null. Sending a text reports failures alone.
 */
package com.evdatec.eduaiclass.ui.activity.group;

import android.text.TextUtils;

import com.evdatec.eduaiclass.bean.GroupBean;
import com.evdatec.eduaiclass.contract.ChatContract;
import com.evdatec.eduaiclass.mqtt.ChatMessage;
import com.evdatec.eduaiclass.utils.DateUtil;
import com.evdatec.library_base.base.BasePresenterImp;
import com.evdatec.library_base.bean.NewUserInfo;
import com.evdatec.library_base.network.IPostFactory;
import com.evdatec.library_base.network.RetrofitManager;
import com.evdatec.library_base.util.ToastManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Requests of the lesson discussion: a page of history, sending a text, and uploading a picture,
 * video or file for a chat message. Texts are spread to the group by the server; an uploaded
 * file comes back to the view as a ChatMessage carrying the file's address, which the view
 * publishes to the lesson topic itself.
 */
public class ChatPresenterImpl extends BasePresenterImp<ChatContract.ChatView> implements ChatContract.ChatPresenter<ChatContract.ChatView> {
    private static final String TAG = "ChatPresenterImpl";
    /**
     * Messages per history page.
     */
    private static final String PAGE_LINE = "20";

    /**
     * One Gson is shared for parsing history pages and for building the JSON body of a sent text.
     */
    private Gson gson = new Gson();

    /**
     * firstMsgId "" asks for the newest page; otherwise the page before that message. The page is
     * handed over as the server sends it. Any failure hands over an empty page, which also stops
     * the view's refresh.
     */
    public void getHistoryMessage(String lessonId, String groupId, String firstMsgId) {
        IPostFactory factory = RetrofitManager.getRetrofit(IPostFactory.class);
        // When getRetrofit returns null, no request is made; the view still gets an empty page
        // together with an error toast.
        if (factory == null) {
            afterHistory(null, "获取历史消息失败，请检查配置地址信息");
            return;
        }
        // A null firstMsgId is sent as "", so it also asks for the newest page; PAGE_LINE caps the
        // page at 20 messages.
        Call<ResponseBody> call = factory.postGetHistoryMsg(lessonId, groupId, firstMsgId == null ? "" : firstMsgId,
                PAGE_LINE, NewUserInfo.getInstance().getToken());
        RetrofitManager.appendCall(TAG, call);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String msg = "获取历史消息失败";
                try {
                    // Retrofit's body() is null on a non-2xx status, so the resulting exception is
                    // caught below and the default message is shown.
                    JSONObject json = new JSONObject(response.body().string());
                    int code = json.getInt("code");
                    // msg is read before code is checked so that a non-zero code toasts the
                    // server's own text.
                    msg = json.getString("msg");
                    if (code == 0) {
                        List<ChatMessage> messages = new ArrayList<>();
                        // A missing or null data field gives an empty page that still counts as
                        // success, so no toast is shown.
                        if (json.has("data") && !json.isNull("data")) {
                            JSONArray data = json.getJSONArray("data");
                            messages = gson.fromJson(data.toString(), new TypeToken<List<ChatMessage>>() {
                            }.getType());
                        }
                        afterHistory(messages, null);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached on a non-zero code or on any exception; an empty msg falls back to the
                // default text.
                afterHistory(null, TextUtils.isEmpty(msg) ? "获取历史消息失败" : msg);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                afterHistory(null, "网络异常，请检查网络连接或配置信息");
            }
        });
    }

    /**
     * The toast comes first, and then the view always gets a list, never null. Every outcome
     * therefore ends the view's refresh.
     */
    private void afterHistory(List<ChatMessage> messages, String error) {
        if (error != null) {
            ToastManager.showShort(error);
        }
        if (mView != null) {
            mView.handleHistoryMessageloaded(messages == null ? new ArrayList<ChatMessage>() : messages);
        }
    }

    /**
     * Posts a text to the group; clientTime is the sender's time stamp of the message. The view has
     * already shown the text, so only a failure is reported, as a toast.
     */
    public void sendTxtMessage(String groupId, String lessonId, String text, String clientTime) {
        IPostFactory factory = RetrofitManager.getRetrofit(IPostFactory.class);
        if (factory == null) {
            ToastManager.showShort("消息发送失败，请检查配置地址信息");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("groupId", groupId);
        map.put("lessonId", lessonId);
        map.put("message", text);
        // Every text is sent with type 6.
        map.put("type", 6);
        map.put("clientTime", clientTime);
        RequestBody body = RequestBody.create(gson.toJson(map), MediaType.parse("application/json; charset=utf-8"));
        Call<ResponseBody> call = factory.sendMessage(body, NewUserInfo.getInstance().getToken());
        RetrofitManager.appendCall(TAG, call);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String msg = "消息发送失败";
                try {
                    JSONObject json = new JSONObject(response.body().string());
                    // Success stays silent because the view already shows the text.
                    if (json.getInt("code") == 0) {
                        return;
                    }
                    msg = json.getString("msg");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ToastManager.showShort(TextUtils.isEmpty(msg) ? "消息发送失败" : msg);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastManager.showShort("网络异常，消息发送失败");
            }
        });
    }

    /**
     * Uploads the file to the file service. On success the view gets true and a ChatMessage of
     * this user for the group, whose filePath is the uploaded file's address; on failure false
     * and the reason.
     */
    public void uploadFile(final File file, final GroupBean groupBean, final String lessonId) {
        IPostFactory factory = RetrofitManager.getRetrofit(IPostFactory.class);
        if (factory == null) {
            afterUpload(false, "文件上传失败，请检查配置地址信息");
            return;
        }
        // The filesize part carries the byte count as text; File.length() gives 0 for a file that
        // does not exist.
        RequestBody fileBody = RequestBody.create(file, MediaType.parse("multipart/form-data"));
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("filesize", "" + file.length())
                .addFormDataPart("file", file.getName(), fileBody)
                .build();
        Call<ResponseBody> call = factory.uploadFile(body, NewUserInfo.getInstance().getToken());
        RetrofitManager.appendCall(TAG, call);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String msg = "文件上传失败";
                try {
                    JSONObject json = new JSONObject(response.body().string());
                    int code = json.getInt("code");
                    msg = json.getString("msg");
                    if (code == 0) {
                        // A code of 0 without data.pathWithDomain throws and ends on the failure
                        // path with the server's msg.
                        String path = json.getJSONObject("data").getString("pathWithDomain");
                        // The server returns only the address, so the rest of the message is
                        // filled in locally from the group, this user and the current time.
                        ChatMessage chatMessage = new ChatMessage();
                        chatMessage.setType(getFileType(file));
                        chatMessage.setFilePath(path);
                        chatMessage.setFileName(file.getName());
                        chatMessage.setGroupId(groupBean.getGroupId());
                        chatMessage.setMac(groupBean.getMac());
                        chatMessage.setUserId(NewUserInfo.getInstance().getUserId());
                        chatMessage.setCreateBy(NewUserInfo.getInstance().getUsername());
                        chatMessage.setAvatar(NewUserInfo.getInstance().getAvatarUrl());
                        chatMessage.setCreateAt(DateUtil.getNowDate());
                        afterUpload(true, chatMessage);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                afterUpload(false, TextUtils.isEmpty(msg) ? "文件上传失败" : msg);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                afterUpload(false, "网络异常，文件上传失败");
            }
        });
    }

    /**
     * data is the error String on failure and the ChatMessage on success; the cast depends on that
     * pairing.
     */
    private void afterUpload(boolean success, Object data) {
        if (!success) {
            ToastManager.showShort((String) data);
        }
        if (mView != null) {
            mView.handleUploadResult(success, data);
        }
    }

    /**
     * Message type by extension: 1 picture, 2 video, 3 document (Word, Excel, PowerPoint, PDF,
     * text), 4 audio, 5 any other file.
     */
    public int getFileType(File file) {
        // Locale.ROOT keeps lower-casing independent of the device language. The extension is
        // taken after the last dot: "Report.PDF" gives 3, "a.tar.gz" gives "gz" and so 5, and a
        // name with no dot gives "" and so 5.
        String name = file.getName().toLowerCase(Locale.ROOT);
        String extension = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "";
        switch (extension) {
            case "jpg":
            case "jpeg":
            case "png":
            case "gif":
            case "bmp":
            case "webp":
                return 1;
            case "mp4":
            case "wmv":
                return 2;
            case "doc":
            case "docx":
            case "xls":
            case "xlsx":
            case "ppt":
            case "pptx":
            case "pdf":
            case "txt":
                return 3;
            case "mp3":
            case "wav":
            case "aac":
            case "amr":
            case "m4a":
                return 4;
            default:
                return 5;
        }
    }
}
