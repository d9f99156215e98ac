/*
 * Gives BaseFragment a presenter that injectPresenter makes in onAttach only while the field is
 * null, so re-attaching reuses it. onDestroy detaches, destroys and clears it, so a later attach
 * builds a new one.
 */
package com.evdatec.library_base.base;

import android.content.Context;
import android.util.Log;

public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment
        implements IPresenter<P>, BaseView {
   protected P mPresenter;

   @Override
   public void onAttach(Context context) {
       Log.i("papapa", "onAttach: ");
       if(mPresenter == null){
           mPresenter = injectPresenter();
           mPresenter.attachView(this);
       }
       super.onAttach(context);

   }
   
   @Override
   public void onDestroy() {
       if (mPresenter != null) {
           mPresenter.detachView();
           mPresenter.destroy();
           mPresenter = null;
       }
       super.onDestroy();
   }

}
