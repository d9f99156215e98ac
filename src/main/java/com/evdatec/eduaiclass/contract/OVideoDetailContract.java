/*
 * Requests act on one video: loading its detail from a video id, cover file and parent id, adding
 * it to or removing it from favorites, and an urgent withdrawal. Each is reported through its own
 * view callback.
 */
package com.evdatec.eduaiclass.contract;

import com.evdatec.eduaiclass.bean.OrderVideoDetailBean;
import com.evdatec.library_base.base.BasePresenter;
import com.evdatec.library_base.base.BaseView;

public interface OVideoDetailContract {

    interface VideoDetailView extends BaseView {
        // request
        void afterGetDetail(boolean result, String msg, OrderVideoDetailBean data);

        void afterPostFavorite(boolean result, String msg, String data);

        void afterPostUnFavorite(boolean result, String msg, String data);

        void afterUnpublish(boolean result, String msg, String data);

    }

    interface VideoDetailPresenter<V extends VideoDetailView> extends BasePresenter<V> {
        void getDetails(String video_id, String cover_file, String parent_id);

        //紧急打回
        void postUnpublish(String video_id, String user_id, String token);

        /**
         * The favorite and unfavorite requests share one shape: a video id, a user id and a third
         * string.
         */
        void postFavorite(String video_id, String user_id, String page);

        void postUnFavorite(String video_id, String user_id, String token);

    }
}
