package com.dorrovik.ritmo.utils.common.list;

/**
 * Takes one list element; see ListMapper.forEach.
 */
public interface Consumer {
    void accept(Object value);
}
