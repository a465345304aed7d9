package com.fentalix.gotmobi.ui.market

/**
 * Top-level constant, reachable from anywhere in this package without a class prefix.
 */
const val REQ_FILTER = 0
