package com.dorrivik.lifeinall.base;

/**
 * A screen that presenters call back. Java, so Kotlin callers can use both isAlive() and isAlive.
 */
public interface BaseView {
    /**
     * False once the screen is finishing or gone; presenters check it before touching views.
     */
    boolean isAlive();
}
