package com.dorrivik.lifeinall.bean

// api/is_first_withdraw answers {"status": "1"} for a first withdrawal: the same shape as StatusBean.
typealias WithdrawStatusBean = StatusBean
