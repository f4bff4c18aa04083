/*
 * Declares an empty class with no fields or methods.
 */
package com.midarel.lingsi.adapter;

public class TempAdapter {
}
