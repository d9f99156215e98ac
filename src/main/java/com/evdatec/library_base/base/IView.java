/*
 * Contract BaseActivity and BaseFragment fulfil: layout id, two toast callbacks, and data setup
 * given saved state.
 */
package com.evdatec.library_base.base;

import android.os.Bundle;

public interface IView {
    // 提供界面布局的id
    int initLayoutId();

    void showSuccessToast(boolean isSuccess,String message);

    void showErrorToast(boolean isShow,String message);
 
    // 提供业务处理的核心方法 其他界面的初始化操作均在此方法中完成
    void initData(Bundle savedInstanceState);
}
