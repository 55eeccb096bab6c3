package com.evlenor.bigplus.entity.others

import java.io.Serializable
import java.util.HashMap

/**
 * Every field is nullable. The maps are HashMaps of lists whose element types are Serializable too.
 */
data class AllFlexEntity(
    var key: String?,
    var version: String?,
    var homeplus: HashMap<String,MutableList<FlexValuesEntity>>?,
    var hs: HashMap<String,MutableList<HouseFlexValuesEntity>>?,
    var added: HashMap<String,MutableList<GiftFlexValuesEntity>>?
) : Serializable
