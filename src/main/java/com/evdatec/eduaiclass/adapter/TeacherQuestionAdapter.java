/*
 * Shows a list of teacher question-and-answer records, one row per record, and reports taps back
 * to the listener given at construction. The base adapter inflates the row layout and builds one
 * holder per row. setData then fills the question block, the answer block and an unread marker
 * from the record, hiding each block whose text and image are both empty. Row taps, long presses
 * and taps on either image all go to the listener; if it is null, they are ignored.
 */
package com.evdatec.eduaiclass.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.bean.TeacherQuestionBean;
import com.evdatec.eduaiclass.utils.HelpUtil;
import com.evdatec.library_base.base.BaseAdapter;
import com.evdatec.library_base.base.BaseVH;

public class TeacherQuestionAdapter extends BaseAdapter<TeacherQuestionBean, TeacherQuestionAdapter.TeacherQuestionVH> {
    private RequestOptions options;
    private OnTeacherQuestionAdapterItemClickListener listener;

    public TeacherQuestionAdapter(OnTeacherQuestionAdapterItemClickListener listener) {
        this.listener = listener;
        // One center-crop option set is built here and shared by every image load in every row.
        options = new RequestOptions().centerCrop();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_teacher_question;
    }

    @Override
    protected TeacherQuestionVH createViewHolder(View view) {
        return new TeacherQuestionVH(view);
    }

    class TeacherQuestionVH extends BaseVH<TeacherQuestionBean> {
        @BindView(R.id.tv_question)
        TextView tv_question;
        @BindView(R.id.iv_question)
        ImageView iv_question;
        @BindView(R.id.ll_question_owner_time_view)
        LinearLayout ll_question_owner_time_view;
        @BindView(R.id.tv_question_owner)
        TextView tv_question_owner;
        @BindView(R.id.tv_question_time)
        TextView tv_question_time;
        @BindView(R.id.ll_answer_line)
        LinearLayout ll_answer_line;
        @BindView(R.id.tv_answer)
        TextView tv_answer;
        @BindView(R.id.iv_answer)
        ImageView iv_answer;
        @BindView(R.id.tv_answer_time)
        TextView tv_answer_time;
        @BindView(R.id.iv_point)
        ImageView ivPoint;

        /**
         * Holds the record last passed to setData. The listeners created in the constructor read
         * it, so before the first setData they report null.
         */
        private TeacherQuestionBean teacherQuestionBean;

        public TeacherQuestionVH(View itemView) {
            super(itemView);
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onTeacherQuestionAdapterItemClick(getAdapterPosition(), teacherQuestionBean);
                }
            });
            // Returning false leaves the long press unconsumed, so on release the view can also
            // deliver the ordinary row click.
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener!=null){
                        listener.onLongClick(teacherQuestionBean);
                    }
                    return false;
                }
            });
        }

        @Override
        protected void setData(TeacherQuestionBean teacherQuestionBean) {
            this.teacherQuestionBean = teacherQuestionBean;
            String question = teacherQuestionBean.getQuestion();
            final String questionImgPath = teacherQuestionBean.getQuestionImgPath();
            // If both are empty, the whole question block is hidden, owner and time included. A
            // record with only an image still shows the text line, so an image-only question shows
            // the bare prefix with empty text.
            if (HelpUtil.isEmpty(question) && HelpUtil.isEmpty(questionImgPath)) {
                tv_question.setVisibility(View.GONE);
                iv_question.setVisibility(View.GONE);
                ll_question_owner_time_view.setVisibility(View.GONE);
            } else {
                tv_question.setVisibility(View.VISIBLE);
                tv_question.setText("Q：" + (question == null ? "" : question));
                ll_question_owner_time_view.setVisibility(View.VISIBLE);
                // The owner shows a fixed self label only when the flag is exactly the string 1.
                // Any other value, null included, falls back to the creator name.
                if ("1".equals(teacherQuestionBean.getMyQuestion())){
                    //我自己提的问题
                    tv_question_owner.setText("我自己");
                }else{
                    tv_question_owner.setText(teacherQuestionBean.getCreateBy());
                }
                tv_question_time.setText(teacherQuestionBean.getCreateAt());
                if (HelpUtil.isEmpty(questionImgPath)) {
                    iv_question.setVisibility(View.GONE);
                } else {
                    iv_question.setVisibility(View.VISIBLE);
                    // Glide.with(itemView) ties the request to the row view. Loading into the same
                    // ImageView replaces any earlier request for it, which matters because rows
                    // are recycled.
                    Glide.with(itemView)
                            .load(teacherQuestionBean.getQuestionImgPath())
                            .apply(options)
                            .into(iv_question);
                }
            }
            String answer = teacherQuestionBean.getAnswer();
            String answerImgPath = teacherQuestionBean.getAnswerImgPath();
            // The answer follows the same rule. With neither text nor image, the divider, text,
            // image and time are all hidden. Otherwise text and time are shown, and the image only
            // when its path is non-empty.
            if (HelpUtil.isEmpty(answer) && HelpUtil.isEmpty(answerImgPath)) {
                ll_answer_line.setVisibility(View.GONE);
                tv_answer.setVisibility(View.GONE);
                iv_answer.setVisibility(View.GONE);
                tv_answer_time.setVisibility(View.GONE);
            } else {
                ll_answer_line.setVisibility(View.VISIBLE);
                tv_answer.setVisibility(View.VISIBLE);
                tv_answer.setText("A：" + (answer == null ? "" : answer));
                tv_answer_time.setVisibility(View.VISIBLE);
                tv_answer_time.setText(teacherQuestionBean.getAnswerAt());
                if (HelpUtil.isEmpty(answerImgPath)) {
                    iv_answer.setVisibility(View.GONE);
                } else {
                    iv_answer.setVisibility(View.VISIBLE);
                    Glide.with(itemView)
                            .load(teacherQuestionBean.getAnswerImgPath())
                            .apply(options)
                            .into(iv_answer);
                }
            }

            // The marker is hidden with INVISIBLE rather than GONE, so it keeps its space and read
            // and unread rows line up. Only the string 1 counts as read.
            if ("1".equals(teacherQuestionBean.getRead())){
                ivPoint.setVisibility(View.INVISIBLE);
            }else{
                //答案没读
                ivPoint.setVisibility(View.VISIBLE);
            }

            // Listeners are set again on each bind, replacing the earlier ones. They reread the
            // path at click time, so a tap on an image with no path does nothing.
            iv_answer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String answerImgPath1 = teacherQuestionBean.getAnswerImgPath();
                    if (HelpUtil.isEmpty(answerImgPath1)) {
                        return;
                    }

                    if (listener != null) {
                        listener.onImageClick(answerImgPath1);
                    }
                }
            });

            iv_question.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String questionImgPath1 = teacherQuestionBean.getQuestionImgPath();
                    if (HelpUtil.isEmpty(questionImgPath1)) {
                        return;
                    }

                    if (listener != null) {
                        listener.onImageClick(questionImgPath1);
                    }
                }
            });
        }


    }

    /**
     * Callbacks for the owning screen. The position comes from getAdapterPosition at tap time, and
     * an image path is passed only when it is non-empty.
     */
    public interface OnTeacherQuestionAdapterItemClickListener {
        void onTeacherQuestionAdapterItemClick(int position,TeacherQuestionBean teacherQuestionBean);

        void onImageClick(String imagePath);

        void onLongClick(TeacherQuestionBean data);
    }
}
