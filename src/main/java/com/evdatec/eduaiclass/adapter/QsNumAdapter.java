/*
 * Fills the answer-card grid with adapter_qsnumber cells. Each cell is reused through convertView,
 * with its TextView kept in the view's tag. Each getView numbers the cell from its position and
 * styles it by whether the question is answered. It also replaces the click listener with one
 * bound to this position and question.
 */
package com.evdatec.eduaiclass.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.bean.ExamQsBean;

import java.util.ArrayList;

/**
 * Answer card of a test: one numbered cell per question. A question with an answer text or an
 * answer photo is filled blue; a tap reports the question so the test can jump to it.
 */
public class QsNumAdapter extends BaseAdapter {
    private Context mContext;
    private QsNumListener listener;
    /**
     * Used as given; a null list gives a count of 0.
     */
    private ArrayList<ExamQsBean> qsBeans;

    public QsNumAdapter(Context context, QsNumListener listener, ArrayList<ExamQsBean> qsBeans) {
        this.mContext = context;
        this.listener = listener;
        this.qsBeans = qsBeans;
    }

    public interface QsNumListener {
        void onQsNumClick(int position, ExamQsBean bean);
    }

    @Override
    public int getCount() {
        return qsBeans == null ? 0 : qsBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return qsBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TextView tvQsnum;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_qsnumber, parent, false);
            tvQsnum = convertView.findViewById(R.id.tv_qsnum);
            // Stores the TextView in the tag so that a reused cell skips findViewById.
            convertView.setTag(tvQsnum);
        } else {
            tvQsnum = (TextView) convertView.getTag();
        }
        final ExamQsBean bean = qsBeans.get(position);
        // Numbers start at 1, so position 0 shows "1".
        tvQsnum.setText(String.valueOf(position + 1));
        // Either form of answer counts: text alone, a photo alone, or both fill the cell. Both
        // branches set the background and the text colour, so a reused cell never keeps the old
        // style.
        if (!TextUtils.isEmpty(bean.getAnswer()) || !TextUtils.isEmpty(bean.getAnswerFileUrl())) {
            tvQsnum.setBackgroundResource(R.drawable.click_blue_radius5);
            tvQsnum.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            tvQsnum.setBackgroundResource(R.drawable.shape_full_radius4_ccc);
            tvQsnum.setTextColor(Color.parseColor("#333333"));
        }
        // A new listener on each call, so a reused cell reports its current position and question.
        tvQsnum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onQsNumClick(position, bean);
                }
            }
        });
        return convertView;
    }
}
