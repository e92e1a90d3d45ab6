package com.dorrovik.ritmo.utils.common;

import unnamed.BaseFileProvider;

/**
 * Declares no members; all behaviour comes from BaseFileProvider.
 */
public class GenericFileProvider extends BaseFileProvider {

}
