package com.dorrovik.ritmo.utils.common.list;

/**
 * Turns one list element into another; see ListMapper.map.
 */
public interface Function {
    Object apply(Object input);
}
