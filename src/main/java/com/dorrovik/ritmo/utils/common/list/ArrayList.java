package com.dorrovik.ritmo.utils.common.list;

/**
 * The list type of the billing code (SKU ids and details): a java.util.ArrayList under this name.
 */
public class ArrayList<E> extends java.util.ArrayList<E> {
}
