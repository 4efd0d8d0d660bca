/*
 * Declares an empty class with no fields or methods.
 */
package com.gardania.Getset;

public class CommentGetset {
}
