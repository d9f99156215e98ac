/*
 * Searches classrooms across all buildings by a typed keyword and shows the matches with the
 * patrol list adapter. The Search button and the keyboard's search key both run search, which asks
 * XunKePresenterImpl for the patrol list. The answer comes back in afterGetXunkeList, which copies
 * it into the adapter's list and switches between the hint and the results.
 */
package com.evdatec.eduaiclass.ui.activity.xunke;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.adapter.XunkeAdapter;
import com.evdatec.eduaiclass.bean.BuildingBean;
import com.evdatec.eduaiclass.bean.RoomInfoBean;
import com.evdatec.eduaiclass.bean.XunKeBean;
import com.evdatec.eduaiclass.contract.XunKeContract;
import com.evdatec.eduaiclass.utils.HelpUtil;
import com.evdatec.library_base.base.BaseMvpActivity;
import com.evdatec.library_base.util.ToastManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Class patrol search: classrooms of all buildings whose names match the typed keyword, shown
 * like the patrol list (a tap opens the classroom's detail). The hint shows until a search finds
 * something.
 */
public class XunkeSearchActivity extends BaseMvpActivity<XunKePresenterImpl> implements XunKeContract.XunKeView {
    EditText etSearch;
    RecyclerView rvContent;
    View llSearchHint;
    /**
     * The adapter wraps this list, so results are copied into it.
     */
    List<XunKeBean> xunKeBeans = new ArrayList<>();
    XunkeAdapter xunkeAdapter = new XunkeAdapter(xunKeBeans);

    public static void call(Context context) {
        context.startActivity(new Intent(context, XunkeSearchActivity.class));
    }

    @Override
    protected void initView() {
        etSearch = findViewById(R.id.et_search);
        rvContent = findViewById(R.id.rv_content);
        llSearchHint = findViewById(R.id.ll_search_hint);
        rvContent.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvContent.setAdapter(xunkeAdapter);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        // The keyboard's search key acts like the Search button; other actions get the default
        // handling.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public XunKePresenterImpl injectPresenter() {
        return new XunKePresenterImpl();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Nothing is loaded at start, so only the hint shows.
        showHint();
    }

    private void search() {
        // Spaces around the keyword are trimmed; a keyword of only spaces is refused with a toast
        // and sends nothing.
        String keyword = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastManager.showShort("请输入搜索内容");
            return;
        }
        HelpUtil.hideKeyboard(this, etSearch);
        // queryType 0 searches every building and room.
        mPresenter.getXunKeList("", "", keyword, 0);
    }

    private void showHint() {
        // The hint and the list are never visible together; an empty list shows the hint.
        boolean empty = xunKeBeans.size() == 0;
        llSearchHint.setVisibility(empty ? View.VISIBLE : View.GONE);
        rvContent.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void afterGetXunkeList(boolean success, String error, List<XunKeBean> data) {
        // Cleared on every answer, so a failed search also drops the earlier results and brings
        // the hint back.
        xunKeBeans.clear();
        if (data != null) {
            xunKeBeans.addAll(data);
        }
        xunkeAdapter.notifyDataSetChanged();
        showHint();
        // A failure shows its error if it has one, a success with no classrooms shows a not-found
        // toast, and a success with results shows no toast.
        if (!success && !TextUtils.isEmpty(error)) {
            ToastManager.showShort(error);
        } else if (success && xunKeBeans.size() == 0) {
            ToastManager.showShort("没有找到相关教室");
        }
    }

    /**
     * Left empty: this screen asks only for the patrol list.
     */
    @Override
    public void onBuildingRefresh(List<BuildingBean> data) {
    }

    @Override
    public void onRoomRefresh(List<RoomInfoBean> data) {
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_xunke_search;
    }
}
