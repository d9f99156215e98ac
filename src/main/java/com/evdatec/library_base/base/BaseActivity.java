/*
 * Base screen setup for activities. onCreate stores the display size in AppUtil's static fields,
 * sets the status-bar text colour, inflates the layout from initLayoutId and binds ButterKnife. It
 * then runs initView, initPresenter and initData in that order, so views are bound before any hook
 * runs. onDestroy releases the binding and the activity reference, and touch dispatch hides the
 * keyboard for some taps outside the focused field.
 */
package com.evdatec.library_base.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evdatec.library_base.util.AppUtil;
import com.evdatec.library_base.util.statusBar.StatusBarHelper;

public abstract class BaseActivity extends AppCompatActivity implements IView {
    protected Activity activity;
    protected Unbinder bind;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, which is why this
        // call comes before it.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
        activity=this;
        AppUtil.mScreenHeight=getWindowManager().getDefaultDisplay().getHeight();
        AppUtil.mScreenWidth=getWindowManager().getDefaultDisplay().getWidth();
        StatusBarHelper.init().setStatusTextColor(true, activity);//状态栏文字颜色
        setContentView(initLayoutId());
        bind = ButterKnife.bind(this);
        // initPresenter runs between initView and initData, so a presenter made there is ready in
        // initData but not yet in initView.
        initView();
        initPresenter();
        initData(savedInstanceState);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(bind!=null){
           bind.unbind();
           bind=null; 
        }
        activity=null;
    }
    
    // 按下位置在输入框上方时隐藏软键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(ev.getAction() == MotionEvent.ACTION_DOWN){
            View view = getCurrentFocus();
            if(isShouldHideKeyboard(view, ev)){
                AppUtil.getInstance().hideKeyboard(ev,view, this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
    /**
     * Returns true only for a tap above the focused EditText. Example: a field at window position
     * (100,400) with size 200x50 spans x 100-300 and y 400-450. A tap at (150,420) is inside and
     * keeps the keyboard, (150,300) is above and hides it, and (150,500) is below and keeps it.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent ev){
        if(v!=null && v instanceof EditText){
            int [] location = {0, 0};
            v.getLocationInWindow(location);
            int top = location[1];
            int left = location[0];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if(ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom){
                return false;
            }else if(ev.getY()<top){
                return true;
            }
        }
        return false;
    }
    
    protected void initPresenter() {

    }
    
    
    @Override
    public void showSuccessToast(boolean isSuccess,String message) {

    }

    @Override
    public void showErrorToast(boolean isShow,String message) {
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
    }
    
   protected abstract  void initView();
    
}
