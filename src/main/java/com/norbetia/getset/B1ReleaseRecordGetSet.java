/*
 * An empty class with no fields, methods or behaviour of its own.
 */
package com.norbetia.getset;

public class B1ReleaseRecordGetSet {
}
