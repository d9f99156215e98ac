/*
 * Renders a student list grouped under index titles using the indexablerv IndexableAdapter: title
 * rows show the index text, and content rows show a student's display name. Two mode flags decide
 * whether a row also shows a check toggle or a "more" button. Toggling a check flips the bean's
 * own check flag and reports every checked student through IndexClickInf, while the more button
 * reports only that row's student. setCheckAndrMoreable switches modes at runtime and redraws
 * every row.
 */
package com.evdatec.eduaiclass.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.bean.StudentInfoBean;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;

public class StudentAdapter extends IndexableAdapter<StudentInfoBean> {
    /**
     * When both flags are true, checkable takes precedence; see onBindContentViewHolder.
     */
    private boolean checkable = false;
    private boolean moreable = false;
    /**
     * May be null; both click handlers then skip the callback but still update the check state.
     */
    IndexClickInf clickInf;

    public StudentAdapter(boolean checkable, boolean moreable, IndexClickInf clickInf) {
        this.checkable = checkable;
        this.moreable = moreable;
        this.clickInf = clickInf;
    }

    /**
     * notifyDataSetChanged makes already bound rows rebind, so their check and more areas pick up
     * the new modes.
     */
    public void setCheckAndrMoreable(boolean checkable, boolean moreable) {
        this.checkable = checkable;
        this.moreable = moreable;
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.index_student, parent, false);
        return new IndexVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_student, parent, false);
        return new StudentHolder(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        IndexVH indexVH = (IndexVH) holder;
        indexVH.tv.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, StudentInfoBean entity) {
        if (entity == null || holder == null) return;
        StudentHolder studentHolder = (StudentHolder) holder;
        // The holder keeps the bean because its click listeners are created once, in the
        // constructor, and must act on whichever student the recycled row currently shows.
        studentHolder.studentInfoBean = entity;
        // Falls back to the nickname when the username is null or empty; e.g. username "" and
        // nickname "Amy" shows "Amy".
        String name = TextUtils.isEmpty(entity.getUsername()) ? entity.getNickname() : entity.getUsername();
        studentHolder.tvName.setText(name);
        // Both areas are hidden first because holders are recycled; without this, a row reused
        // after a mode change would keep a stale area visible.
        studentHolder.llCheck.setVisibility(View.GONE);
        studentHolder.llMore.setVisibility(View.GONE);
        // With both flags true only the check area is shown, and the more area stays hidden.
        if (checkable) {
            studentHolder.llCheck.setVisibility(View.VISIBLE);
            studentHolder.ivCheck.setImageResource(entity.isCheck() ? R.mipmap.icon_round_checked : R.mipmap.icon_round_uncheck);
        } else if (moreable) {
            studentHolder.llMore.setVisibility(View.VISIBLE);
        }
    }

    private class IndexVH extends RecyclerView.ViewHolder {
        TextView tv;

        public IndexVH(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }

    class StudentHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        LinearLayout llMore;
        LinearLayout llCheck;
        ImageView ivCheck;
        StudentInfoBean studentInfoBean;

        public StudentHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            llMore = (LinearLayout) view.findViewById(R.id.ll_more);
            llCheck = (LinearLayout) view.findViewById(R.id.ll_check);
            ivCheck = (ImageView) view.findViewById(R.id.iv_check);
            llMore.setOnClickListener(v -> {
                if (clickInf != null)
                    clickInf.onClickMore(studentInfoBean);
            });
            llCheck.setOnClickListener(v -> {
                // The bean itself is changed, so the checked state survives recycling and
                // getSelectStuednt reads it back.
                studentInfoBean.setCheck(!studentInfoBean.isCheck());
                ivCheck.setImageResource(studentInfoBean.isCheck() ? R.mipmap.icon_round_checked : R.mipmap.icon_round_uncheck);
                // The callback receives a new list of all checked students, not just the one just
                // toggled.
                if (clickInf != null)
                    clickInf.onClickCheck(getSelectStuednt());
            });
        }

    }

    public interface IndexClickInf {
        void onClickCheck(ArrayList<StudentInfoBean> list);

        void onClickMore(StudentInfoBean bean);
    }

    /**
     * Walks every item the adapter holds and collects those whose check flag is set, in item
     * order; the result is empty when none are checked.
     */
    private ArrayList<StudentInfoBean> getSelectStuednt() {
        ArrayList<StudentInfoBean> list = new ArrayList<>();
        List<StudentInfoBean> studentInfoBeans = this.getItems();
        for (StudentInfoBean bean : studentInfoBeans) {
            if (bean.isCheck())
                list.add(bean);
        }
        return list;
    }
}
