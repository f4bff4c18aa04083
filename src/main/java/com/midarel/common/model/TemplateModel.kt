package com.midarel.common.model

/**
 * A name and value row shown by TemplateContentAdapter, e.g. ("性别", "男").
 */
data class TemplateModel(val name: String?, val value: String?)
