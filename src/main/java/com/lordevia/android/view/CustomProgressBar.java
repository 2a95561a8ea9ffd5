/*
 * Declares an empty public class with no fields or methods.
 */
package com.lordevia.android.view;

public class CustomProgressBar
{
}
