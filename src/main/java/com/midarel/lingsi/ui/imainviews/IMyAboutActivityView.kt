/*
 * Declares an empty view contract with no members and no capability mixins.
 */
package com.midarel.lingsi.ui.imainviews

interface IMyAboutActivityView
