package com.dorrivik.lifeinall.base;

/**
 * A contract view that sets itself up in three steps, which the implementing screen calls.
 */
public interface BaseContractView extends BaseView {
    void initView();

    void initData();

    void initListener();
}
