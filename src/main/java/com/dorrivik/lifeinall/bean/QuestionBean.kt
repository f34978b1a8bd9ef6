/*
 * Carries a list of question entries with count and last integers.
 */
package com.dorrivik.lifeinall.bean

data class QuestionBean(
    val count: Int,
    val last: Int,
    val list: List<A>
) {
    data class A(
        val answerUrl: String,
        val id: String,
        val question: String
    )
}
