/*
 * Pairs a chapter view, which receives a success flag and a result string, with a presenter that
 * starts a chapter request for a book id.
 */
package com.evdatec.library_base.chapter;

import com.evdatec.library_base.base.BasePresenter;
import com.evdatec.library_base.base.BaseView;

public interface ChapterContract {

    interface ChapterView extends BaseView {

        void resolveChapter(boolean isSuccess,String result);

    }


    interface ChapterPresenter<V extends ChapterView> extends BasePresenter<V> {

        void requestChapters(String bookid);

    }

}
