package com.dorrivik.lifeinall.event

//刷新钱包   充值/购号/充值会员
class EventRefreshWallet {
}
