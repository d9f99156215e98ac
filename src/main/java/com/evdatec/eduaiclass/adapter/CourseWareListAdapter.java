/*
 * Shows courseware entries, both folders and files, as rows and reports taps back through a
 * listener interface. The adapter supplies the row layout and creates one CourseWareListVH per
 * row. setData fills a row from a CourseWareBean and keeps that bean, and the click handlers later
 * pass the same bean, plus the row position, to the listener. The from value given at construction
 * decides which icons show and what the right-hand frame does. A fileFlag of 2 marks a folder
 * throughout.
 */
package com.evdatec.eduaiclass.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.bean.CourseWareBean;
import com.evdatec.library_base.base.BaseAdapter;
import com.evdatec.library_base.base.BaseVH;
import com.evdatec.library_base.util.AppUtil;

public class CourseWareListAdapter extends BaseAdapter<CourseWareBean, CourseWareListAdapter.CourseWareListVH> {
    /**
     * Mode read in setData and onClickEvent. Only 1 is handled specially, and every other value
     * takes the default branch.
     */
    private int from = 0;
    /**
     * May be null. Each callback site checks it first, so with a null listener taps do nothing.
     */
    private OnCourseWareListAdapterItemClickListener listener;

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_course_ware_list;
    }

    public CourseWareListAdapter(int from, OnCourseWareListAdapterItemClickListener listener) {
        this.from = from;
        this.listener = listener;
    }

    @Override
    protected CourseWareListVH createViewHolder(View view) {
        return new CourseWareListVH(view);
    }

    /**
     * Row holder. As an inner class it reads the adapter's from and listener directly.
     */
    class CourseWareListVH extends BaseVH<CourseWareBean> {
        /**
         * Bean from the last setData call. The click handlers send this bean, so they report
         * whatever the row currently shows.
         */
        private CourseWareBean courseWareBean;
        @BindView(R.id.iv_sign)
        ImageView iv_sign;
        @BindView(R.id.tv_beike_name)
        TextView tv_beike_name;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_size)
        TextView tv_size;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.fl_right_view_parent)
        FrameLayout fl_right_view_parent;
        @BindView(R.id.iv_publish_to_guidance)
        ImageView iv_publish_to_guidance;
        @BindView(R.id.iv_point)
        ImageView iv_point;

        public CourseWareListVH(View itemView) {
            super(itemView);
            // A tap on the whole row opens a folder when fileFlag is 2 and previews a file for any
            // other flag.
            itemView.setOnClickListener(v -> {
                if (courseWareBean.getFileFlag() == 2) {
                    if (listener != null) {
                        listener.onAdapterOpenFolder(courseWareBean, getAdapterPosition());
                    }
                } else {
                    if (listener != null) {
                        listener.onAdapterPreviewClick(courseWareBean, getAdapterPosition());
                    }
                }
            });
        }

        @Override
        protected void setData(CourseWareBean courseWareBean) {
            // Stored first, so clicks on a recycled row refer to the new bean and not the previous
            // one.
            this.courseWareBean = courseWareBean;

            //文件名称
            String fileName = courseWareBean.getCoursewareName();
            //如果文件名称包含拓展名，把文件拓展名去掉
            if (fileName.contains(courseWareBean.getExtension())) {
                // Example: the name "lesson.pptx" with extension "pptx" passes the check and
                // becomes "lesson". The check looks for the extension without its dot, while
                // replace removes every occurrence of the dotted form.
                fileName = fileName.replace("." + courseWareBean.getExtension(), "");
            }
            tv_beike_name.setText(fileName);
            tv_time.setText(courseWareBean.getUpdatedAt());
            // The size arrives as a string. It is parsed to a long byte count and formatted by
            // bytes2kb, and a non-numeric string makes parseLong throw NumberFormatException.
            tv_size.setText(AppUtil.bytes2kb(Long.parseLong(courseWareBean.getFilesize())));

            // Folders get a 37x30 dp folder icon and hide the size and separator. Files make both
            // visible again, because a recycled row may have hidden them for an earlier folder.
            if (courseWareBean.getFileFlag() == 2) {
                setLogo(AppUtil.getInstance().dip2px(itemView.getContext(), 37), AppUtil.getInstance().dip2px(itemView.getContext(), 30),
                        R.drawable.ic_beike_dir);
                tv_size.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            } else {
                tv_size.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                setFile(courseWareBean);
            }

            // In mode 1, folders lose the right-hand frame, so publishing is offered only for
            // files. Other modes show the frame on every row, with the point icon in place of the
            // publish icon.
            switch (CourseWareListAdapter.this.from) {
                case 1:
                    if (courseWareBean.getFileFlag() == 2) {
                        fl_right_view_parent.setVisibility(View.GONE);
                    } else {
                        fl_right_view_parent.setVisibility(View.VISIBLE);
                    }
                    iv_publish_to_guidance.setVisibility(View.VISIBLE);
                    iv_point.setVisibility(View.GONE);
                    break;
                default:
                    fl_right_view_parent.setVisibility(View.VISIBLE);
                    iv_publish_to_guidance.setVisibility(View.GONE);
                    iv_point.setVisibility(View.VISIBLE);
                    break;
            }
        }

        /**
         * Picks the icon by testing the extension against AppUtil's type checks in a fixed order.
         * The first match wins, and the txt icon is the fallback. Every file icon uses the same
         * 34x38 dp size.
         */
        private void setFile(CourseWareBean courseWareBean) {
            String extension = courseWareBean.getExtension();
            if (AppUtil.getInstance().isDoc(extension)) {
                setLogo(AppUtil.getInstance().dip2px(itemView.getContext(), 34), AppUtil.getInstance().dip2px(itemView.getContext(), 38),
                        R.drawable.ic_beike_word);
            } else if (AppUtil.getInstance().isXls(extension)) {
                setLogo(AppUtil.getInstance().dip2px(itemView.getContext(), 34), AppUtil.getInstance().dip2px(itemView.getContext(), 38),
                        R.drawable.ic_beike_excel);
            } else if (AppUtil.getInstance().isPpt(extension)) {
                setLogo(AppUtil.getInstance().dip2px(itemView.getContext(), 34), AppUtil.getInstance().dip2px(itemView.getContext(), 38),
                        R.drawable.ic_beike_ppt);
            } else if (AppUtil.getInstance().isPdf(extension)) {
                setLogo(AppUtil.getInstance().dip2px(itemView.getContext(), 34), AppUtil.getInstance().dip2px(itemView.getContext(), 38),
                        R.drawable.ic_beike_pdf);
            } else if (AppUtil.getInstance().isVideo(extension)) {
                setLogo(AppUtil.getInstance().dip2px(itemView.getContext(), 34), AppUtil.getInstance().dip2px(itemView.getContext(), 38),
                        R.drawable.ic_beike_video);
            } else if (AppUtil.getInstance().isSound(extension)) {
                setLogo(AppUtil.getInstance().dip2px(itemView.getContext(), 34), AppUtil.getInstance().dip2px(itemView.getContext(), 38),
                        R.drawable.ic_beike_sound);
            } else if (AppUtil.getInstance().isImage(extension)) {
                setLogo(AppUtil.getInstance().dip2px(itemView.getContext(), 34), AppUtil.getInstance().dip2px(itemView.getContext(), 38),
                        R.drawable.ic_beike_image);
            } else {
                setLogo(AppUtil.getInstance().dip2px(itemView.getContext(), 34), AppUtil.getInstance().dip2px(itemView.getContext(), 38),
                        R.drawable.ic_beike_txt);
            }
        }

        /**
         * Resizes iv_sign and sets its drawable. The cast requires iv_sign's parent to be a
         * RelativeLayout, otherwise it throws ClassCastException.
         */
        private void setLogo(int width, int height, int resourceId) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iv_sign.getLayoutParams();
            params.width = width;
            params.height = height;
            iv_sign.setLayoutParams(params);
            iv_sign.setImageResource(resourceId);
        }

        /**
         * Handles taps on the right-hand frame. In mode 1 the row's bean is sent for publishing,
         * and in any other mode it is sent to the more-options callback.
         */
        @OnClick({R.id.fl_right_view_parent})
        public void onClickEvent(View v) {
            switch (v.getId()) {
                case R.id.fl_right_view_parent:
                    if (listener != null) {
                        switch (CourseWareListAdapter.this.from) {
                            case 1:
                                listener.onPublishToGuidance(courseWareBean, getAdapterPosition());
                                break;
                            default:
                                listener.onAdapterMoreClick(courseWareBean, getAdapterPosition());
                                break;
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Each callback receives the bean bound to the row and the holder's adapter position at the
     * moment of the tap.
     */
    public interface OnCourseWareListAdapterItemClickListener {
        void onAdapterPreviewClick(CourseWareBean courseWareBean, int position);

        void onAdapterMoreClick(CourseWareBean courseWareBean, int position);

        void onAdapterOpenFolder(CourseWareBean courseWareBean, int position);

        void onPublishToGuidance(CourseWareBean courseWareBean, int position);
    }
}
