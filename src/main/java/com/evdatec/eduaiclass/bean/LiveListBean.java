package com.evdatec.eduaiclass.bean;

/**
 * Declares no fields or methods, so an instance carries no data.
 */
public class LiveListBean {

}
