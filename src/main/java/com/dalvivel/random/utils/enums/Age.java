/*
 * Two age values, adult and baby, carrying no data.
 */
package com.dalvivel.random.utils.enums;

public enum Age { ADULT, BABY }
