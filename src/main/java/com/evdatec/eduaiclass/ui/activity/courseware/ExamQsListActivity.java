/*
 * Shows a list of lesson interaction items handed over by the launching screen and opens a
 * question or exam screen for the item that is tapped. call packs a title and the item list into
 * the intent. initView sets up the RecyclerView. initData reads the extras back and attaches an
 * InterActionAdapter whose question and exam callbacks start StuQuestionActivity or
 * StuExamActivity in record mode. The back bar finishes the activity.
 */
package com.evdatec.eduaiclass.ui.activity.courseware;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.adapter.InterActionAdapter;
import com.evdatec.eduaiclass.bean.LessonInterActionBean;
import com.evdatec.eduaiclass.view.SpaceItemDecoration;
import com.evdatec.library_base.base.BaseActivity;
import com.evdatec.library_base.util.AppUtil;

import java.util.ArrayList;

public class ExamQsListActivity extends BaseActivity {
    @BindView(R.id.rv_course_interaction)
    RecyclerView rvCourseInterAction;

    InterActionAdapter interActionAdapter;

    private ArrayList<LessonInterActionBean> detailBeans;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    String title = "";

    /**
     * The list travels as a Serializable extra, so its elements must be serializable for the
     * launch to work.
     */
    public static void call(Context context, String title, ArrayList<LessonInterActionBean> data) {
        Intent intent = new Intent(context, com.evdatec.eduaiclass.ui.activity.courseware.ExamQsListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    /**
     * The only id handled is ll_back; any other id is ignored.
     */
    @OnClick({R.id.ll_back})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The 20 dp gap is converted to pixels for the current screen density before it is given
        // to SpaceItemDecoration.
        SpaceItemDecoration spaceItemDecoration =
                new SpaceItemDecoration(AppUtil.getInstance().dip2px(this, 20));
        rvCourseInterAction.addItemDecoration(spaceItemDecoration);
        rvCourseInterAction.setLayoutManager(layoutManager);
        // Starts empty; initData replaces it with the list from the intent.
        detailBeans = new ArrayList<>();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra gives null when the extra is absent, and isEmpty below treats that
            // like an empty title, so the layout's text stays.
            title = intent.getStringExtra("title");
            // If the data extra is missing, this becomes null and no adapter is attached, so the
            // list stays empty.
            detailBeans = (ArrayList<LessonInterActionBean>) intent.getSerializableExtra("data");
        }
        if (!TextUtils.isEmpty(title))
            tvTitle.setText(title);
        if (detailBeans != null) {
            interActionAdapter = new InterActionAdapter(this, detailBeans, new InterActionAdapter.OnClickInf() {
                @Override
                public void onCollectClick(LessonInterActionBean data) {

                }

                @Override
                public void onUnKnowClick(LessonInterActionBean data) {

                }

                @Override
                public void onQuestionClick(LessonInterActionBean data) {
                    // Both handlers pass the item's lesson interaction id as lessonqsid and set
                    // isrecord to true for the screen they open.
                    Intent intent = new Intent(com.evdatec.eduaiclass.ui.activity.courseware.ExamQsListActivity.this, StuQuestionActivity.class);
                    intent.putExtra("lessonqsid", data.getLessonInteractionId());
                    intent.putExtra("isrecord", true);
                    startActivity(intent);
                }

                @Override
                public void onExamClick(LessonInterActionBean data) {
                    Intent intent = new Intent(com.evdatec.eduaiclass.ui.activity.courseware.ExamQsListActivity.this, StuExamActivity.class);
                    intent.putExtra("lessonqsid", data.getLessonInteractionId());
                    intent.putExtra("isrecord", true);
                    startActivity(intent);
                }

                @Override
                public void onResourceClick(LessonInterActionBean data) {

                }
            });
            interActionAdapter.setRecordDetail(true);
            rvCourseInterAction.setAdapter(interActionAdapter);
        }
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_exam_qs_list;
    }
}
