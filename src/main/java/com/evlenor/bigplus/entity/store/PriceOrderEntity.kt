/*
 * A named choice with a mutable select flag (off by default) and a fixed Int type.
 */
package com.evlenor.bigplus.entity.store

data class PriceOrderEntity(var name : String?, var select : Boolean = false, val type : Int = 0)
