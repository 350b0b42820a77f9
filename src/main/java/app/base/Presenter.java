/*
 * Lifecycle contract: attach receives the view, and detach releases it.
 */
package app.base;

public interface Presenter<T> {
    void attach(T view);

    void detach();
}
