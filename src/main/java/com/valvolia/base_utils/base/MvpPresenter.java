/*
 * Marker interface with no members that ties a presenter type to a BaseView type.
 */
package com.valvolia.base_utils.base;

public interface MvpPresenter<V extends BaseView> {

}
