/*
 * Base fragment that inflates the layout from initLayoutId and binds ButterKnife to that view.
 * Once the view exists, it runs initView and initData before the superclass callback. Bindings
 * live from onCreateView to onDestroyView, and mContext from onAttach to onDetach, so bound fields
 * and the context are null outside those windows.
 */
package com.evdatec.library_base.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment  implements IView{
    
    protected Context mContext;
    private Unbinder bind;

    @Override
    public void onAttach(Context context) {
        mContext=context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container,  Bundle savedInstanceState) {
        View view=inflater.inflate(initLayoutId(),container,false);
        bind = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view,  Bundle savedInstanceState) {
        initView(view);
        initData(savedInstanceState);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        if(bind!=null){
            bind.unbind();
            bind=null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
         super.onDetach();
         mContext=null;
    }
    
    protected abstract void initView(View view);
    
    @Override
    public void showSuccessToast(boolean isSuccess, String message) {

    }

    /**
     * Unlike BaseActivity, errors show nothing here unless a subclass overrides this.
     */
    @Override
    public void showErrorToast(boolean isShow, String message) {

    }
    
    
}
