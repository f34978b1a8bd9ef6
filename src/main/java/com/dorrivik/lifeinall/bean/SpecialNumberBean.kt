package com.dorrivik.lifeinall.bean

import java.io.Serializable

data class SpecialNumberBean(val count: Int, val last: Int, val list: List<A>) {
    /**
     * Only A is Serializable; serializing the outer SpecialNumberBean throws
     * NotSerializableException.
     */
    data class A(
        val id: String,
        val name: String,
        val num: String,
        val price: String,
        val type: String,
        val uid: String
    ) : Serializable
}
