/*
 * Stand-in for the ads library's callback (the library is not served by any registry here).
 */
package src.com.moonglabs.adslib;

import java.util.Vector;

public interface AddsResponce {

    /** ads holds the ad's Image at index 0 and its URL String at index 1. */
    void adsReceived(Vector ads);

    void adsReceivedError(int errorCode);
}
