/*
 * Empty marker type bounding which views presenters may attach.
 */
package com.evdatec.library_base.base;

public interface BaseView {
}
