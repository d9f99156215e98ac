package com.evdatec.library_base.base;

/**
 * 给MVP中的P层提供基本的规范
 *
 * @param <T> MVP中的View层类型
 */
public interface BasePresenter<T extends BaseView> {

    // 绑定MVP中的View层，通常用于和View层代码的关联
    void attachView(T view);

    // 解绑MVP中的View 层
    void detachView();
    
    //一些注销，清除资源的收尾工作
    void destroy();
}
