/*
 * Declares an empty public class with no fields or methods.
 */
package com.norbetia.util;

public class connection {
}
