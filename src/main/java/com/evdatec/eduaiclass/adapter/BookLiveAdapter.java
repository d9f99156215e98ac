/*
 * Binds the teacher's live bookings into adapter_teacher_booklive rows, one BookLiveVH per row.
 * Each holder finds its views once and sets a single click listener on the row container; the
 * listener looks the booking up in the adapter's list by the holder's position at click time, so a
 * reused holder reports the row it now shows. setData fills the topic, the state label with its
 * colour, and a span that getTimeSpan shortens to minutes.
 */
package com.evdatec.eduaiclass.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.bean.BookLiveBean;
import com.evdatec.library_base.base.BaseAdapter;
import com.evdatec.library_base.base.BaseVH;

/**
 * The teacher's live bookings: topic, state and time span. An end status of "1" shows the booking
 * as ended; a tap reports the booking so its detail can be opened.
 */
public class BookLiveAdapter extends BaseAdapter<BookLiveBean, BookLiveAdapter.BookLiveVH> {
    /**
     * Set once by the constructor; when it is null, taps on a row do nothing.
     */
    private ItemClickLisenter lisenter;

    public BookLiveAdapter(ItemClickLisenter lisenter) {
        this.lisenter = lisenter;
    }

    @Override
    protected BookLiveVH createViewHolder(View view) {
        return new BookLiveVH(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_teacher_booklive;
    }

    public interface ItemClickLisenter {
        void onItemClick(BookLiveBean bookLiveBean);
    }

    class BookLiveVH extends BaseVH<BookLiveBean> {
        LinearLayout llBooklive;
        TextView tvName;
        TextView tvState;
        TextView tvTime;

        public BookLiveVH(View itemView) {
            super(itemView);
            llBooklive = itemView.findViewById(R.id.ll_booklive);
            tvName = itemView.findViewById(R.id.tv_name);
            tvState = itemView.findViewById(R.id.tv_state);
            tvTime = itemView.findViewById(R.id.tv_time);
            llBooklive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not bound time; it is negative while the
                    // row is being removed or has not been laid out yet.
                    int position = getAdapterPosition();
                    // Skips the tap for a negative position, a missing list or a position past the
                    // end of the current list.
                    if (lisenter != null && position >= 0 && list != null && position < list.size()) {
                        lisenter.onItemClick(list.get(position));
                    }
                }
            });
        }

        @Override
        protected void setData(BookLiveBean data) {
            tvName.setText(data.getTopic());
            // Comparing from the literal side keeps a null endStatus from throwing; null or any
            // value other than "1" shows as booked in blue.
            if ("1".equals(data.getEndStatus())) {
                tvState.setText("已结束");
                tvState.setTextColor(Color.parseColor("#999999"));
            } else {
                tvState.setText("已预约");
                tvState.setTextColor(Color.parseColor("#0089FF"));
            }
            tvTime.setText(getTimeSpan(data.getBeginTime(), data.getEndTime()));
        }

        /**
         * "yyyy-MM-dd HH:mm:ss" times become "yyyy-MM-dd HH:mm - HH:mm"; the end keeps its date when
         * it falls on another day. Shorter texts are shown as they are.
         */
        private String getTimeSpan(String begin, String end) {
            if (TextUtils.isEmpty(begin)) {
                return "";
            }
            // Fewer than 16 characters cannot hold a date and its minutes, so the substrings below
            // would throw; such texts are joined as they came, and an empty end leaves the begin
            // text alone.
            if (begin.length() < 16 || TextUtils.isEmpty(end) || end.length() < 16) {
                return begin + (TextUtils.isEmpty(end) ? "" : " - " + end);
            }
            // Characters 0 to 10 hold the date and 11 to 16 hold HH:mm. Begin "<day> 08:00:00"
            // with end "<day> 09:30:00" gives "<day> 08:00 - 09:30"; an end on another day keeps
            // its own first 16 characters.
            String endText = begin.substring(0, 10).equals(end.substring(0, 10)) ? end.substring(11, 16) : end.substring(0, 16);
            return begin.substring(0, 16) + " - " + endText;
        }
    }
}
