package com.dorrivik.lifeinall.module.video.controller;

/**
 * 在ViewPager视图改变的时候执行对应的方法
 */
@Deprecated
public interface OnViewPagerListener {

    /**
     * 初始化视频开始播放视频
     */
    void onInitComplete();

    /**
     * 释放视图
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * 选中视图
     */
    void onPageSelected(int position, boolean bottom);
}
