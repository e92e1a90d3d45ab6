package com.dorrovik.ritmo.utils.common.list;

import java.util.List;

public class ListMapper {

    /**
     * A new list holding function's result for each element, in the same order.
     */
    public static List map(List list, Function function) {
        List mapped = new java.util.ArrayList(list.size());
        for (Object element : list) {
            mapped.add(function.apply(element));
        }
        return mapped;
    }

    public static void forEach(List list, Consumer consumer) {
        for (Object element : list) {
            consumer.accept(element);
        }
    }
}
