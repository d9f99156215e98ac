/*
 * Shows a list of FuncBean entries, each with a name and an image resource, and reports taps on a
 * row to the ClickListener given at construction. Rows reuse their Holder through the view tag.
 * Each bind re-sets the click handler, so a reused row reports its current position and bean.
 */
package com.evdatec.eduaiclass.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.bean.FuncBean;

import java.util.ArrayList;

public class FuncAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * May be null, in which case taps are ignored.
     */
    private ClickListener listener;
    ArrayList<FuncBean> funcBeans;

    public FuncAdapter(Context mContext, ClickListener listener, ArrayList<FuncBean> funcBeans) {
        this.mContext = mContext;
        this.listener = listener;
        this.funcBeans = funcBeans;
    }

    /**
     * 点击回调
     *
     */
    public interface ClickListener {
        /**
         * Receives the tapped position together with the bean at that position, read when the tap
         * happens.
         */
        void onClick(int pos, FuncBean bean);
    }

    @Override
    public int getCount() {
        return (funcBeans==null)?0:funcBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return funcBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    class Holder {
        TextView tvName;
        LinearLayout llBg;
        ImageView ivImg;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        Holder holder = null;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_func, null);
            holder.tvName = convertView.findViewById(R.id.tv_func);
            holder.llBg = convertView.findViewById(R.id.ll_func);
            holder.ivImg = convertView.findViewById(R.id.iv_func);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Replaced on every bind because the position it captures changes when the row is reused.
        holder.llBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(position,funcBeans.get(position));
                }
            }
        });
        /**获取功能列表中指定位置的数据,并显示它 */
        FuncBean bean = funcBeans.get(position);
        holder.tvName.setText(bean.getName());
        // getImgId is passed as a resource id, so it has to name a drawable resource.
        holder.ivImg.setImageResource(bean.getImgId());
        return convertView;
    }
}
