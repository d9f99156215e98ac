/*
 * Shows a lesson's interactions in a list and routes each tap: questions and tests go to
 * openAnswer, pages to the picture viewer, and favourite or not-understood marks to the presenter.
 * The presenter answers through afterCollect or afterUnKnow, which find the item by id, flip its
 * mark and redraw the list. The list may arrive through setDetailBeans before or after initData,
 * which builds the adapter around whatever list is held at that moment. initData needs initView to
 * have run, since it sets the adapter on the RecyclerView found there. isRequest lets only one
 * mark request be in flight at a time.
 */
package com.evdatec.eduaiclass.ui.fragment.student.course;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.adapter.InterActionAdapter;
import com.evdatec.eduaiclass.bean.LessonInterActionBean;
import com.evdatec.eduaiclass.contract.InterActionContract;
import com.evdatec.eduaiclass.ui.activity.PictureReviewActivity;
import com.evdatec.eduaiclass.ui.activity.courseware.StuExamActivity;
import com.evdatec.eduaiclass.ui.activity.courseware.StuQuestionActivity;
import com.evdatec.eduaiclass.view.SpaceItemDecoration;
import com.evdatec.library_base.base.BaseMvpFragment;
import com.evdatec.library_base.bean.NewUserInfo;
import com.evdatec.library_base.util.AppUtil;
import com.evdatec.library_base.util.ToastManager;
import com.ldoublem.loadingviewlib.view.LVCircularRing;

import java.util.ArrayList;

/**
 * The interactions of the lesson in the student's room, newest first: questions, tests and the
 * courseware pages the teacher showed. A question or test opens its answer screen, in review mode
 * once it has ended; a page opens full size and can be marked as favourite or as not understood.
 * newInstance(true) shows the list as a record, without those two marks.
 */
public class InterActionFragment extends BaseMvpFragment<InterActionPresenterImpl> implements InterActionContract.InterActionView {
    /**
     * Passed as the last argument of each mark request to the presenter.
     */
    private static final String TAG = "InterActionFragment";
    private static final String ARG_RECORD = "isrecord";

    RecyclerView rvCourseInteraction;
    LinearLayout llNocontent;
    RelativeLayout rlLoading;
    LVCircularRing gifCircle;

    private InterActionAdapter adapter;
    /**
     * The adapter is built around this same list object; setDetailBeans swaps it and hands the new
     * one to the adapter.
     */
    private ArrayList<LessonInterActionBean> detailBeans = new ArrayList<>();
    private boolean isRecord = false;
    /**
     * True from startLoading until stopLoading; while it is set, further mark taps are ignored.
     */
    private boolean isRequest = false;

    public static InterActionFragment newInstance(boolean isRecord) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_RECORD, isRecord);
        InterActionFragment fragment = new InterActionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * May come before the view exists; the list is kept and shown once it does.
     */
    public void setDetailBeans(ArrayList<LessonInterActionBean> beans) {
        // A null list is stored as an empty one, so showEmpty shows the no-content view instead of
        // failing.
        this.detailBeans = beans == null ? new ArrayList<LessonInterActionBean>() : beans;
        // The adapter is null until initData; until then the list is only stored and is picked up
        // when the adapter is built.
        if (adapter != null) {
            adapter.setDatas(detailBeans);
            showEmpty();
        }
    }

    @Override
    protected void initView(View view) {
        rvCourseInteraction = view.findViewById(R.id.rv_course_interaction);
        llNocontent = view.findViewById(R.id.ll_nocontent);
        rlLoading = view.findViewById(R.id.rl_loading);
        gifCircle = view.findViewById(R.id.gif_circle_ring);
        gifCircle.setViewColor(getResources().getColor(R.color.color_0089FF));
        rvCourseInteraction.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCourseInteraction.addItemDecoration(new SpaceItemDecoration(AppUtil.getInstance().dip2px(getContext(), 20)));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Without arguments, or without the key, the list is not a record.
            isRecord = getArguments().getBoolean(ARG_RECORD, false);
        }
        adapter = new InterActionAdapter(getContext(), detailBeans, new InterActionAdapter.OnClickInf() {
            @Override
            public void onQuestionClick(LessonInterActionBean bean) {
                openAnswer(StuQuestionActivity.class, bean);
            }

            @Override
            public void onExamClick(LessonInterActionBean bean) {
                openAnswer(StuExamActivity.class, bean);
            }

            @Override
            public void onResourceClick(LessonInterActionBean bean) {
                // A page without a file URL has nothing to show, so the tap does nothing.
                if (TextUtils.isEmpty(bean.getFileUrl())) {
                    return;
                }
                Intent intent = new Intent(getContext(), PictureReviewActivity.class);
                intent.putExtra("photo", bean.getFileUrl());
                startActivity(intent);
            }

            @Override
            public void onCollectClick(LessonInterActionBean bean) {
                // Marks are ignored in record mode, while a request is pending, or when there is
                // no presenter.
                if (isRecord || isRequest || mPresenter == null) {
                    return;
                }
                // Setting isRequest before posting means a quick second tap is dropped.
                startLoading();
                // The current favourite status is sent so the reply can report which way the mark
                // flipped.
                mPresenter.postCollect(bean.getLessonInteractionId(), NewUserInfo.getInstance().getToken(), bean.getFavoriteStatus(), TAG);
            }

            @Override
            public void onUnKnowClick(LessonInterActionBean bean) {
                if (isRecord || isRequest || mPresenter == null) {
                    return;
                }
                startLoading();
                mPresenter.postUnkonw(bean.getLessonInteractionId(), NewUserInfo.getInstance().getToken(), bean.getHelpStatus(), TAG);
            }
        });
        // Record mode is passed to the adapter so it can leave out the favourite and
        // not-understood marks.
        adapter.setRecordDetail(isRecord);
        rvCourseInteraction.setAdapter(adapter);
        showEmpty();
    }

    /**
     * An interaction still running (status 1) opens for answering; an ended one opens in review.
     */
    private void openAnswer(Class<?> screen, LessonInterActionBean bean) {
        if (TextUtils.isEmpty(bean.getLessonInteractionId())) {
            return;
        }
        Intent intent = new Intent(getContext(), screen);
        intent.putExtra("lessonqsid", bean.getLessonInteractionId());
        // Example: status 1 outside record mode passes false, so the question opens for answering;
        // any other status, such as 2, passes true and opens the review.
        intent.putExtra("isrecord", isRecord || bean.getInteractionStatus() != 1);
        startActivity(intent);
    }

    private void showEmpty() {
        boolean empty = detailBeans == null || detailBeans.size() == 0;
        llNocontent.setVisibility(empty ? View.VISIBLE : View.GONE);
        rvCourseInteraction.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    private void startLoading() {
        isRequest = true;
        gifCircle.startAnim(2000);
        rlLoading.setVisibility(View.VISIBLE);
    }

    private void stopLoading() {
        isRequest = false;
        // gifCircle is null when the view was never built; isRequest is still cleared so taps work
        // again.
        if (gifCircle != null) {
            gifCircle.stopAnim();
            rlLoading.setVisibility(View.GONE);
        }
    }

    /**
     * The page's mark flips between 0 and 1: state is the mark it had when tapped.
     */
    @Override
    public void afterCollect(boolean result, String msg, int state, String interactionId) {
        // Loading stops first, on success and on failure, so the next tap is accepted.
        stopLoading();
        if (result) {
            LessonInterActionBean bean = findBean(interactionId);
            if (bean != null) {
                // Example: state 1 becomes 0 and state 0 becomes 1; any other value becomes 1.
                bean.setFavoriteStatus(state == 1 ? 0 : 1);
                adapter.notifyDataSetChanged();
            }
        } else {
            // On failure the item keeps its mark and only the message is shown.
            ToastManager.showShort(msg);
        }
    }

    @Override
    public void afterUnKnow(boolean result, String msg, int state, String interactionId) {
        stopLoading();
        if (result) {
            LessonInterActionBean bean = findBean(interactionId);
            if (bean != null) {
                // Same flip as the favourite mark, applied to the help status.
                bean.setHelpStatus(state == 1 ? 0 : 1);
                adapter.notifyDataSetChanged();
            }
        } else {
            ToastManager.showShort(msg);
        }
    }

    private LessonInterActionBean findBean(String interactionId) {
        // Returns null when the id is not in the list, so a reply for an item that is no longer
        // listed changes nothing.
        if (detailBeans == null || interactionId == null) {
            return null;
        }
        for (LessonInterActionBean bean : detailBeans) {
            // Calling equals on the given id lets an item with a null id be skipped without an
            // exception; the first match wins.
            if (interactionId.equals(bean.getLessonInteractionId())) {
                return bean;
            }
        }
        return null;
    }

    @Override
    public InterActionPresenterImpl injectPresenter() {
        return new InterActionPresenterImpl();
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_inter_action;
    }
}
