package app.photo

/** Last VIP answer of the backend (refreshSessionCoroutine stores it; checkPaywall reuses it for 5 minutes); l2.a_2's app flags, which logout resets. */
var cachedVip: Boolean
    get() = l2.a_2.e_3
    set(value) { l2.a_2.e_3 = value }

/** When [cachedVip] was fetched, epoch milliseconds; 0 = never. */
var lastVipCheck: Long
    get() = l2.a_2.f
    set(value) { l2.a_2.f = value }
