/*
 * Stand-in for the AdMob SDK's AdRequest (not served by any registry here): an empty request.
 */
package com.google.ads;

public class AdRequest {
}
