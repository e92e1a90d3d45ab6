/*
 * Contract for dialogs that validate input and then receive a typed result or a failure.
 */
package com.dorrovik.ritmo.authorization.dialogs.common;

public interface INetworkDialog<T> {

    boolean validate();

    void onSuccess(T t);

    void onFailure();

}
