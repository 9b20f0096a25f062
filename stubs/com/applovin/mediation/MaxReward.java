// Stand-in for the AppLovin MAX SDK (an ad service): the reward of a rewarded ad.
package com.applovin.mediation;

/**
 * Empty here; MAX's MaxReward gives a label and an amount.
 */
public class MaxReward {
}
