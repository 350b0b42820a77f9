/*
 * Contract that views expose to presenters: showLoading and complete.
 */
package app.base;

public interface BaseView {
    void showLoading();

    void complete();
}
