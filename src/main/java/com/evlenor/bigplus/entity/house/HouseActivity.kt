/*
 * Pairs a non-null link with a non-null type image string.
 */
package com.evlenor.bigplus.entity.house

data class HouseActivity(

        // 活动跳转链接
        var link: String,

        var typeImg: String
)
