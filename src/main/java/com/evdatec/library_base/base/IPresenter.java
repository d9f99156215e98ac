package com.evdatec.library_base.base;

public interface IPresenter<P extends BasePresenter> {//P 只是一个参数名 可以写其他的
     /**
      * The MVP base screens call this to create their presenter and attach it at once.
      */
     P injectPresenter();
}
