/*
 * Serializable record of age, ageRange and gender, with a mutable java.util ArrayList of
 * BestImagesBean entries.
 */
package com.midarel.common.server.bean

import java.io.Serializable
import java.util.ArrayList

data class CapturedPersonInfo(val age:Int,
                              val ageRange:String,
                              val gender:String,
                              val bestImages:ArrayList<BestImagesBean>):Serializable
