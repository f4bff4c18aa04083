/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting.components.Legend): the row of colour
 * keys and data set labels a chart draws along its bottom while enabled.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
