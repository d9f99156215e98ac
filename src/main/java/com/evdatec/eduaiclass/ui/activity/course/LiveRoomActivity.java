/*
 * Drives the live-classroom screen. Clicks on the bound views reach Onclick, which dispatches by
 * view id to small helpers. These helpers flip the visibility of the teacher and student video
 * panes, the chat panel and the text-input row, and can bring up the soft keyboard. Two boolean
 * flags remember which state each toggle is in, and only the toggles change them. The layout comes
 * from initLayoutId and the presenter from injectPresenter, while initView and initData do
 * nothing.
 */
package com.evdatec.eduaiclass.ui.activity.course;

import android.os.Bundle;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.contract.LiveRoomContract;
import com.evdatec.library_base.base.BaseMvpActivity;

/**
 * 直播课堂
 */
public class LiveRoomActivity extends BaseMvpActivity<LiveRoomPresenterImpl> implements LiveRoomContract.LiveRoomView {

    /**
     * These fields are not private because LiveRoomActivity_ViewBinding assigns them directly.
     * They are null before binding and again after unbind.
     */
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.sf_live)
    SurfaceView sfLive;
    @BindView(R.id.ll_live_def)
    LinearLayout llLiveDef;
    @BindView(R.id.fl_chat)
    FrameLayout flChat;
    @BindView(R.id.fl_teacher)
    FrameLayout flTeacher;
    @BindView(R.id.sf_teacher)
    SurfaceView sfTeacher;
    @BindView(R.id.iv_camera_close)
    ImageView ivCameraClose;
    @BindView(R.id.ll_sf_student)
    LinearLayout llSfStudent;
    @BindView(R.id.sf_1)
    SurfaceView sf1;
    @BindView(R.id.sf_2)
    SurfaceView sf2;
    /**
     * sf3 is the only TextureView among the video views, and the binding casts the sf_3 view to
     * this exact type, so the field type and the layout must change together.
     */
    @BindView(R.id.sf_3)
    TextureView sf3;
    @BindView(R.id.iv_hide_orshow)
    ImageView ivHideorShow;
    @BindView(R.id.rv_room_chat)
    RecyclerView rvRoomChat;
    @BindView(R.id.ll_hands)
    LinearLayout llHands;
    @BindView(R.id.iv_handsup)
    ImageView ivHands;
    @BindView(R.id.ll_speak)
    LinearLayout llSpeak;
    @BindView(R.id.iv_hide)
    ImageView ivHide;
    @BindView(R.id.ll_keyword)
    LinearLayout llKeyword;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_send)
    android.widget.TextView tvSend;
    @BindView(R.id.iv_show)
    ImageView ivShow;
    @BindView(R.id.ll_chat)
    LinearLayout llChat;
    /**
     * isExpand is true while toggleExpand has the teacher and student panes hidden, and isChatHide
     * is true while the chat panel is hidden. Any code that sets those visibilities directly would
     * leave these flags out of step.
     */
    boolean isExpand=false;
    boolean isChatHide=false;

    @Override
    protected void initView() {

    }

    /**
     * Every id listed here gets a debounced listener from the binding class. Ids with no matching
     * case, such as tv_send and ll_hands, reach this method and match nothing.
     */
    @OnClick({R.id.tv_send,R.id.ll_back, R.id.iv_hide_orshow, R.id.ll_hands, R.id.ll_speak, R.id.iv_hide, R.id.iv_show})
    public void Onclick(View view){
        switch (view.getId()){
            case R.id.iv_hide_orshow:
                toggleExpand();
                break;
            case R.id.iv_show:
            // iv_hide and iv_show share one toggle. After each toggle only one of the two is
            // visible, so whichever is tapped flips the state back.
            case R.id.iv_hide:
                toggleChatExpand();
                break;
            case R.id.ll_back:
                finishActivity();
                break;
            case R.id.ll_speak:
                showSpeakView();
                break;

        }
    }

    /**
     * With isChatHide false, a tap hides llChat and ivHide and shows ivShow. The next tap through
     * ivShow restores llChat and ivHide and hides ivShow.
     */
    private void toggleChatExpand(){
        if(isChatHide){
            isChatHide=false;
            llChat.setVisibility(View.VISIBLE);
            ivHide.setVisibility(View.VISIBLE);
            ivShow.setVisibility(View.GONE);

        }else{
            isChatHide=true;
            llChat.setVisibility(View.GONE);
            ivHide.setVisibility(View.GONE);
            ivShow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The first tap swaps the icon to icon_suofang and hides flTeacher and llSfStudent, so sfLive
     * is left as the main video. The second tap restores icon_expand and both panes.
     */
    private void toggleExpand(){
        if(!isExpand){
            isExpand=true;
            ivHideorShow.setImageResource(R.mipmap.icon_suofang);
            flTeacher.setVisibility(View.GONE);
            llSfStudent.setVisibility(View.GONE);

        }else{
            isExpand=false;
            ivHideorShow.setImageResource(R.mipmap.icon_expand);
            flTeacher.setVisibility(View.VISIBLE);
            llSfStudent.setVisibility(View.VISIBLE);
        }
    }

    private void finishActivity(){
       finish();
    }

    /**
     * Makes the input row visible if it is not already, then focuses etContent and asks for the
     * keyboard. A repeat tap with the row already showing only repeats the focus and keyboard
     * request.
     */
    private void showSpeakView(){
        if(llKeyword.getVisibility()!=View.VISIBLE){
            llKeyword.setVisibility(View.VISIBLE);
        }
       showKeyBoard(etContent);
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard(View view) {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 显示键盘
     */
    private void showKeyBoard(View view) {
        // The keyboard is requested only if etContent actually took focus, so an unfocusable field
        // shows nothing. SHOW_IMPLICIT marks the request as not explicitly asked for by the user.
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }


    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * This layout must contain every id that LiveRoomActivity_ViewBinding looks up, or binding
     * throws.
     */
    @Override
    public int initLayoutId() {
        return R.layout.activity_live_room;
    }

    /**
     * Returns a new LiveRoomPresenterImpl, which adds nothing to its base presenter.
     */
    @Override
    public LiveRoomPresenterImpl injectPresenter() {
        return new LiveRoomPresenterImpl();
    }
}
