/*
 * Shows a lesson's interaction records in a RecyclerView, where each row comes from one layout
 * that holds a question block, an exam block and a resource block. onBindViewHolder hands the row
 * to setShowView, which hides all three blocks and reveals one according to the bean's type. It
 * then fills that block through setQuestionView, setExamView or setSourceView, and all three use
 * getTimeGap for the relative time text. isRecordDetail is read during binding to hide status
 * labels and unmarked know/collect buttons, so it should be set before rows are bound. Taps on
 * each block or button are passed, with the row's bean, to the OnClickInf given to the
 * constructor.
 */
package com.evdatec.eduaiclass.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.bean.LessonInterActionBean;
import com.evdatec.eduaiclass.utils.HelpUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class InterActionAdapter extends RecyclerView.Adapter<InterActionAdapter.InterActionVH> {


    private Context mContext;
    /**
     * Held by reference: the caller's list is read again at each bind, and setDatas swaps in
     * another list.
     */
    private List<LessonInterActionBean> detailBeans;

    //q:消息列表时false:正常跳转，显示收藏和知道
    //q:消息列表时ture：知道和收藏不显示
    boolean isRecordDetail = false;

    /**
     * Only stores the flag and does not refresh anything, so rows already on screen keep their old
     * look until they are bound again.
     */
    public void setRecordDetail(boolean recordDetail) {
        isRecordDetail = recordDetail;
    }

    public InterActionAdapter(Context context, List<LessonInterActionBean> detailBeans,OnClickInf onClickInf) {
        mContext = context;
        this.detailBeans = detailBeans;
        this.clickInf = onClickInf;
    }

    @Override
    public InterActionVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_interactionlist, parent, false);
        return new InterActionVH(view);
    }

    @Override
    public void onBindViewHolder(InterActionVH holder, int position) {

        LessonInterActionBean interActionBean = detailBeans.get(position);

        setShowView(holder, interActionBean, position);

        // Listeners are set again on every bind so that a recycled holder reports the bean of its
        // current position. Each one does nothing when no OnClickInf was given. All five are
        // attached even to blocks that setShowView has hidden.
        holder.rlQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickInf != null) {
                    clickInf.onQuestionClick(interActionBean);
                }
            }
        });
        holder.rlExam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickInf != null) {
                    clickInf.onExamClick(interActionBean);
                }
            }
        });
        holder.llSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickInf != null) {
                    clickInf.onResourceClick(interActionBean);
                }
            }
        });
        holder.llCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickInf != null) {
                    clickInf.onCollectClick(interActionBean);
                }
            }
        });
        holder.llKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickInf != null) {
                    clickInf.onUnKnowClick(interActionBean);
                }
            }
        });

    }

    /**
     * 设置显示的类型view
     *
     * @param holder
     * @param bean
     * @param position
     */
    private void setShowView(InterActionVH holder, LessonInterActionBean bean, int position) {
        // The holder may be recycled from a row of another type, so all three blocks are hidden
        // first; a type outside 1 to 4 leaves the row with no block shown.
        holder.llSource.setVisibility(View.GONE);
        holder.rlQuestion.setVisibility(View.GONE);
        holder.rlExam.setVisibility(View.GONE);

        int type = bean.getType();

        switch (type) {
            case 1:
                holder.rlQuestion.setVisibility(View.VISIBLE);
                setQuestionView(holder, bean);
                break;
            case 2:
                holder.rlExam.setVisibility(View.VISIBLE);
                setExamView(holder, bean);
                break;

            // Types 3 and 4 share the resource block and are the only types that getPageNum
            // counts.
            case 3:
            case 4:
                holder.llSource.setVisibility(View.VISIBLE);
                setSourceView(holder, bean, position);
                break;
        }
    }

    private void setExamView(InterActionVH holder, LessonInterActionBean bean) {
        // The state label is shown only when interactionStatus is 1 and the adapter is not in
        // record-detail mode.
        if (bean.getInteractionStatus() == 1 && !isRecordDetail) {
            holder.tvExamState.setVisibility(View.VISIBLE);
        } else {
            //q:默认有空间，所以占位，question同理
            holder.tvExamState.setVisibility(View.INVISIBLE);
        }
        holder.tvExamTime.setText(getTimeGap(bean));
    }

    private void setQuestionView(InterActionVH holder, LessonInterActionBean bean) {
        if (bean.getInteractionStatus() == 1 && !isRecordDetail) {
            holder.tvQsState.setVisibility(View.VISIBLE);
        } else {
            holder.tvQsState.setVisibility(View.INVISIBLE);
        }
        holder.tvQsTime.setText(getTimeGap(bean));
    }

    /**
     * Parses createAt as yyyy-MM-dd HH:mm:ss and takes the absolute gap to now, so a future time
     * is treated like a past one. Minutes are truncated: a 90 s gap gives minutes = 1 and shows
     * 刚刚, 30 min 20 s shows 30分钟前, and 60 minutes or more returns createAt unchanged.
     */
    private String getTimeGap(LessonInterActionBean bean) {
        String sourcetime = bean.getCreateAt();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // A string that does not match the pattern, or any other exception, falls through, and the
        // raw createAt text is returned.
        try {
            Date parse = format.parse(sourcetime);
            long time = parse.getTime();
            long differTime = Math.abs(System.currentTimeMillis() - time);
            long minutes = differTime / 1000 / 60;
            //1分钟内显示“刚刚”，1小时内显示分钟数，否则显示传来的时间
            if (minutes <= 1) {
                sourcetime = "刚刚";
            } else if (minutes <60){
                sourcetime  = minutes+"分钟前";
            }
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
        }
        return sourcetime;
    }

    /**
     * Counts the resource items (type 3 or 4) from this position to the end of the list, so the
     * numbering runs backwards. With types [1, 3, 2, 4, 3], position 1 counts indices 1, 3 and 4
     * and gives 3, while the last item gives 1. The loop walks the rest of the list on every bind.
     */
    private int getPageNum(int position) {
        int count = 0;
        for (int i = position; i < detailBeans.size(); i++) {
            int type = detailBeans.get(i).getType();
            if (type == 3||type==4) {
                count++;
            }
        }
        return count;
    }

    /**
     * 设置资料view
     *
     * @param holder
     * @param bean
     * @param position
     */
    private void setSourceView(InterActionVH holder, LessonInterActionBean bean, int position) {
        // The count from getPageNum is passed through HelpUtil.intNumberToCString and wrapped in
        // 第…页.
        holder.tvPageNum.setText("第" + HelpUtil.intNumberToCString(getPageNum(position)) + "页");
        int helpStatus = bean.getHelpStatus();
        int favoriteStatus = bean.getFavoriteStatus();
        //已知道点亮
        if (helpStatus == 1) {
            holder.llKnow.setVisibility(View.VISIBLE);
            holder.ivKnow.setSelected(true);
            holder.tvKnow.setTextColor(Color.parseColor("#FFA82C"));
            holder.llKnow.setBackgroundResource(R.drawable.shape_radius_ffa82c);

        } else {
            if (isRecordDetail){
                holder.llKnow.setVisibility(View.GONE);
            }else {
                holder.llKnow.setVisibility(View.VISIBLE);
            }
            holder.ivKnow.setSelected(false);
            holder.tvKnow.setTextColor(Color.parseColor("#666666"));
            holder.llKnow.setBackgroundResource(R.drawable.shape_grayline_fullradius);

        }
        if (favoriteStatus == 1) {
            holder.llCollect.setVisibility(View.VISIBLE);
            holder.ivCollect.setSelected(true);
            holder.tvCollect.setTextColor(Color.parseColor("#0089FF"));
            holder.llCollect.setBackgroundResource(R.drawable.click_blue_line_fullradius);

        } else {
            if (isRecordDetail){
                holder.llCollect.setVisibility(View.GONE);
            }else {
                holder.llCollect.setVisibility(View.VISIBLE);
            }
            holder.ivCollect.setSelected(false);
            holder.tvCollect.setTextColor(Color.parseColor("#666666"));
            holder.llCollect.setBackgroundResource(R.drawable.shape_grayline_fullradius);

        }
        holder.tvSouceTime.setText(getTimeGap(bean));
        if (bean.getType() == 3 || bean.getType() == 4) {
            // The thumbnail is loaded from the bean's fileUrl using the adapter's Context.
            Glide.with(mContext).load(bean.getFileUrl()).into(holder.ivSource);
        }
    }


    OnClickInf clickInf;



    /**
     * Callback for the five tappable areas of a row; each method receives the bean bound to the
     * tapped row.
     */
    public interface OnClickInf {
        void onQuestionClick(LessonInterActionBean lessonInterActionBean);

        void onExamClick(LessonInterActionBean lessonInterActionBean);

        void onResourceClick(LessonInterActionBean lessonInterActionBean);

        void onCollectClick(LessonInterActionBean lessonInterActionBean);

        void onUnKnowClick(LessonInterActionBean lessonInterActionBean);

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before data arrives.
        return detailBeans == null ? 0 : detailBeans.size();
    }

    /**
     * Replaces the list reference and redraws every row; no per-item change is computed.
     */
    public void setDatas(ArrayList<LessonInterActionBean> lessonInterActionBeans) {
        this.detailBeans = lessonInterActionBeans;
        notifyDataSetChanged();
    }


    /**
     * Looks up every child view once, when the holder is created, so that binding only sets
     * values. The exam time lives in tv_time, and the know button's root lives in ll_unknow.
     */
    class InterActionVH extends RecyclerView.ViewHolder {

        RelativeLayout rlExam, rlQuestion;
        TextView tvExam, tvExamTime, tvQuestion, tvExamState, tvQsState, tvQsTime, tvPageNum, tvSouceTime, tvKnow, tvCollect;
        ImageView ivExam, ivQuestion, ivSource, ivCollect, ivKnow;
        LinearLayout llSource, llCollect, llKnow;//收藏，知道按钮,包括image和tv

        public InterActionVH(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View rootview) {
            rlExam = rootview.findViewById(R.id.rl_exam);
            tvExam = rootview.findViewById(R.id.tv_exam);
            ivExam = rootview.findViewById(R.id.iv_exam);
            tvExamTime = rootview.findViewById(R.id.tv_time);
            tvExamState = rootview.findViewById(R.id.tv_examstate);

            rlQuestion = rootview.findViewById(R.id.rl_question);
            tvQuestion = rootview.findViewById(R.id.tv_question);
            tvQsTime = rootview.findViewById(R.id.tv_qstime);
            ivQuestion = rootview.findViewById(R.id.iv_question);
            tvQsState = rootview.findViewById(R.id.tv_questionstate);

            llSource = rootview.findViewById(R.id.ll_resource);
            ivSource = rootview.findViewById(R.id.iv_source);
            tvPageNum = rootview.findViewById(R.id.tv_pagenum);
            tvSouceTime = rootview.findViewById(R.id.tv_sourcetime);

            ivCollect = rootview.findViewById(R.id.iv_collect);
            tvCollect = rootview.findViewById(R.id.tv_collect);

            llKnow = rootview.findViewById(R.id.ll_unknow);//根布局
            ivKnow = rootview.findViewById(R.id.iv_unknow);
            llCollect = rootview.findViewById(R.id.ll_collect);
            tvKnow = rootview.findViewById(R.id.tv_unknow);
        }

    }
}
