package com.dorrivik.lifeinall.base;

/**
 * Re-evaluates whether a screen's submit button is enabled.
 */
public interface CheckEnableListener {
    void checkEnable();
}
