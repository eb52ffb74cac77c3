package app.photo

/** Last VIP answer of the backend (refreshSessionCoroutine stores it; checkPaywall reuses it for 5 minutes). */
@Volatile
var cachedVip = false

/** When [cachedVip] was fetched, epoch milliseconds; 0 = never. */
@Volatile
var lastVipCheck = 0L
