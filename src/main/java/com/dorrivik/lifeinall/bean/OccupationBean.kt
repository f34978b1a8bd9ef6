/*
 * Immutable value type holding two integers and a list of id-name string pairs.
 */
package com.dorrivik.lifeinall.bean

data class OccupationBean(val count: Int, val last: Int, val list: List<A>) {
    data class A(val id: String, val name: String)
}
