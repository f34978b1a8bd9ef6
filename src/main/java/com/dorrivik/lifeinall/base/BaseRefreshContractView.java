package com.dorrivik.lifeinall.base;

import java.util.List;

/**
 * A paged list screen: the presenter replaces the list with page 1 (setNewData), appends later
 * pages (addData) and switches the loading, error, empty and content views.
 */
public interface BaseRefreshContractView extends BaseContractView {
    void showLoadingView(boolean active);

    void showErrorView(boolean active);

    void showEmptyView(boolean active);

    void showContentView(boolean active);

    void setNewData(List<?> data);

    void addData(List<?> data);

    /** The last page has been loaded. */
    void noMoreData();

    void loadMoreFailed();

    void onLoadMoreComplete();
}
