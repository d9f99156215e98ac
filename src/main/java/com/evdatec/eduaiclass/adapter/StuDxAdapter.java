package com.evdatec.eduaiclass.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.bean.StuDxBean;
import com.evdatec.library_base.base.BaseAdapter;
import com.evdatec.library_base.base.BaseVH;
import com.evdatec.library_base.util.AppUtil;

/**
 * List of student files; each row shows the name without its extension, the date, the size, an
 * unread dot and an icon by file type.
 */
public class StuDxAdapter extends BaseAdapter<StuDxBean, StuDxAdapter.CourseWareListVH> {

    /**
     * May be null; then row taps do nothing.
     */
    private OnCourseWareListAdapterItemClickListener listener;

    public StuDxAdapter(OnCourseWareListAdapterItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected CourseWareListVH createViewHolder(View view) {
        return new CourseWareListVH(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_studx;
    }

    class CourseWareListVH extends BaseVH<StuDxBean> {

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

        @BindView(R.id.iv_point)
        ImageView ivPoint;

        private StuDxBean courseWareBean;

        public CourseWareListVH(View view) {
            super(view);
            // Set once per holder; it reports whichever bean was bound last.
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdapterPreviewClick(courseWareBean, getAdapterPosition());
                }
            });
        }

        @Override
        protected void setData(StuDxBean courseWareBean) {
            this.courseWareBean = courseWareBean;
            String guidanceName = courseWareBean.getGuidanceName();
            // Only the last extension is removed: "notes.v2.pdf" shows as "notes.v2".
            if (guidanceName.contains(".")){
                guidanceName = guidanceName.substring(0,guidanceName.lastIndexOf("."));
            }
            tv_beike_name.setText(guidanceName);
            tv_time.setText(courseWareBean.getCreateAt());
            // getFilesize must be a decimal long string; other text makes parseLong throw
            // NumberFormatException.
            tv_size.setText(AppUtil.bytes2kb(Long.parseLong(courseWareBean.getFilesize())));
            tv_size.setVisibility( View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            setFile(courseWareBean);
            // "0" means unread and shows the dot; any other value hides it.
            if (courseWareBean.getRead().equals("0")){
                ivPoint.setVisibility(View.VISIBLE);
            }else {
                ivPoint.setVisibility(View.GONE);
            }

        }

        // Picks the icon from the file extension, falling back to the category code
        private void setFile(StuDxBean courseWareBean) {
            String name = courseWareBean.getGuidanceName();
            String type = courseWareBean.getCategory();
            // An extension in the name wins over the category code: "a.pdf" gives "pdf". A name
            // ending in "." keeps the category.
            if (!TextUtils.isEmpty(name) && name.contains(".")) {
                int index = name.lastIndexOf(".");
                index++;
                if (index < name.length()) {
                    type = name.substring(index, name.length());
                }
            }
            // Matching is case-sensitive, so "PDF" falls to default, which leaves the icon and its
            // size as they were.
            switch (type) {
                case "2": //视频
                case "evk":
                case "avi":
                case "3gp":
                case "mov":
                case "wmv":
                case "mp4":
                case "flv":
                case "mpg":
                case "rmvb":
                case "asf":
                case "asx":
                case "swf":
                    // Every icon uses the same 34 by 38 dp box, converted to pixels.
                    setLogo(AppUtil.getInstance().dip2px(itemView.getContext(), 34), AppUtil.getInstance().dip2px(itemView.getContext(), 38), R.drawable.ic_beike_video);
                    break;
                case "3": //mp3
                case "mp3":
                case "wav":
                    setLogo(AppUtil.getInstance().dip2px(itemView.getContext(), 34), AppUtil.getInstance().dip2px(itemView.getContext(), 38), R.drawable.ic_beike_sound);
                    break;
                case "4": //PPT
                case "ppt":
                case "pptx":
                    setLogo(AppUtil.getInstance().dip2px(itemView.getContext(), 34), AppUtil.getInstance().dip2px(itemView.getContext(), 38), R.drawable.ic_beike_ppt);
                    break;
                case "5": //word
                case "doc":
                case "docx":
                    setLogo(AppUtil.getInstance().dip2px(itemView.getContext(), 34), AppUtil.getInstance().dip2px(itemView.getContext(), 38), R.drawable.ic_beike_word);
                    break;
                case "6": //PDF
                case "pdf":
                    setLogo(AppUtil.getInstance().dip2px(itemView.getContext(), 34), AppUtil.getInstance().dip2px(itemView.getContext(), 38), R.drawable.ic_beike_pdf);
                    break;
                case "7": //excel
                case "xls":
                case "xlsx":
                    setLogo(AppUtil.getInstance().dip2px(itemView.getContext(), 34), AppUtil.getInstance().dip2px(itemView.getContext(), 38), R.drawable.ic_beike_excel);
                    break;
                case "8": //txt
                    setLogo(AppUtil.getInstance().dip2px(itemView.getContext(), 34), AppUtil.getInstance().dip2px(itemView.getContext(), 38), R.drawable.ic_beike_txt);
                    break;
                case "json": //txt
                case "txt": //txt
                case "xml": //txt
                    setLogo(AppUtil.getInstance().dip2px(itemView.getContext(), 34), AppUtil.getInstance().dip2px(itemView.getContext(), 38), R.drawable.ic_beike_txt);
                    break;
                case "jpg":
                case "png":
                case "bmp":
                case "gif":
                case "1":
                case "jpeg":
                    setLogo(AppUtil.getInstance().dip2px(itemView.getContext(), 34), AppUtil.getInstance().dip2px(itemView.getContext(), 38), R.drawable.ic_beike_image);
                    break;
                case "rar"://rar
                case "zip"://zip
                    setLogo(AppUtil.getInstance().dip2px(itemView.getContext(), 34), AppUtil.getInstance().dip2px(itemView.getContext(), 38), R.drawable.ic_beike_zip);
                    break;
                default:
                    break;
            }
        }
        private void setLogo(int width, int height, int res) {
            // The cast needs iv_sign's parent to be a RelativeLayout, or it throws
            // ClassCastException.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_sign.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            iv_sign.setLayoutParams(layoutParams);
            iv_sign.setImageResource(res);
        }
    }

    public interface OnCourseWareListAdapterItemClickListener {
        /**
         * 点击事件
         *
         * @param courseWareBean 课件实体类
         * @param position       点击索引
         */
        void onAdapterPreviewClick(StuDxBean courseWareBean, int position);
    }
}
