/*
 * Shows a class's lesson records in adapter_ktjl rows, using a plain RecyclerView.Adapter that
 * holds the caller's list directly. onBindViewHolder parses each record's begin and end with
 * parse. When the begin parses, it derives the date, the weekday through HelpUtil and an HH:mm
 * span; otherwise it shows the raw texts. The row's click listener is replaced on every bind and
 * captures that bind's record.
 */
package com.evdatec.eduaiclass.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.bean.CourseRecordBean;
import com.evdatec.eduaiclass.utils.HelpUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Lesson records of a class: date, weekday and the lesson's start and end time. A tap reports the
 * record, whose lessonId opens the lesson's record.
 */
public class CourseRecordAdapter extends RecyclerView.Adapter<CourseRecordAdapter.RecordVH> {
    private Context mContext;
    /**
     * Kept as given, not copied; a null list shows no rows because getItemCount returns 0 for it.
     */
    private ArrayList<CourseRecordBean> recordBeans;
    private CourseRecordClickInf clickInf;

    public CourseRecordAdapter(Context context, ArrayList<CourseRecordBean> recordBeans, CourseRecordClickInf clickInf) {
        this.mContext = context;
        this.recordBeans = recordBeans;
        this.clickInf = clickInf;
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void setRecordBeans(ArrayList<CourseRecordBean> recordBeans) {
        this.recordBeans = recordBeans;
        // No diffing is done, so every visible row is bound again.
        notifyDataSetChanged();
    }

    public interface CourseRecordClickInf {
        void onRecordClick(CourseRecordBean recordBean);
    }

    @NonNull
    @Override
    public RecordVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_ktjl, parent, false);
        return new RecordVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecordVH holder, int position) {
        // Final so that the listener created below reports this bind's record; each later bind of
        // the same holder replaces that listener.
        final CourseRecordBean bean = recordBeans.get(position);
        Date begin = parse(bean.getBeginTime());
        Date end = parse(bean.getEndTime());
        if (begin != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(begin);
            holder.tvDate.setText(new SimpleDateFormat("yyyy-MM-dd").format(begin));
            // Calendar.DAY_OF_WEEK numbers Sunday as 1 through Saturday as 7, and that number is
            // what HelpUtil.intToWeekDayString receives.
            holder.tvWeek.setText(HelpUtil.intToWeekDayString(calendar.get(Calendar.DAY_OF_WEEK)));
            SimpleDateFormat hm = new SimpleDateFormat("HH:mm");
            // With a readable end the row shows both times, e.g. "08:00 - 09:40"; a missing or
            // unreadable end leaves only "08:00".
            holder.tvTime.setText(hm.format(begin) + (end != null ? " - " + hm.format(end) : ""));
        } else {
            // A time the format does not fit is shown as it came.
            holder.tvDate.setText(bean.getBeginTime());
            // Cleared explicitly because a reused holder may still show the weekday from an
            // earlier row.
            holder.tvWeek.setText("");
            holder.tvTime.setText(bean.getEndTime());
        }
        holder.llKtjl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickInf != null) {
                    clickInf.onRecordClick(bean);
                }
            }
        });
    }

    /**
     * Reads "yyyy-MM-dd HH:mm:ss"; empty or unreadable text gives null.
     */
    private Date parse(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        try {
            // SimpleDateFormat is lenient by default, so an out-of-range field such as minute 61
            // rolls over instead of failing. Text too short for the pattern throws ParseException,
            // which turns into null.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before the records arrive.
        return recordBeans == null ? 0 : recordBeans.size();
    }

    class RecordVH extends RecyclerView.ViewHolder {
        LinearLayout llKtjl;
        TextView tvDate;
        TextView tvWeek;
        TextView tvTime;

        public RecordVH(View itemView) {
            super(itemView);
            llKtjl = itemView.findViewById(R.id.ll_ktjl);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvWeek = itemView.findViewById(R.id.tv_week);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
