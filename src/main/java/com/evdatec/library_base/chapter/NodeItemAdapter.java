/*
 * Binds NodeBean rows for both chapter lists, with the list chosen by a flag fixed at
 * construction. Parent rows use bold text: they are blue when selected, and get a grey background
 * when selected or expanded. Child rows use normal text and show an icon only when the node has
 * children. The icon's image follows the expand flag and its blue or grey variant follows the
 * selected flag. Every bound row forwards its click, with its bean, to the registered listener,
 * and the owner updates the flags and refreshes.
 */
package com.evdatec.library_base.chapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdatec.library_base.R;
import com.evdatec.library_base.base.BaseAdapter;
import com.evdatec.library_base.base.BaseVH;

public class NodeItemAdapter extends BaseAdapter<NodeBean,NodeItemAdapter.NodeHolder> {

    Context mContext;
    /**
     * ChapterFragment passes false for the upper list and true for the lower one. The flag never
     * changes after construction.
     */
    boolean isChild;

    public NodeItemAdapter(Context context,boolean child){
        this.mContext = context;
        this.isChild = child;
    }

    /**
     * This listener is null until set, and clicks are ignored while it is null.
     */
    private NodeItemListener nodeItemListener;
    public void setNodeItemListener(NodeItemListener listener){
        this.nodeItemListener = listener;
    }
    public interface  NodeItemListener{
        void OnItemListener(NodeBean node);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.node_item_layout;
    }

    @Override
    protected NodeHolder createViewHolder(View itemView) {
        return new NodeHolder(itemView);
    }

    /**
     * Looks up the row's views once per holder, and setData reuses them on every bind.
     */
    class NodeHolder extends BaseVH<NodeBean>{
        RelativeLayout rlNodeItem;
        TextView tvChapterName;
        ImageView ivChapterIcon;

        public NodeHolder(View itemView) {
            super(itemView);
            rlNodeItem = itemView.findViewById(R.id.rl_node_item);
            tvChapterName = itemView.findViewById(R.id.tv_chapter_name);
            ivChapterIcon = itemView.findViewById(R.id.iv_chapter_icon);
        }

        @Override
        protected void setData(NodeBean data) {
            // For a null item nothing is rebound, so a recycled row keeps the text, colours and
            // click handler of its previous item.
            if(data != null){
                tvChapterName.setText(data.getName());
                // The parent branch never sets icon visibility and the child branch never sets a
                // background. Those keep whatever the layout or an earlier bind left.
                if(!NodeItemAdapter.this.isChild){
                    //parent数据展示
                    tvChapterName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    if(data.isSelected()){
                        //选择状态，背景灰色，字体蓝色
                        rlNodeItem.setBackgroundResource(R.color.color_EEEEEE);
                        // The colour is read from resources on every bind through the holder's
                        // context, set in the adapter constructor.
                        tvChapterName.setTextColor(mContext.getResources().getColor(R.color.color_0089FF));
                    }else {
                        if(data.isExpand){
                            //展开状态，背景灰色，字体黑色
                            rlNodeItem.setBackgroundResource(R.color.color_EEEEEE);
                        }else {
                            //折叠状态，背景白色，字体黑色
                            rlNodeItem.setBackgroundResource(R.color.color_FFFFFF);
                        }
                        tvChapterName.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                    }
                }else {
                    //child展示
                    tvChapterName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    // A leaf child has no icon, so its selection shows only through the text
                    // colour.
                    if(data.isHasChild()){
                        //展示图标
                        ivChapterIcon.setVisibility(View.VISIBLE);
                        if(data.isSelected()){
                            //选择状态，图标收缩/展开蓝色
                            if(data.isExpand()){
                                ivChapterIcon.setImageResource(R.mipmap.node_shrink_selected);
                            }else {
                                ivChapterIcon.setImageResource(R.mipmap.node_expand_selected);
                            }
                            tvChapterName.setTextColor(mContext.getResources().getColor(R.color.color_0089FF));
                        }else {
                            //非选择状态，图标灰色
                            if(data.isExpand()){
                                ivChapterIcon.setImageResource(R.mipmap.node_shrink_unselected);
                            }else {
                                ivChapterIcon.setImageResource(R.mipmap.node_expand_unselected);
                            }
                            tvChapterName.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                        }
                    }else {
                        //隐藏图标
                        ivChapterIcon.setVisibility(View.GONE);
                        if(data.isSelected()){
                            //选择状态，字体蓝色
                            tvChapterName.setTextColor(mContext.getResources().getColor(R.color.color_0089FF));

                        }else {
                            //非选择状态，字体黑色
                            tvChapterName.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                        }
                    }
                }

                // The click handler is set again on every bind and captures this bind's data, so a
                // recycled row reports the bean it currently shows.
                itemView.setOnClickListener( view ->{
                    if(nodeItemListener!=null){
                        nodeItemListener.OnItemListener(data);
                    }
                });
            }
        }
    }
}
