/*
 * Holds a count, a last value and a list of entries made mostly of string fields.
 */
package com.dorrivik.lifeinall.bean

data class FocusBean(
    val count: Int,
    val last: Int,
    val list: List<A>
) {
    /**
     * All fields are read-only except status, which can be reassigned after the object is built.
     */
    data class A(
        val beBelongAddress: String,
        val beGander: String,
        val beIcon: String,
        val beAge: String,
        val createDate: String,
        val beIdNum: String,
        val beLightStatus: String,
        val beName: String,
        val beSignature: String,
        val beU: BeU,
        val id: String,

        var status:String
    ) {
        data class BeU(
            val id: String
        )
    }
}
