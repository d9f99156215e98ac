/*
 * Lets a presenter load a teacher's videos using a filter bean and delete one video by videoId.
 * The view gets the video list with an int pages value, or a string result for the delete.
 */
package com.evdatec.eduaiclass.contract;

import com.evdatec.eduaiclass.bean.TeacherVideoBean;
import com.evdatec.eduaiclass.bean.TeacherVideoFilterBean;
import com.evdatec.library_base.base.BasePresenter;
import com.evdatec.library_base.base.BaseView;

import java.util.ArrayList;

public interface TVideoMangerContract {

    interface TVideoMangerPresenter <V extends TVideoMangerView> extends BasePresenter<V>{

        void requestTeacherVideos(TeacherVideoFilterBean filterBean,String id, String token);

        void requestDeleteVideo(String id,String token,String videoId);

    }

    interface TVideoMangerView extends BaseView {

        /**
         * Besides the list, an int pages value is delivered with each load.
         */
        void afterGetTVideos(boolean success, String error, ArrayList<TeacherVideoBean> data,int pages);

        void afterDeleteVideo(boolean success, String error, String data);
    }

}
