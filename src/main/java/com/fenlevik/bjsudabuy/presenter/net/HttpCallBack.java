package com.fenlevik.bjsudabuy.presenter.net;

/**
 * Receives the data of a successful answer; finishBack comes after every request, whatever its outcome.
 */
public interface HttpCallBack {
    void dataBack(Object data, int requestCode);

    void dataBack(Object data, int requestCode, Object value);

    void finishBack();
}
