/*
 * Carries one DrawerState value: open, close, lock or unlock for the message drawer.
 */
package com.dorrovik.ritmo.common.message.drawer;

public class MessageDrawerState {

    private DrawerState drawerState;

    public MessageDrawerState(DrawerState state) {
        drawerState = state;
    }

    public enum DrawerState {
        OPEN,
        CLOSE,
        LOCK,
        UNLOCK
    }
}
