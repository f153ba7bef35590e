// Plain stand-in for the ads SDK's mediation adapter, which the merged interstitial callback names.
package com.google.ads.mediation

abstract class AbstractAdViewAdapter
