/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): how a header or footer
 * follows the pull. Translate keeps its own height and slides in with the content; Scale is
 * stretched to the pulled distance (the project's headers and footers ask for Scale).
 */
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate,
    Scale
}
