/*
 * Presenter for the live room that declares no members of its own, so all behaviour comes from
 * BasePresenterImp typed to LiveRoomView.
 */
package com.evdatec.eduaiclass.ui.activity.course;

import com.evdatec.eduaiclass.contract.LiveRoomContract;
import com.evdatec.library_base.base.BasePresenterImp;

public class LiveRoomPresenterImpl extends BasePresenterImp<LiveRoomContract.LiveRoomView> implements LiveRoomContract.LiveRoomPresenter<LiveRoomContract.LiveRoomView> {
}
