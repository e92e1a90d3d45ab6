/*
 * Callback reporting whether push registration succeeded.
 */
package com.dorrovik.ritmo_core.flow.push;

public interface PushView
{
    void onRegister(boolean result);
}
