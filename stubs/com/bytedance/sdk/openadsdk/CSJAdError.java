// Stand-in for the Pangle ad SDK (not served by any registry here): plain placeholder ads, no network.
package com.bytedance.sdk.openadsdk;

/**
 * Empty here; the SDK's error carries a code and message.
 */
public class CSJAdError {
}
