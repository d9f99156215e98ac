/*
 * Avatars are handled by two requests, one taking an image path and one binding an avatar to a
 * user account with a token. Each reports back through its own view callback with a flag and a
 * message.
 */
package com.evdatec.eduaiclass.contract;

import com.evdatec.library_base.base.BasePresenter;
import com.evdatec.library_base.base.BaseView;

public interface HeaderPhotoContract {

    interface HeaderPhotoView extends BaseView {
        void handleAvatarResult(boolean result, String msg);

        void bindAvatarResult(boolean result, String msg);
    }

    interface HeaderPhotoPresenter<V extends HeaderPhotoView> extends BasePresenter<V> {
        void handleAvatarAdvance(String path);

        void bindAvatarWithAccount(String user_id, String token, String message);
    }
}
