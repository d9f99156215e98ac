/*
 * Edits a list of class names in place. Each TeacherCreateClassBean gets an editable row, and one
 * extra row at the end adds a new empty class. Typing writes the trimmed text back into the bean,
 * delete removes the bean, and add appends one, all on the list passed to the constructor, so the
 * caller reads results from its own list. After an add or delete, isRequestFocus and
 * requestFocusPosition tell the next bind of that position to focus its edit field with the cursor
 * at the end.
 */
package com.evdatec.eduaiclass.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.bean.TeacherCreateClassBean;
import com.evdatec.library_base.base.BaseVH;
import com.evdatec.library_base.util.AppUtil;

import java.util.ArrayList;

public class TeacherCreateClassAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int ITEM_CLASS = 1;
    private static final int ADD_CLASS = 2;
    private ArrayList<TeacherCreateClassBean> classNameList;
    private LayoutInflater inflater;
    /**
     * Set to true by both add and delete; nothing in this class sets it back to false.
     */
    private boolean isRequestFocus = false;
    private int requestFocusPosition;
    private LinearLayoutManager layoutManager;


    public TeacherCreateClassAdapter(ArrayList<TeacherCreateClassBean> classNameList, LinearLayoutManager layoutManager) {
        this.classNameList = classNameList;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getItemViewType(int position) {
        // A position equal to the list size is the trailing add row; e.g. with 3 classes,
        // positions 0 to 2 are class rows and 3 is the add row. A null or empty list yields only
        // the add row.
        if (classNameList == null || classNameList.size() == 0 || position == classNameList.size())
            return ADD_CLASS;
        return ITEM_CLASS;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is created from the first parent's context and reused for later rows.
        if (this.inflater == null)
            this.inflater = LayoutInflater.from(parent.getContext());
        if (viewType == ADD_CLASS)
            return new AddClassVH(this.inflater.inflate(R.layout.adapter_add_class, parent, false));
        return new ClassItemVH(this.inflater.inflate(R.layout.adapter_class_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder type chosen by getItemViewType, so the add row never indexes
        // the list.
        if (holder instanceof ClassItemVH) {
            ((ClassItemVH) holder).setData(classNameList.get(holder.getAdapterPosition()));
        } else {
            ((AddClassVH) holder).setData("添加班级");
        }
    }

    @Override
    public int getItemCount() {
        // one extra item for the "add class" entry at the end
        return classNameList != null ? classNameList.size() + 1 : 1;
    }

    class ClassItemVH extends BaseVH<TeacherCreateClassBean> {
        @BindView(R.id.et_class_name)
        EditText et_class_name;
        private TeacherCreateClassBean teacherCreateClassBean;

        public ClassItemVH(View itemView) {
            super(itemView);
            // Keeps a long name on one line, scrolling sideways instead of wrapping.
            et_class_name.setHorizontallyScrolling(true);
            AppUtil.setEtFilter(et_class_name, true, 30);
            // Added once per holder, so each edit goes to whichever bean setData stored most
            // recently, and recycled rows redirect edits to their new bean.
            et_class_name.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    //do nothing
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    //do nothing
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    teacherCreateClassBean.setClassName(editable.toString().trim());
                }
            });
        }

        @Override
        protected void setData(TeacherCreateClassBean data) {
            // The bean must be stored before setText, because setText fires the watcher; in the
            // other order, the new text would be written into the previous row's bean.
            this.teacherCreateClassBean = data;
            this.et_class_name.setText(data.getClassName());
            // Only the row at the stored position grabs focus, and the cursor is then moved past
            // the last character.
            if (isRequestFocus && getAdapterPosition() == requestFocusPosition) {
                et_class_name.requestFocus();
                et_class_name.requestFocusFromTouch();
                et_class_name.setSelection(et_class_name.getText().length());
            }
        }

        @OnClick(R.id.tv_delete)
        public void onClickEvent(View view) {
            if (view.getId() == R.id.tv_delete) {
                int adapterPosition = getAdapterPosition();
                int itemCount = classNameList.size();
                // Deleting the last class moves focus to the row above; otherwise focus stays at
                // the same position, which the next class now occupies. E.g. with 3 classes,
                // deleting index 2 focuses 1, and deleting index 0 focuses 0.
                if (adapterPosition == itemCount - 1)
                    requestFocusPosition = adapterPosition - 1;
                else
                    requestFocusPosition = adapterPosition;
                isRequestFocus = true;
                if (classNameList != null && itemCount > adapterPosition) {
                    classNameList.remove(adapterPosition);
                    // A full refresh rebinds every row, so positions shift after the removal and
                    // the focus target is applied.
                    notifyDataSetChanged();
                }
            }
        }
    }

    class AddClassVH extends BaseVH<String> {
        @BindView(R.id.tv_add_class)
        TextView tv_add_class;

        public AddClassVH(View itemView) {
            super(itemView);
        }

        @Override
        protected void setData(String data) {
            this.tv_add_class.setText(data);
        }

        @OnClick(R.id.tv_add_class)
        public void onClickEvent(View view) {
            if (view.getId() == R.id.tv_add_class) {
                //add one class
                isRequestFocus = true;
                if (classNameList != null) {
                    // The new bean starts with no name and is filled in by the row's text watcher.
                    classNameList.add(new TeacherCreateClassBean());
                    // The new bean's index is size minus one; e.g. with 2 classes it lands at 2
                    // and the add row moves to 3.
                    requestFocusPosition = classNameList.size() - 1;
                    // Only the insertion is announced; binding the new row then focuses it,
                    // because its position matches requestFocusPosition.
                    notifyItemInserted(requestFocusPosition);
                    // Scrolls so the new row, and with it the focused field, is on screen.
                    layoutManager.scrollToPosition(requestFocusPosition);
                }
            }
        }
    }
}
