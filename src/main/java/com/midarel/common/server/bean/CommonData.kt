/*
 * Declares an empty class with no fields, members or behaviour.
 */
package com.midarel.common.server.bean

class CommonData
