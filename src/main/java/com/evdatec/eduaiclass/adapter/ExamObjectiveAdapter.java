/*
 * Shows one row per SelectStateBean of an exam question and lets the user answer in place. The
 * type from ExamObjectiveBean picks the row form: types 1, 2 and 7 show tappable choice text, type
 * 3 shows a judge icon, and any other type shows an edit field. Each getView binds listeners, then
 * visibility, then content, then selection state. The click and text handlers write straight into
 * the shared valueBeans list before refreshing. getObjectiveResult later reads that list back into
 * the question bean, and setRight only changes how selected rows are drawn once editing is off.
 */
package com.evdatec.eduaiclass.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.bean.ExamObjectiveBean;
import com.evdatec.eduaiclass.bean.SelectStateBean;

import java.util.ArrayList;

public class ExamObjectiveAdapter extends BaseAdapter {
    /**
     * The caller's list is kept as given, so selections and typed text land in the list the caller
     * holds; getCount treats null as zero rows.
     */
    ArrayList<SelectStateBean> valueBeans;
    /**
     * Starts true. Only when it is false and enable is also false do selected rows get the
     * shape_red_radius5 background and the red icons.
     */
    boolean isRight = true;
    private Context mContext;
    private ExamObjectiveBean objectiveBean;

    /**
     * enable is set only here, so it holds for the adapter's whole life; it disables views at
     * inflation and every handler checks it again.
     */
    public ExamObjectiveAdapter(ExamObjectiveBean objectiveBean, Context mContext, boolean enable, ArrayList<SelectStateBean> valueBeans) {
        this.objectiveBean = objectiveBean;
        this.mContext = mContext;
        this.enable = enable;
        this.valueBeans = valueBeans;
    }

    public void setObjectiveBean(ExamObjectiveBean objectiveBean) {
        this.objectiveBean = objectiveBean;
    }

    /**
     * Redraws all rows so the new marking applies at once.
     */
    public void setRight(boolean right) {
        isRight = right;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return (valueBeans==null)?0:valueBeans.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than a bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private boolean enable;//判断当前控件是否可以点击 true可以点击 false不可点击

    class Holder {
        LinearLayout llChoice;
        LinearLayout llJudge;
        LinearLayout llText;
        EditText editText;
        TextView tvChoice;
        ImageView ivJudge;
        /**
         * Kept per row so the next bind can detach it before attaching a watcher for the new
         * position.
         */
        TextWatcher textWatcher;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_exam_objective, null);
            holder.editText = convertView.findViewById(R.id.edt_text);
            holder.llChoice = convertView.findViewById(R.id.ll_choice);
            holder.llJudge = convertView.findViewById(R.id.ll_judge);
            holder.llText = convertView.findViewById(R.id.ll_text);
            holder.tvChoice = convertView.findViewById(R.id.tv_choice);
            holder.ivJudge = convertView.findViewById(R.id.iv_judge);

            // Applied only when a row view is first inflated; reused views already carry it
            // because enable never changes after construction.
            if (!enable) {
                holder.editText.setEnabled(false);
                holder.editText.setFocusable(false);
                holder.tvChoice.setEnabled(false);
                holder.tvChoice.setClickable(false);

                holder.ivJudge.setEnabled(false);
                holder.ivJudge.setClickable(false);
            }
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Listeners are attached before setViewContent, so its setText runs through the new
        // watcher; with enable on, the shown text is written back into this position's bean.
        setViewListener(holder, position);
        setViewVisible(holder);
        setViewContent(holder, position);
        setViewState(holder, position);
        return convertView;
    }

    public ExamObjectiveBean getObjectiveResult() {
        // Returns null when no question bean is set; otherwise it fills and returns that same bean
        // object.
        if (objectiveBean == null) {
            return null;
        } else {
            ArrayList<String> result = new ArrayList<>();
            ArrayList<Integer> values = new ArrayList<>();
            // For choice and judge types only selected rows count, each adding its value and its
            // valueStr. For example, three rows with only the second selected give one value and
            // one result, both from the second row.
            if (objectiveBean.getType() == 1 || objectiveBean.getType() == 2 || objectiveBean.getType() == 7 || objectiveBean.getType() == 3) {
                for (int i = 0; i < valueBeans.size(); i++) {

                    SelectStateBean bean = valueBeans.get(i);
                    if (bean.isSelect()) {
                        values.add(bean.getValue());
                        result.add(bean.getValueStr());
                    }
                }
            } else {
                // Text types take every row's valueStr in order, selected or not, and leave values
                // empty.
                for (int i = 0; i < valueBeans.size(); i++) {

                    SelectStateBean bean = valueBeans.get(i);
                    result.add(bean.getValueStr());

                }
            }
            objectiveBean.setResults(result);
            objectiveBean.setValues(values);
            return objectiveBean;
        }
    }

    /**
     * 设置监听
     *
     * @param holder
     * @param position
     */
    private void setViewListener(final Holder holder, final int position) {
        holder.llChoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!enable) {
                    return;
                }
                // Tapping an already selected row clears it, so any type can end with nothing
                // selected.
                SelectStateBean bean = valueBeans.get(position);
                if (bean.isSelect()) {
                    bean.setSelect(false);
                    valueBeans.set(position, bean);
                } else {
                    // 单选和多选
                    if (objectiveBean.getType() == 1 || objectiveBean.getType() == 7) {
                        // For types 1 and 7, selecting one row clears all others. For example,
                        // with rows A and B and A selected, tapping B leaves A false and B true.
                        // Type 2 goes to the else branch and adds to the selection.
                        for (int i = 0; i < valueBeans.size(); i++) {
                            SelectStateBean bean1 = valueBeans.get(i);
                            if (i == position) {
                                bean1.setSelect(true);
                            } else {
                                bean1.setSelect(false);
                            }
                            valueBeans.set(i, bean1);
                        }

                    } else {
                        bean.setSelect(true);
                        valueBeans.set(position, bean);
                    }
                }
                notifyDataSetChanged();
            }
        });
        //判断的监听
        holder.llJudge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!enable) {
                    return;
                }
                SelectStateBean bean = valueBeans.get(position);
                if (bean.isSelect()) {
                    bean.setSelect(false);
                    valueBeans.set(position, bean);
                } else {

                    // Judge taps are always exclusive, whatever the type, in the same way as types
                    // 1 and 7.
                    for (int i = 0; i < valueBeans.size(); i++) {
                        SelectStateBean bean1 = valueBeans.get(i);
                        if (i == position) {
                            bean1.setSelect(true);
                        } else {
                            bean1.setSelect(false);
                        }
                        valueBeans.set(i, bean1);
                    }

                }
                notifyDataSetChanged();
            }
        });
        // A recycled row drops the watcher of the position it showed before.
        holder.editText.removeTextChangedListener(holder.textWatcher);
        holder.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!enable) {
                    return;
                }
                String s = holder.editText.getText().toString();
                // A field holding only a newline or a single space is emptied. That setText fires
                // this watcher again with an empty string, which is then stored as the value.
                if ("\n".equals(s) || " ".equals(s)) {
                    holder.editText.setText("");
                    return;
                }
                SelectStateBean bean = valueBeans.get(position);
                String mString = editable.toString();
                // Text over 500 characters is cut back; for example, 503 typed characters leave
                // the first 500 in both the field and the bean. The setText re-runs this watcher,
                // which stores the same 500 characters again.
                if (editable.toString().length() > 500) {
                    holder.editText.setText( editable.toString().substring(0, 500));
                    bean.setValueStr(editable.toString().substring(0, 500));
                }else {
                    bean.setValueStr(mString);
                }
                // Stores the same bean object back at its position.
                valueBeans.set(position, bean);
            }
        };
        holder.editText.addTextChangedListener(holder.textWatcher);
    }


    /**
     * 初始化选中状态
     *
     * @param holder
     * @param i
     */
    private void setViewState(final Holder holder, final int i) {
        // Other types have no selection state to draw.
        if (objectiveBean.getType() == 1 || objectiveBean.getType() == 2 || objectiveBean.getType() == 7) {
            setChoiceState(holder, i);
        } else if (objectiveBean.getType() == 3) {
            setJudgeState(holder, i);
        }

    }

    private void setChoiceState(Holder holder, int i) {
        SelectStateBean bean = valueBeans.get(i);
        // Only a locked adapter marked not right draws a selected row with shape_red_radius5.
        // Otherwise the selector background, its selected state and the text colour show the
        // choice.
        if (!enable && !isRight && bean.isSelect()) {
            holder.tvChoice.setTextColor(Color.parseColor("#FF6060"));
            holder.tvChoice.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red_radius5));
        } else {
            holder.tvChoice.setBackgroundResource(R.drawable.selector_button_bg);
            if (bean.isSelect()) {
                holder.tvChoice.setSelected(true);
                holder.tvChoice.setTextColor(Color.parseColor("#0089FF"));
            } else {
                holder.tvChoice.setSelected(false);
                holder.tvChoice.setTextColor(Color.parseColor("#333333"));
            }

        }
    }

    private void setJudgeState(Holder holder, int i) {
        SelectStateBean bean = valueBeans.get(i);
        // Same rule as setChoiceState, applied to the judge layout and its icon.
        if (!enable && !isRight && bean.isSelect()) {
            holder.llJudge.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red_radius5));
        } else {
            holder.llJudge.setBackgroundResource(R.drawable.selector_choice_bg);
            if (bean.isSelect()) {
                holder.ivJudge.setSelected(true);
                holder.llJudge.setSelected(true);
            } else {
                holder.ivJudge.setSelected(false);
                holder.llJudge.setSelected(false);
            }
        }

    }

    /**
     * 设置内容
     *
     * @param holder
     * @param i
     */
    private void setViewContent(final Holder holder, int i) {
        SelectStateBean bean = valueBeans.get(i);
        if (objectiveBean.getType() == 1 || objectiveBean.getType() == 2 || objectiveBean.getType() == 7) {
            holder.tvChoice.setText(valueBeans.get(i).getValueStr());
        } else if (objectiveBean.getType() == 3) {
            // Judge rows alternate by position: even positions show the right icon and odd ones
            // the wrong icon. For example, position 0 gets select_qs_right and position 1 gets
            // select_qs_wrong, or icon_right_red and icon_error_red when a locked, not-right row
            // is selected.
            if (i % 2 == 0) {
                if (!enable && !isRight && bean.isSelect()) {
                    holder.ivJudge.setImageResource(R.mipmap.icon_right_red);
                } else {
                    holder.ivJudge.setImageResource(R.drawable.select_qs_right);
                }
            } else {
                if (!enable && !isRight && bean.isSelect()) {
                    holder.ivJudge.setImageResource(R.mipmap.icon_error_red);

                } else {
                    holder.ivJudge.setImageResource(R.drawable.select_qs_wrong);
                }
            }
        } else {
            // Text rows show the text typed into valueBeans, else the bean's stored results. A
            // position with neither leaves the field unchanged.
            ArrayList<String> results = objectiveBean.getResults();
            if (bean.getValueStr() != null) {
                holder.editText.setText(bean.getValueStr());
            } else if (results != null && results.size() > i) {
                holder.editText.setText(results.get(i));
            }
        }

    }

    /**
     * 设置控件的显示
     *
     * @param holder
     */
    private void setViewVisible(final Holder holder) {
        // Each branch sets all three layouts, so a recycled row never keeps a layout shown for
        // another type.
        if (objectiveBean.getType() == 1 || objectiveBean.getType() == 2 || objectiveBean.getType() == 7) {
            holder.llChoice.setVisibility(View.VISIBLE);
            holder.llJudge.setVisibility(View.GONE);
            holder.llText.setVisibility(View.GONE);
        } else if (objectiveBean.getType() == 3) {
            holder.llChoice.setVisibility(View.GONE);
            holder.llJudge.setVisibility(View.VISIBLE);
            holder.llText.setVisibility(View.GONE);
        } else {
            holder.llChoice.setVisibility(View.GONE);
            holder.llJudge.setVisibility(View.GONE);
            holder.llText.setVisibility(View.VISIBLE);
        }
    }
}
