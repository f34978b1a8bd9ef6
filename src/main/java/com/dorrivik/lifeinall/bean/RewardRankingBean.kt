/*
 * Carries a list of ranking entries, each nesting a U record that holds an id.
 */
package com.dorrivik.lifeinall.bean

data class RewardRankingBean(
    val count: Int,
    val last: Int,
    val list: List<A>
) {
    data class A(
        val count: String,
        val createDate: String,
        val icon: String,
        val id: String,
        val idNum: String,
        val name: String,
        val u: U
    ) {
        data class U(
            val id: String
        )
    }
}
