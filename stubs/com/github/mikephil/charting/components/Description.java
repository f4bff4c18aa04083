/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting.components.Description): the chart's
 * description label. The project only switches it off and never gives it a text, so the
 * stand-in keeps just the switch.
 */
package com.github.mikephil.charting.components;

/**
 * Never drawn here, unlike the library's description.
 */
public class Description extends ComponentBase {
}
