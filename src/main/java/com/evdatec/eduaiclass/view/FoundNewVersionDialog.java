/*
 * Shows a new-version prompt. The constructor inflates the layout, fills a list with the release
 * notes, wires the two buttons and registers the dialog with HelpUtil as a download-progress
 * receiver. Tapping commit notifies the listener and swaps the choice row for a read-only progress
 * bar, which HelpUtil then moves through sendProgress. Cancel notifies the listener and closes the
 * dialog. The listener can be set after construction because the click handlers read it at tap
 * time.
 */
package com.evdatec.eduaiclass.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.adapter.UpdateInfoAdapter;
import com.evdatec.eduaiclass.bean.UpdateInfoBean;
import com.evdatec.eduaiclass.utils.HelpUtil;
import com.evdatec.library_base.util.AppUtil;
import com.warkiz.widget.IndicatorSeekBar;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 *更新版本dialog
 */
public class FoundNewVersionDialog extends Dialog implements HelpUtil.DownloadProgress {
    Context mContext;
    RecyclerView rvUpdateInfos;
    RelativeLayout rlUpdateChoice;
    RelativeLayout rlSeekbarUpdate;
    IndicatorSeekBar seekBarUpdate;
    TextView tvVersionCode;
    TextView tvCancel;
    TextView tvCommit;

    String newVersionNo;
    ArrayList<UpdateInfoBean> infoBeans;
    UpdateInfoAdapter infoAdapter;

    private OnBottomClick bottomClick;

    public void setBottomClick(OnBottomClick bottomClick) {
        this.bottomClick = bottomClick;
    }

    //监听更新进度
    @Override
    public void sendProgress(long progress) {
        // The long is cast to int and applied to a bar whose range is 0 to 100, so progress is
        // expected as a percentage: 57 moves the bar to 57%.
        if (seekBarUpdate!=null){
            seekBarUpdate.setProgress(((int) progress));
        }

    }


    /**
     * All setup, including the progress registration, happens here at construction rather than
     * when the dialog is shown.
     */
    public FoundNewVersionDialog(Context context, String newVersionNo, ArrayList<UpdateInfoBean> infoBeans) {
        super(context, R.style.BlackScreenDialog);
        this.mContext = context;
        this.newVersionNo = newVersionNo;
        this.infoBeans = infoBeans;
        init();
    }

    /**
     * initView must run before initRecyclerView and initListener, because it assigns the views
     * they use. The content view is set only after all of them are configured.
     */
    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.found_new_version_layout, null);
        initView(view);
        initRecyclerView();
        initListener();
        setCanceledOnTouchOutside(false);
        setContentView(view);

        HelpUtil.setDownloadProgress(this);
    }

    private void initRecyclerView() {
        infoAdapter = new UpdateInfoAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // Converts 10 dp to pixels for the current device and uses the result as the item spacing.
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(
                AppUtil.getInstance().dip2px(mContext, 10.0F));
        rvUpdateInfos.addItemDecoration(spaceItemDecoration);
        rvUpdateInfos.setLayoutManager(layoutManager);
        rvUpdateInfos.setAdapter(infoAdapter);
        infoAdapter.refreshData(infoBeans);
    }

    private void initView(View view) {
        rlUpdateChoice = view.findViewById(R.id.rl_update_choice);
        rlSeekbarUpdate = view.findViewById(R.id.rl_seekbar_update);
        seekBarUpdate = view.findViewById(R.id.seekBar_update);
        rvUpdateInfos = view.findViewById(R.id.rv_update_infos);
        tvVersionCode = view.findViewById(R.id.tv_version_code);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvCommit = view.findViewById(R.id.tv_commit);
        tvVersionCode.setText("V" + newVersionNo);
        setSeekBar();
    }


    /**
     * Builds the labels "0,1,...,100" and splits them back into 101 strings, giving one tick per
     * percent from the min of 0 to the max of 100.
     */
    private void setSeekBar() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("0");
        for (int i = 1; i <= 100; i++) {
            stringBuffer.append(",");
            stringBuffer.append(new BigDecimal(i));
        }
        String[] textArray = stringBuffer.toString().split(",");
        seekBarUpdate.setTickCount(textArray.length);
        seekBarUpdate.customTickTexts(textArray);

        seekBarUpdate.setMax(100.0F);
        seekBarUpdate.setMin(0.0F);
        seekBarUpdate.setIndicatorTextFormat("${PROGRESS}%");

        // Returning true consumes every touch, so the user cannot drag the bar; only sendProgress
        // moves it.
        seekBarUpdate.setOnTouchListener((View v, MotionEvent event) -> {
            return true;
        });

    }

    private void initListener() {
        tvCancel.setOnClickListener(v -> {
            if (bottomClick!=null){
                bottomClick.onCancelListener();
            }
            dismiss();
        });
        // The dialog stays open after commit: the button row is hidden and the progress row is
        // shown in its place.
        tvCommit.setOnClickListener(v -> {
            if (bottomClick!=null){
                bottomClick.updateListener();
            }
            rlUpdateChoice.setVisibility(View.GONE);
            rlSeekbarUpdate.setVisibility(View.VISIBLE);
        });
    }

    public interface OnBottomClick {
        void onCancelListener();

        void updateListener();
    }
}
