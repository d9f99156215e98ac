/*
 * Lists the files and folders of a picker. Folder rows report taps to the listener's
 * onDirectorySelect. File rows get a type icon from their name, a date and size line, and a check
 * mark; a tap runs toggleFiles and reports the outcome to onFileSelectChange. The selection itself
 * lives in the listener's list, so the adapter only reads and edits it.
 */
package com.evdatec.library_base.base.file;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdatec.library_base.R;
import com.evdatec.library_base.util.AppUtil;
import com.evdatec.library_base.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;

public class FileAdapter extends RecyclerView.Adapter<FileAdapter.MyViewHolder> {
    
    /**
     * 200 * 1024 * 1024 = 209,715,200 bytes; the product fits in int before widening to long.
     */
    private static final long MAX_FILE_SIZE = 200 * 1024 * 1024;
    private static final int MAX_SELECTED = 5;
    private GlobalSelectChangeListener globalSelectChangeListener;
    private ArrayList<File> files;
    
    
    public FileAdapter() {
    }

    public FileAdapter(GlobalSelectChangeListener selectChangeListener) {
        this.globalSelectChangeListener = selectChangeListener;
    }

    public void setFiles(ArrayList<File> files) {
        this.files = files;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.adapter_file_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        if (files == null || files.size() <= 0) {
            return;
        }
        File file = files.get(position);

        // INVISIBLE keeps the check's space in the layout, while GONE removes the date line's.
        if (file.isDirectory()) {
            holder.ivCheck.setVisibility(View.INVISIBLE);
            holder.tvDataAndSize.setVisibility(View.GONE);
            //一级目录的跳转 二级目录的回退
            holder.itemView.setOnClickListener(v -> {
                if (globalSelectChangeListener != null) {
                    globalSelectChangeListener.onDirectorySelect(file);
                }
            });
            holder.ivType.setImageResource(R.mipmap.dirtory);
        } else {
            // Types are matched by substring and the first branch wins. 'notes.docx' hits '.doc'
            // and gets the word icon, and 'a.pdf.txt' shows the pdf icon. A name starting with the
            // extension, like '.pdf', gives indexOf 0 and falls through to the default icon.
            String fileName = file.getName().toLowerCase();
            if (fileName.indexOf(".pdf") > 0) {
                holder.ivType.setImageResource(R.mipmap.pdf);
            } else if (fileName.indexOf(".doc") > 0 || fileName.indexOf(".docx") > 0) {
                holder.ivType.setImageResource(R.mipmap.word);
            }  else if (fileName.indexOf(".xls") > 0 || fileName.indexOf(".xlsx") > 0) {
                holder.ivType.setImageResource(R.mipmap.excel);
            } else if (fileName.indexOf(".ppt") > 0 || fileName.indexOf(".pptx") > 0) {
                holder.ivType.setImageResource(R.mipmap.ppt);
            } else if (fileName.indexOf(".mp3") > 0) {
                holder.ivType.setImageResource(R.mipmap.audio);
            } else if (fileName.indexOf(".mp4") > 0 || fileName.indexOf(".rmv") > 0) {
                holder.ivType.setImageResource(R.mipmap.video);
            } else if (fileName.indexOf(".png") > 0 || fileName.indexOf(".jpg") > 0 || fileName.indexOf(".jpeg") > 0) {
                holder.ivType.setImageResource(R.mipmap.picutre);
            } else if (fileName.indexOf(".txt") > 0) {
                holder.ivType.setImageResource(R.mipmap.txt);
            } else if (fileName.indexOf(".zip") > 0 || fileName.indexOf(".rar") > 0) {
                holder.ivType.setImageResource(R.mipmap.file_zip);
            } else {
                holder.ivType.setImageResource(R.mipmap.unname);
            }
            holder.ivCheck.setVisibility(View.VISIBLE);
            holder.tvDataAndSize.setVisibility(View.VISIBLE);
            holder.tvDataAndSize.setText(FileChooseUtil.getDateByFile(file) + " | " + FileChooseUtil.getSizeByFile(file));
            // Check state is recomputed from the shared list on every bind, so a recycled holder
            // never keeps another file's mark.
            if (getSelectFiles().contains(file)) {
                holder.ivCheck.setImageResource(R.mipmap.icon_checked);
            } else {
                holder.ivCheck.setImageResource(R.mipmap.icon_unchecked);
            }
            //实现选中效果
            holder.itemView.setOnClickListener(v -> {
                // True after a removal or an accepted add, false when an add is refused.
                boolean isSelectSuccess = toggleFiles(file, holder.ivCheck);
                if (globalSelectChangeListener != null) {
                    globalSelectChangeListener.onFileSelectChange(file, isSelectSuccess);
                }
            });
        }
        holder.tvFileName.setText(file.getName());
        
    }
    
    /**
     * Removal always succeeds. An add is checked in order: count, then size, then extension. The
     * first failure shows a toast and returns false without touching the list, so with five
     * selected, a sixth file gets the count toast even if it is also too large.
     */
    private boolean toggleFiles(File file, ImageView ivCheck) {
        if (getSelectFiles().contains(file)) {//处于选中状态，再点一次取消批段
            ivCheck.setImageResource(R.mipmap.icon_unchecked);
            getSelectFiles().remove(file);
            return true;
        } else {//处于非选中状态
            if (getSelectFiles().size() >= MAX_SELECTED) {
                ToastUtil.init().showMessage(ivCheck.getContext(), "最多可选择5个文件");
                return false;
            } else {//可以加入
                // length() is in bytes: a 250 MB file is 262,144,000, above the limit, so it is
                // refused.
                if (file.length() > MAX_FILE_SIZE) {
                    ToastUtil.init().showMessage(ivCheck.getContext(), "文件大小超过200M,无法上传");
                    return false;
                }
                
                //判断文件格式是否正确
                String fileName = file.getName();
                // Takes the text after the last dot, lowercased: 'Report.PDF' gives 'pdf'. With no
                // dot, lastIndexOf is -1, so substring(0) keeps the whole name.
                String lastStr = fileName.substring(fileName.lastIndexOf(".") + 1).toLowerCase();
                Log.i("papapapa", "onActivityResult: " + lastStr);
                boolean isContained = false;
                // Accepted when any AppUtil.fileFormat entry is a substring of the extension, so
                // an entry such as doc would also accept docx.
                for (String s : AppUtil.fileFormat) {
                    if (lastStr.contains(s)) {
                        isContained = true;
                        continue;
                    }
                }
                if (isContained) {
                    getSelectFiles().add(file);
                    ivCheck.setImageResource(R.mipmap.icon_checked);
                    return true;
                } else {
                    ToastUtil.init().showMessage(ivCheck.getContext(), "该格式不支持上传");
                    return false;
                }
            }
        }
    }

    /**
     * Every membership test and change goes through the listener's list; the adapter keeps no
     * copy.
     */
    private ArrayList<File> getSelectFiles() {
        return globalSelectChangeListener.getSelectFiles();
    }

    @Override
    public int getItemCount() {
        return files == null ? 0 : files.size();
    }
    
    public void setOnSelctedFileChangeListener(OnSelctedFileChangeListener onSelctedFileChangeListener) {

    }
    

    /**
     * Views are looked up once per holder, so binding only sets content.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvFileName, tvDataAndSize;
        ImageView ivType, ivCheck;
        public MyViewHolder(View itemView) {
            super(itemView);
            tvFileName = itemView.findViewById(R.id.tv_file_name);
            tvDataAndSize = itemView.findViewById(R.id.tv_file_time);
            ivType = itemView.findViewById(R.id.iv_file_type);
            ivCheck = itemView.findViewById(R.id.iv_check);
        }
    }
}
