package com.dorrivik.lifeinall.bean

/**
 * Recent search words, oldest first, saved as JSON {"list":[...]} under "history_record".
 */
class HistorySearchBean(var list: List<String> = ArrayList())
