package com.midarel.common.model

import java.io.Serializable

/**
 * One transformer rating offered in the recommendation dialog; isRecommend marks the smallest
 * rating that covers the rated current. Serializable because DeployCheckResultBean carries a list.
 */
class RecommendedTransformerValueModel : Serializable {
    var value: Int = 0
    /**
     * False by default; set only on the covering rating.
     */
    var isRecommend: Boolean = false
}
