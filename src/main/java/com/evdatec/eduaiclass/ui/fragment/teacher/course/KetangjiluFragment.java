/*
 * Shows the lesson records of one course and class in a pull-to-refresh list. newInstance stores
 * the two ids as arguments; initData reads them, starts the first load and sets up the
 * RecyclerView with an adapter over the shared recordBeans list. The presenter answers through
 * afterListLessonRecord, which refills that list in place and switches between the list and the
 * empty-data view. Tapping a record opens KTJLActivity on a web page built from the platform URL,
 * the lesson id and the current token.
 */
package com.evdatec.eduaiclass.ui.fragment.teacher.course;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.adapter.CourseRecordAdapter;
import com.evdatec.eduaiclass.bean.CourseRecordBean;
import com.evdatec.eduaiclass.contract.KetangjiluContract;
import com.evdatec.eduaiclass.ui.activity.KTJLActivity;
import com.evdatec.eduaiclass.view.SpaceItemDecoration;
import com.evdatec.library_base.base.BaseMvpFragment;
import com.evdatec.library_base.bean.NewUserInfo;
import com.evdatec.library_base.network.NetworkUrl;
import com.evdatec.library_base.util.AppUtil;
import com.evdatec.library_base.util.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class KetangjiluFragment extends BaseMvpFragment<KetangjiluPresenterImpl> implements KetangjiluContract.KetangjiluView {

    /**
     * The three view fields are filled by KetangjiluFragment_ViewBinding, so they must stay
     * non-private.
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    /**
     * Empty defaults only; initData overwrites both ids from the arguments, and getString yields
     * null for a missing key.
     */
    private String courseId="";
    private String classId="";
    /**
     * The single backing list, handed to the adapter and later cleared and refilled rather than
     * replaced.
     */
    private ArrayList<CourseRecordBean> recordBeans = new ArrayList<>();
    private CourseRecordAdapter recordAdapter;

    /**
     * initData reads these arguments, so the fragment must be created through this method or
     * getArguments will be null.
     */
    public static KetangjiluFragment newInstance(String courseId,String classId) {
        Bundle args = new Bundle();
        args.putString("courseId", courseId);
        args.putString("classId", classId);
        KetangjiluFragment fragment = new KetangjiluFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // Pull-to-refresh reloads with the same ids; the spinner is stopped in
        // afterListLessonRecord.
        refresh_layout.setOnRefreshListener(refreshLayout -> refreshData());
    }

    @Override
    public KetangjiluPresenterImpl injectPresenter() {
        return new KetangjiluPresenterImpl();
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_ketangjilu;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Ids must be read before refreshData, which sends them.
        courseId=getArguments().getString("courseId");
        classId=getArguments().getString("classId");
        // The load starts before the adapter below exists; the answer comes back through the
        // presenter's enqueued callback, and afterListLessonRecord uses recordAdapter, so the
        // adapter must be set by then.
        refreshData();

        //设置列表间距
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(AppUtil.getInstance().dip2px(getContext(),10));
        // 10 dp of spacing between items, converted to pixels for the current screen density.
        recyclerview.addItemDecoration(spaceItemDecoration);

        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recordAdapter = new CourseRecordAdapter(mContext, recordBeans, new CourseRecordAdapter.CourseRecordClickInf() {
            @Override
            public void onRecordClick(CourseRecordBean recordBean) {
                // A null record gives no lesson id, so the tap is ignored.
                if (null ==recordBean)  return;
                // For lessonId 42 this gives platformUrl +
                // "smartclass-forApp/#/classRecord?lessonId=42&token=" followed by the token; the
                // token is read at tap time, not when the list loaded.
                String url =NetworkUrl.platformUrl + "smartclass-forApp/#/classRecord?lessonId=" + recordBean.getLessonId() +"&token=" + NewUserInfo.getInstance().getToken();
                KTJLActivity.call(getContext(),url,"课堂记录",false);
            }
        });
        recyclerview.setAdapter(recordAdapter);
    }


    /**
     * Without a presenter the load is skipped silently and the spinner is not stopped.
     */
    private void refreshData() {
        if (null != mPresenter) {
            mPresenter.listLessonRecord(courseId,classId, NewUserInfo.getInstance().getToken());
        }
    }

    /**获取课堂记录列表的返回*/
    @Override
    public void afterListLessonRecord(boolean isSuccess, String msg, ArrayList<CourseRecordBean> beanList) {
        // Stopped first so the spinner ends on every outcome, failures included.
        refresh_layout.finishRefresh(true);

        if (isSuccess) {
            // A null list on success shows the empty view but leaves recordBeans and the adapter
            // untouched.
            if (null ==beanList) {
                recyclerview.setVisibility(View.GONE);
                ll_no_data.setVisibility(View.VISIBLE);
            }else {
                // Refilling the same instance keeps the adapter, which was built over this list,
                // pointing at current data.
                recordBeans.clear();
                recordBeans.addAll(beanList);

                if (0 == recordBeans.size()) {
                    recyclerview.setVisibility(View.GONE);
                    ll_no_data.setVisibility(View.VISIBLE);
                } else {
                    recyclerview.setVisibility(View.VISIBLE);
                    ll_no_data.setVisibility(View.GONE);
                    recordAdapter.setRecordBeans(recordBeans);
                }
            }
        } else {
            // On failure the list and its visibility stay as they were; only the message is shown.
            ToastUtil.init().showMessage(mContext, msg);
        }
    }
}
